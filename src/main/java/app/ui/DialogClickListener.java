/*
 * Handles the confirm button of several dialogs. Modes 0 and 1 close the dialog and, if settings
 * access is allowed, send a four-char command holding an id and a 0/1 state, then clear a
 * ScenarioRunner received flag. Other modes copy checkbox states into ScenarioEditor.runDays and
 * reopen the scenario. The Boolean constructor takes its mode from the flag, and the CheckBox
 * constructor always sets mode 2.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.example.sanwexs800_v2.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final int index;
    public final AlertDialog dialog;
    /**
     * Holds a Boolean target state in modes 0 and 1 and a CheckBox[] in mode 2, and onClick casts
     * it to match the mode.
     */
    public final Object value;

    public DialogClickListener(AlertDialog dialog, int index, Boolean value, int flag) {
        mode = flag;
        this.dialog = dialog;
        this.index = index;
        this.value = value;
    }

    public DialogClickListener(AlertDialog dialog, CheckBox[] checkBoxes, int index) {
        mode = 2;
        this.dialog = dialog;
        value = checkBoxes;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        char[] chars;
        Boolean state;
        int zoneIndex;
        Dialog dialog;
        switch (mode) {
            case 0:
                dialog = this.dialog;
                int deviceId = index;
                state = (Boolean) value;
                dialog.cancel();
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    chars = new char[4];
                    chars[0] = '\u0015';
                    chars[1] = '\u001b';
                    chars[2] = (char) deviceId;
                    // The state is sent as char 0 or 1, and the id is cast to char, so only its
                    // low 16 bits are kept.
                    chars[3] = (char) (state ? 1 : 0);
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(chars));
                    // This flag is cleared only when the command reaches the send dialog, so a
                    // failed access check leaves it unchanged.
                    ScenarioRunner.sensorsReceived = false;
                }
                break;
            case 1:
                dialog = this.dialog;
                zoneIndex = index;
                state = (Boolean) value;
                dialog.cancel();
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    chars = new char[4];
                    chars[0] = '\u0015';
                    chars[1] = '\u001a';
                    chars[2] = (char) zoneIndex;
                    chars[3] = (char) (state ? 1 : 0);
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(chars));
                    ScenarioRunner.zonesReceived = false;
                }
                break;
            default:
                CheckBox[] checkBoxes = (CheckBox[]) value;
                zoneIndex = index;
                dialog = this.dialog;
                dialog.cancel();
                // Checkbox j sets runDays[j], so runDays must have at least as many entries as
                // checkBoxes or the copy throws ArrayIndexOutOfBoundsException.
                for (int j = 0; j < checkBoxes.length; j++) {
                    ScenarioEditor.runDays[j] = checkBoxes[j].isChecked();
                }
                if (!ScenarioEditor.isNew) {
                    MainActivity.showApplyButton();
                }
                ScenarioEditor.openScenario(zoneIndex);
                break;
        }
    }
}
