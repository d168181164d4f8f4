package app.ui;

import android.os.Handler;

public final class DelayUtil {

    /**
     * Runs SHOW_ICON_WARNING_DIALOG 200 ms later on the calling thread's Looper.
     */
    public static void runAfterDelay() {
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(UiActionRunnable.SHOW_ICON_WARNING_DIALOG, 200);
    }// runAfterDelay
}// DelayUtil
