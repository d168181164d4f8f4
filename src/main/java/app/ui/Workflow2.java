package app.ui;

/**
 * The task that NavigationListener names when a page is left (12 or 1 from home, 6 from the
 * sensors page). Nothing in the app says what these tasks do, and the numbered UiActionTasks are the
 * login steps, which must not run there: so no task runs.
 */
public final class Workflow2 {
    public static void runTask(int task) {
    }
}
