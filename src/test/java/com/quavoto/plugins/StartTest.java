/*
 * Tests app start-up from the manifest and provides two helpers the other tests share: start
 * builds and fully sets up an activity with async background work run inline, and logged checks
 * for an exact message under a log tag.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.quavoto.plugins.utils.BannerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: Robolectric creates MainApplication and TomatoEnter from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsFromTheManifest() {
        // Passes without calling start, since Robolectric creates the manifest's application
        // before the test runs.
        assertTrue(logged("TalkingData", "init appId=11 channel=c100"));
        start(TomatoEnter.class);
        assertTrue(logged("IronSource", "init appKey=YOUR_IRONSOURCE_APP_KEY"));
        FrameLayout container = BannerUtil.getContainer();
        assertTrue(container.getChildAt(0) instanceof IronSourceBannerLayout);
        // The banner starts hidden until the game asks to show it.
        assertEquals(View.GONE, container.getVisibility());
    }

    /**
     * Starts the game; the init task's background work runs at once, its result on the main looper.
     */
    static ActivityController<? extends TomatoEnter> start(Class<? extends TomatoEnter> activity) {
        // Each AsyncTask's background work then runs on the calling thread, while its result still
        // waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(activity).setup();
    }

    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only an exact match counts; a message that merely contains the text does not.
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
