package app.ui;

public final class PendingState {

    // read by the dismiss loop (UiActionRunnable case 6) on its own thread
    public static volatile boolean pending;
    public static volatile int pendingCode;

    /**
     * Setting a code always clears the pending flag.
     */
    public static void setPendingCode(int i) {
        pending = false;
        pendingCode = i;
    }

}
