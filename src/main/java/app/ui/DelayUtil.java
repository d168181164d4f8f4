package app.ui;

import android.os.Handler;

public final class DelayUtil {

    /**
     * Runs ANIMATE_MAIN_BUTTON_F 200 ms later on the calling thread's Looper.
     */
    public static void runAfterDelay() {
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(UiActionRunnable.ANIMATE_MAIN_BUTTON_F, 200);
    }// runAfterDelay
}// DelayUtil
