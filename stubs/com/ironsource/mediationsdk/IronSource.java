package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the IronSource mediation SDK, an ad service that can't be had here. It keeps the
 * listeners it is given and answers through them from what it was told: ads are there once init
 * had a non-empty app key. It shows no ad.
 */
public class IronSource {
    private static final String TAG = "IronSource";
    private static String appKey;
    private static boolean interstitialReady;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;

    /**
     * Returns ANDROID_ID here, unlike IronSource, which returns the device's advertising id.
     */
    public static String getAdvertiserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init appKey=" + appKey);
        IronSource.appKey = appKey;
    }

    private static boolean inited() {
        return appKey != null && !appKey.isEmpty();
    }

    /**
     * Answers through the listener at once, unlike IronSource, which loads over the network and
     * answers later.
     */
    public static void loadInterstitial() {
        interstitialReady = inited();
        if (interstitialReady) {
            interstitialListener.onInterstitialAdReady();
        } else {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("not initialized"));
        }
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError("no ad loaded"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
    }

    public static boolean isRewardedVideoAvailable() {
        return inited();
    }

    /**
     * Shows nothing and calls opened, rewarded and closed at once, unlike IronSource, which plays
     * a video first.
     */
    public static void showRewardedVideo() {
        if (!inited()) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError("no video available"));
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (inited()) {
            banner.listener.onBannerAdLoaded();
        } else {
            banner.listener.onBannerAdLoadFailed(new IronSourceError("not initialized"));
        }
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }
}
