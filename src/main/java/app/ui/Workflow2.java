package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a numbered UiActionTask on the main thread.
 */
public final class Workflow2 {
    public static void runTask(int task) {
        new Handler(Looper.getMainLooper()).post(new UiActionTask(task));
    }
}
