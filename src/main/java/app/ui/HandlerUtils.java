package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that delayed list requests are queued on.
 */
public final class HandlerUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void clearQueue() {
        handler.removeCallbacksAndMessages(null);
    }
}
