/*
 * Holds a single AlertDialog in a static field, so separate classes can share it.
 */
package app.ui;

import android.app.AlertDialog;

public final class DialogHolder {

    public static AlertDialog dialog;

}
