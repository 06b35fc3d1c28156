/* Stand-in for the Toutiao ad SDK (an ad service, not available here): no network; each load answers with a placeholder ad made from its slot. */
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {

    private static final int CODE_PERMISSION = 0x7474;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** Asks an activity for the permissions the ads want that are not granted yet. */
    public void requestPermissionIfNecessary(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        List<String> missing = new ArrayList<String>();
        for (String permission : new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), CODE_PERMISSION);
        }
    }
}
