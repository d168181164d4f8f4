package app.ui;

public final class PendingState {

    public static boolean pending;
    public static int pendingCode;

    /**
     * Setting a code always clears the pending flag.
     */
    public static void setPendingCode(int i) {
        pending = false;
        pendingCode = i;
    }

}
