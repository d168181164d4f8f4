package app.ui;

import com.example.sanwexs800_v2.MainActivity;

import android.app.AlertDialog;

public final class DialogState {
    public static AlertDialog dialog;
    public static Boolean coolerEnabled;
    public static Integer coolerSeconds;

    // Action 22 asks whether to apply the pending changes; the selected page follows the answer.
    public static void showDialogAction(int action) {
        if (action == 22) {
            MainActivity.pendingItemSelection = true;
            MainActivity.instance.showConfirmDialog();
        }
    }
}
