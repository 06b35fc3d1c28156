/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class U8Permission {

    private static final U8Permission instance = new U8Permission();

    private final Map<Integer, IPermissionResultListener> listeners = new HashMap<Integer, IPermissionResultListener>();

    public static U8Permission getInstance() {
        return instance;
    }

    /** All granted: onPermissionSuccess at once. Else asks the activity for the missing ones. */
    public void requestPermissions(Activity activity, int code, String[] permissions, IPermissionResultListener listener) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionSuccess();
            return;
        }
        listeners.put(code, listener);
        activity.requestPermissions(missing.toArray(new String[0]), code);
    }

    /** Empty results: the request was interrupted. Denied for good: those the activity shows no rationale for. */
    public void onRequestPermissionsResult(Activity activity, int code, String[] permissions, int[] grantResults) {
        IPermissionResultListener listener = listeners.remove(code);
        if (listener == null) {
            return;
        }
        if (grantResults.length == 0) {
            listener.onPermissionCanceled();
            return;
        }
        List<String> denied = new ArrayList<String>();
        List<String> forever = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    forever.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionSuccess();
        } else {
            listener.onPermissionFailed(denied.toArray(new String[0]), forever.toArray(new String[0]));
        }
    }
}
