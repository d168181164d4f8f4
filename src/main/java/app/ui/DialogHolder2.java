/*
 * Holds one AlertDialog in a static field that any code can reach.
 */
package app.ui;

import android.app.AlertDialog;

public final class DialogHolder2 {
    public static AlertDialog dialog;
}
