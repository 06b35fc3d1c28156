/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ResourceHelper {

    /** "R.type.name" to the resource's id in the app's package, 0 when there is none. */
    public static int getIdentifier(Context context, String name) {
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }

    public static View getView(Activity activity, String name) {
        return activity.findViewById(getIdentifier(activity, name));
    }

    public static String getString(Context context, String name) {
        return context.getString(getIdentifier(context, name));
    }
}
