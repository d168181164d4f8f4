package app.ui;

import android.app.AlertDialog;

/**
 * Holds a static reference to a shared AlertDialog.
 */
public final class SharedDialogHolder {
    /**
     * Single static slot; assigning a new dialog replaces the previous reference.
     */
    public static AlertDialog dialog;
}
