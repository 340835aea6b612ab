/*
 * Robolectric tests that drive PluginAPI's static entry points as an engine's JavaScript bridge
 * would, each after a fresh TomatoEnter start with the log cleared. Results are checked by exact
 * log lines: jsGot looks for the Laya bridge's RunJS line, and the TalkingData and IronSource
 * classes log what they are given. Tests that need failing ads re-init IronSource with an empty
 * key, which makes every later ad request fail. idle runs work posted to the main looper, since
 * some calls only take effect there.
 */
package com.quavoto.plugins;

import static com.quavoto.plugins.StartTest.logged;
import static com.quavoto.plugins.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.quavoto.plugins.platform.CocosSDK;
import com.quavoto.plugins.platform.PlatformBase;
import com.quavoto.plugins.utils.BannerUtil;
import com.tendcloud.tenddata.TalkingDataGA;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;

/**
 * Each job of the plug-in, called as the engine's JS bridge calls PluginAPI, once the game has started.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginAPITest {
    /**
     * Activity of the current test; get() supplies it where an ad call needs an Activity.
     */
    private ActivityController<? extends TomatoEnter> game;

    @Before
    public void startGame() {
        game = start(TomatoEnter.class);
        // Drops the start-up lines so each assertion sees only what the test itself caused.
        ShadowLog.clear();
    }

    /**
     * src/test/assets/config.properties, packaged by the build: td_appId=test-app, no channelId, an
     * empty isAppkey.
     */
    static AssetManager testConfig() {
        AssetManager assets = new AssetManager();
        // Relies on the build having packaged the test assets into this file; the path is relative
        // to the working directory.
        assets.addAssetPath("target/test-config.ap_");
        return assets;
    }

    /**
     * Activity whose assets come from the test config, so its start reads the empty app key.
     */
    public static class TestConfigEnter extends TomatoEnter {
        @Override
        public AssetManager getAssets() {
            return testConfig();
        }
    }

    @Test
    public void appStartReadsSettingsWithDefaultsForMissingKeys() {
        // Base context that serves the test config, so the application reads it instead of the
        // app's own assets.
        final ContextWrapper base = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return testConfig();
            }
        };
        MainApplication app = new MainApplication() {
            {
                // attachBaseContext has to run before onCreate, because the settings are read
                // through the base context.
                attachBaseContext(base);
            }
        };
        app.onCreate();
        // c100 is not in the test file, so it shows the default used when channelId is missing.
        assertTrue(logged("TalkingData", "init appId=test-app channel=c100"));
        assertTrue(logged("TalkingData", "setAccount " + TalkingDataGA.getDeviceId(app)));
    }

    @Test
    public void bannerShowsAndHidesOnTheMainThread() throws InterruptedException {
        FrameLayout container = BannerUtil.getContainer();
        // Calls showBanner off the main thread, as an engine thread would; the container stays
        // GONE until the main looper runs the posted work.
        Thread engine = new Thread(PluginAPI::showBanner);
        engine.start();
        engine.join();
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        PluginAPI.hideBanner();
        idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void emptyAppKeyFailsTheBannerAndEmptiesItsContainer() {
        start(TestConfigEnter.class);
        // The empty key reaches IronSource.init unchanged.
        assertTrue(logged("IronSource", "init appKey="));
        // With an empty key the banner load fails, and the failure leaves the container with no
        // child views.
        assertEquals(0, BannerUtil.getContainer().getChildCount());
    }

    @Test
    public void rewardedVideoReportsTheRewardOrAFailure() throws Exception {
        // -1 asks for a rewarded video; with the start-up key it opens, rewards and closes at
        // once, giving one adCallback(true) and no false.
        PluginAPI.playScreenOrVideo(-1);
        assertTrue(jsGot("adCallback(true)"));
        assertFalse(jsGot("adCallback(false)"));

        // The user closes the next video before it rewards.
        Field field = IronSource.class.getDeclaredField("rewardedVideoListener");
        field.setAccessible(true);
        RewardedVideoListener listener = (RewardedVideoListener) field.get(null);
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdClosed();
        assertTrue(jsGot("adCallback(false)"));

        // Re-init with an empty key, so no video is available from here on.
        IronSource.init(game.get(), "");
        ShadowLog.clear();
        PluginAPI.playScreenOrVideo(-2);
        assertTrue(jsGot("adCallback(false)"));
        ShadowLog.clear();
        // Showing directly hits the show-failed path, which is also reported as false.
        IronSource.showRewardedVideo();
        assertTrue(jsGot("adCallback(false)"));
    }

    @Test
    public void interstitialIsShownOnceLoadedOrFails() {
        // 0 asks for an interstitial; it loads and is shown at once, giving adCallback(true).
        PluginAPI.playScreenOrVideo(0);
        assertTrue(jsGot("adCallback(true)"));
        // The first show used up the loaded ad, so a second show fails.
        IronSource.showInterstitial();
        assertTrue(jsGot("adCallback(false)"));

        IronSource.init(game.get(), "");
        ShadowLog.clear();
        // 3 also loads an interstitial; with no key the load fails and is reported as false.
        PluginAPI.playScreenOrVideo(3);
        assertTrue(logged(IronSourceAd.TAG, "onInterstitialAdLoadFailed: not initialized"));
        assertTrue(jsGot("adCallback(false)"));
    }

    @Test
    public void resultsReachCocosOnItsGLThreadOrTheNativeLog() throws InterruptedException {
        // CocosSDK evaluates on another thread, so the loop waits up to about two seconds (100
        // tries of 20 ms) for the line.
        new CocosSDK().adCallback(true);
        for (int i = 0; i < 100 && !logged("Cocos", "evalString PluginAPI.adCallback(true)"); i++) {
            Thread.sleep(20);
        }
        assertTrue(logged("Cocos", "evalString PluginAPI.adCallback(true)"));
        // The base class only logs, under TOMATO with a native prefix.
        new PlatformBase().loginCallback(true);
        assertTrue(logged("TOMATO", "native loginCallback(true)"));
    }

    @Test
    public void loginReachesTheEngine() {
        PluginAPI.login();
        assertTrue(jsGot("loginCallback(true)"));
    }

    @Test
    public void eventsCarryStringValues() {
        // Each event line ends with app id 11 and channel c100 from the start-up config, and the
        // device id as account.
        String account = " appId=11 channel=c100 account=" + TalkingDataGA.getDeviceId(game.get());
        // The JSON object becomes the event map, printed as {level=3}.
        PluginAPI.sendEvent("level", "{\"level\":3}");
        // With no data the event gets the map {key=value}.
        PluginAPI.sendEvent("start");
        // Unparsable JSON gives an empty map instead of failing.
        PluginAPI.sendEvent("bad", "{level");
        // Runs the posted work before the events are checked.
        idle();
        assertTrue(logged("TalkingData", "onEvent level {level=3}" + account));
        assertTrue(logged("TalkingData", "onEvent start {key=value}" + account));
        assertTrue(logged("TalkingData", "onEvent bad {}" + account));
    }

    @Test
    public void pauseAndResumeReachTheAdSdkAndLaya() {
        // Pausing the activity reaches both IronSource and the Laya script.
        game.pause();
        assertTrue(logged("IronSource", "onPause"));
        assertTrue(jsGot("onPause()"));
        PluginAPI.onGameResume();
        assertTrue(logged("IronSource", "onResume"));
    }

    @Test
    public void channelPaymentAndExit() throws Exception {
        assertEquals("gp", PluginAPI.getChannel());
        // Product 7 reports a paymentPrice of 100 in the returned JSON.
        assertEquals(100, new JSONObject(PluginAPI.getPaymentInfo(7)).getInt("paymentPrice"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // exitGame kills the current process, which Robolectric only records.
        PluginAPI.exitGame();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Game results reach Laya in these tests, so a JS call shows up as a RunJS log line.
     */
    private static boolean jsGot(String call) {
        return logged("Laya", "RunJS PluginAPI." + call);
    }

    /**
     * Runs everything posted to the main looper so far.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
