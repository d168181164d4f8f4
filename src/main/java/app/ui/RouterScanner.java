package app.ui;

/**
 * Whether the router scan may run; navigation enables it again.
 */
public final class RouterScanner {
    public static boolean enabled;

    public static void enableScanner() {
        enabled = true;
    }
}
