/*
 * Cancels the dialog, then copies its checkbox states into a shared boolean array chosen by the
 * action code. Codes 0 and 1 also show the apply button and redraw their page. Codes 2 and 3, and
 * any other code, only store the flags.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.example.sanwexs800_v2.MainActivity;

public final class CheckBoxDialogListener implements View.OnClickListener {
    public final CheckBox[] checkBoxes;

    public final AlertDialog dialog;

    public final int action;
    public CheckBoxDialogListener(AlertDialog dialog, CheckBox[] checkBoxes,int action) {
        this.action=action;
        this.dialog = dialog;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public void onClick(View view) {
        // Index x of checkBoxes maps to index x of the target array, so both must use the same
        // order.
        switch (action) {
            case 0 -> {
                dialog.cancel();

                ////روزهای انتخابی
                for (int x = 0; x < checkBoxes.length; x++)
                    SecurityModePage.alternateSchedule[x] = checkBoxes[x].isChecked();

                MainActivity.showApplyButton();

                SecurityModePage.showModePage(SecurityModePage.pageMode);
            }
            case 1 -> {
                dialog.cancel();

                // This loop runs to savedSwitches.length, so checkBoxes must hold at least that
                // many entries. The other cases loop over checkBoxes, so their target array must
                // be at least that long.
                for (int x = 0; x < PowerPageHelper.savedSwitches.length; x++)
                    PowerPageHelper.savedSwitches[x] = checkBoxes[x].isChecked();

                MainActivity.showApplyButton();

                PowerPageHelper.showPowerEditPage();
            }
            case 2 -> {
                dialog.cancel();

                for (int x = 0; x < checkBoxes.length; x++)
                    ManagerDialog.enabledStates[x] = checkBoxes[x].isChecked();
            }
            case 3 -> {
                dialog.cancel();

                for (int x = 0; x < checkBoxes.length; x++)
                    UserDialog.accessFlags[x] = checkBoxes[x].isChecked();
            }
            default -> {
                dialog.cancel();

                for (int x = 0; x < checkBoxes.length; x++)
                    UserDialog.receiveFlags[x] = checkBoxes[x].isChecked();
            }
        }
    }
}
