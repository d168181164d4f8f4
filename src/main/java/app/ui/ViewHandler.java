package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler of delayed view updates.
 */
public final class ViewHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void removePendingCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }
}
