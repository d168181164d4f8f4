package app.ui;

/**
 * Set when the controller reports that its history was changed by someone else.
 */
public final class HistoryState {
    public static boolean changedRemotely;
}
