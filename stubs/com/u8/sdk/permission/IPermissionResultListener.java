/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.permission;

public interface IPermissionResultListener {
    void onPermissionSuccess();
    void onPermissionFailed(String[] failedPermission, String[] foreverDeniedPermissions);
    void onPermissionCanceled();
}
