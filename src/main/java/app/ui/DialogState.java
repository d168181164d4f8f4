package app.ui;

import android.app.AlertDialog;

public final class DialogState {
    public static AlertDialog dialog;
    public static Boolean enabledFlag;
    public static Integer selectedIndex;
}
