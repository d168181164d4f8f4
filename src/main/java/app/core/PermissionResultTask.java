/*
 * Reads the current grant state of each requested permission and hands the results to the
 * activity's PermissionResultCallback, in the same shape as a system permission result.
 */
package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 为pre API 23的系统提供一个permission request
 */
public final class PermissionResultTask implements Runnable {
    public final String[] permissions;

    public final Activity activity;
    /**
     * Zero, the same value as PermissionRequester.requestCode, so the callback sees the same code
     * on either path.
     */
    public final int requestCode = 0;

    /**
     * run casts activity to PermissionResultCallback, so an activity that does not implement it
     * fails with ClassCastException.
     */
    public PermissionResultTask(String[] permissions, Activity activity) {
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int[] grantResults = new int[this.permissions.length];
        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        int length = this.permissions.length;

        int i;
        for(i = 0; i < length; ++i) {
            String permission = this.permissions[i];
            // checkPermission gives PERMISSION_GRANTED or PERMISSION_DENIED, so grantResults lines
            // up index for index with permissions.
            grantResults[i] = packageManager.checkPermission(permission, packageName);
        }

        ((PermissionRequester.PermissionResultCallback) this.activity).onRequestPermissionsResult(this.requestCode, this.permissions, grantResults);
    }
}
