package app.ui;

/**
 * The task that NavigationListener names when a page is left (12 or 1 from home, 6 from the
 * sensors page). None of these tasks does anything.
 */
public final class Workflow2 {
    public static void runTask(int task) {
    }
}
