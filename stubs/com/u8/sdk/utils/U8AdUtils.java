/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class U8AdUtils {

    private static int lastAdId = 0;

    public static synchronized int nextAdId() {
        return ++lastAdId;
    }

    /** A new container added to the activity's content at pos, a Gravity value such as TOP or BOTTOM. */
    public static ViewGroup generateBannerViewContainer(Activity activity, int pos) {
        FrameLayout container = new FrameLayout(activity);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, pos));
        return container;
    }
}
