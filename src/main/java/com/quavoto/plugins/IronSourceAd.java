package com.quavoto.plugins;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.PropertyHelper;

/**
 * IronSourceAd
 */

public class IronSourceAd {

    /**
     * Debug Tag
     */
    public static final String TAG = "TOMATO";

    /**
     * interstitial Listener callback
     */
    private static BooleanResultCB interstitialCallback;

    /**
     * rewardedVideo Listener callback
     */
    private static BooleanResultCB rewardedVideoCallback;

    /**
     * Whether the open rewarded video has rewarded the user
     */
    private static boolean rewarded;

    /**
     * Create IronSource init task
     *
     * @param activity Activity
     */
    public static void startIronSourceInitTask(final Activity activity) {

        // Enable SDK Integration Helper
        IntegrationHelper.validateIntegration(activity);

        // The advertiser id is fetched in doInBackground, off the main thread. onPostExecute runs
        // on the main thread, so SDK init and adding the banner view both happen there.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(activity);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // If the config has no "isAppkey" entry, the literal default is passed to init
                // unchanged.
                String appkey = PropertyHelper.readConfig(activity, "isAppkey", "YOUR_IRONSOURCE_APP_KEY");
                initIronSource(activity, appkey, advertisingId);
                // Banner creation comes after initIronSource, so the SDK already has its listeners
                // and app key when the banner is made.
                initBanner(activity);
            }
        };
        // Each call builds a new task. Calling this method again registers fresh listeners and
        // adds another banner to the container.
        task.execute();
    }

    /**
     * Initialize IronSource
     *
     * @param activity Context
     * @param appKey   appKey
     * @param userId   advertising id
     */
    private static void initIronSource(Activity activity, String appKey, String userId) {

        // Listeners are registered before initializing the SDK.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                Log.d(TAG, "onRewardedVideoAdOpened: ");
                rewarded = false;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d(TAG, "onRewardedVideoAdClosed: ");
                // Closing before the reward reports false.
                if (!rewarded && null != rewardedVideoCallback) {
                    rewardedVideoCallback.OnResult(false);
                }
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.d(TAG, "onRewardedVideoAvailabilityChanged: " + available);
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d(TAG, "onRewardedVideoAdStarted: ");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Log.d(TAG, "onRewardedVideoAdEnded: ");
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // This is the only place a rewarded video reports success. The stored callback is
                // not cleared, so it also receives results from later videos.
                Log.d(TAG, "onRewardedVideoAdRewarded: " + placement);
                rewarded = true;
                if (null != rewardedVideoCallback) {
                    rewardedVideoCallback.OnResult(true);
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "onRewardedVideoAdShowFailed: " + ironSourceError);
                // Show failure reports false through the same stored callback.
                if (null != rewardedVideoCallback) {
                    rewardedVideoCallback.OnResult(false);
                }
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Log.d(TAG, "onRewardedVideoAdClicked: ");
            }
        });

        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
            public void onInterstitialAdReady() {
                Log.d(TAG, "onInterstitialAdReady: ");
                // Every ready event shows the ad at once, so loadInterstitial effectively means
                // "load and show".
                IronSource.showInterstitial();
            }

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             *
             * @param ironSourceError - An object which represents the reason of loading failure.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "onInterstitialAdLoadFailed: " + ironSourceError.getErrorMessage());
                if (null != interstitialCallback) {
                    interstitialCallback.OnResult(false);
                }
            }

            /**
             * Invoked when the Interstitial Ad Unit has opened, and user left the application screen.
             * This is the impression indication.
             */
            @Override
            public void onInterstitialAdOpened() {
                Log.d(TAG, "onInterstitialAdOpened: ");
            }

            /**
             * Invoked when the interstitial ad closed and the user goes back to the application screen.
             */
            @Override
            public void onInterstitialAdClosed() {
                Log.d(TAG, "onInterstitialAdClosed: ");
            }

            /**
             * Invoked when the ad was opened and shown successfully.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.d(TAG, "onInterstitialAdShowSucceeded: ");
                // Success is reported when the ad is shown, not when it closes.
                if (null != interstitialCallback) {
                    interstitialCallback.OnResult(true);
                }
            }

            /**
             * Invoked when Interstitial ad failed to show.
             * @param ironSourceError - An object which represents the reason of showInterstitial failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "onInterstitialAdShowFailed: ");
                if (null != interstitialCallback) {
                    interstitialCallback.OnResult(false);
                }
            }

            /**
             * Invoked when end user clicked on the interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {
                Log.d(TAG, "onInterstitialAdClicked: ");
            }
        });
        // Init IronSource with appKey.
        IronSource.init(activity, appKey);
    }

    /**
     * Initialize Banner
     *
     * @param activity Activity
     */
    private static void initBanner(final Activity activity) {
        final FrameLayout bannerContainer = BannerUtil.getContainer();
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // Index 0 makes the banner the first child, so any views added later draw on top of it.
        bannerContainer.addView(banner, 0);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The view change is posted with runOnUiThread so the container is only modified
                // on the UI thread. removeAllViews removes every child of the container, not just
                // this banner.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        IronSource.loadBanner(banner);
        // The banner loads while the container is hidden. It stays invisible until
        // PluginAPI.playBanner shows it.
        BannerUtil.hide();
    }

    /**
     * Show a rewarded video if one is available
     */
    public static void showRewardedVideo(BooleanResultCB callback) {
        // If no video is available, the callback is not stored and gets false at once.
        if (IronSource.isRewardedVideoAvailable()) {
            rewardedVideoCallback = callback;
            IronSource.showRewardedVideo();
        } else {
            callback.OnResult(false);
        }
    }


    /**
     * Load an interstitial ad; it is shown once ready
     */
    public static void showInterstitial(BooleanResultCB callback) {
        // The callback is replaced before loading. A result from an earlier, still pending request
        // goes to the newest callback.
        interstitialCallback = callback;
        IronSource.loadInterstitial();
    }

    /**
     * Generic lifecycle callbacks to activities
     *
     * @param activity
     */
    public static void onResume(Activity activity) {
        // Forwards the activity resume to the ad SDK.
        IronSource.onResume(activity);
    }

    /**
     * Generic lifecycle callbacks to activities
     *
     * @param activity
     */
    public static void onPause(Activity activity) {
        // Forwards the activity pause to the ad SDK.
        IronSource.onPause(activity);
    }
}
