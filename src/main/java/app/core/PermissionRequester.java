package app.core;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

/**
 * 权限请求
 */
public final class PermissionRequester extends ContextCompat {
    /**
     * Passed to the system request on API 23 and above, so results reach the activity's
     * onRequestPermissionsResult with code 0.
     */
    public static final int requestCode = 0;

    /**
     * Requests the given permissions. From API 23 on the system request is used; on older
     * versions the current grant state is posted to the activity if it implements
     * {@link PermissionResultCallback}.
     */
    public static void requestPermissions(Activity activity, String[] permissions) {
        // A null or empty entry rejects the whole array before anything is requested.
        for (String perm : permissions) {
            if (TextUtils.isEmpty(perm)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            // The rationale hook runs synchronously, just before the system request, and only on
            // API 23 and above.
            if (activity instanceof PermissionRationale)
                ((PermissionRationale) activity).showRationale();
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof PermissionResultCallback) {
            final String[] permissionsfinal = permissions;
            // Posting to the main looper delivers the result after this method returns, as the
            // system callback does. Below API 23, an activity without the callback gets no result
            // at all.
            new Handler(Looper.getMainLooper()).post(new PermissionResultTask(permissionsfinal, activity));
        }
    }

    /**
     * Callback interface to get the request permission result.
     */
    public interface PermissionResultCallback {
        /**
         * @see Activity#onRequestPermissionsResult(int,
         * String[], int[])
         */
        void onRequestPermissionsResult(int requestCode,
                                        String[] permissions, int[] grantResults);
    }

    /**
     * Callback interface to let the caller know that permissions
     * are about to be requested.
     */
    public interface PermissionRationale {
        /**
         * Called right before the permissions are requested on API 23 and above.
         */
        void showRationale();
    }
}
