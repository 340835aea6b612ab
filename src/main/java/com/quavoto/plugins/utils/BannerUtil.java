/*
 * Finds, or on first use creates, a full-width container tagged "banner" at the bottom of the
 * current activity's content view, and shows or hides it.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Banner容器, 位于当前Activity内容的底部
 */
public class BannerUtil {
    private static final String TAG = "banner";

    public static FrameLayout getContainer() {
        // AppConfig must hold an Activity that has a content view; any other Context fails this
        // cast.
        Activity activity = (Activity) AppConfig.getContext();
        FrameLayout content = activity.findViewById(android.R.id.content);
        FrameLayout container = content.findViewWithTag(TAG);
        // The tag lookup makes repeated calls return the same container instead of stacking a new
        // one each time.
        if (container == null) {
            container = new FrameLayout(activity);
            container.setTag(TAG);
            content.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return container;
    }

    public static void show() {
        getContainer().setVisibility(View.VISIBLE);
    }

    public static void hide() {
        getContainer().setVisibility(View.GONE);
    }
}
