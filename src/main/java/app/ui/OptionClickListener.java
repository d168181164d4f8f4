/*
 * Click handler with two unrelated modes sharing one data field. In mode 0, data is a Program
 * whose run is being confirmed. If the device is online it records pending code 11, otherwise it
 * cancels ScenarioAdapter.dialog. With access it then offers a three-char run command. In any
 * other mode, data is a CheckBox array whose first box enables or disables all the others.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import com.example.sanwexs800_v2.MainActivity;

// 点确定执行方案
public final class OptionClickListener implements View.OnClickListener {

    public final Object data;
    public final int mode;

    public OptionClickListener(Object obj, int mode) {
        this.mode = mode;
        this.data = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Program program = (Program) this.data;
                // Online, the dialog is not cancelled here; setPendingCode stores 11 and clears
                // pending.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(11);
                } else {
                    ScenarioAdapter.dialog.cancel();
                }
                int code = program.id;
                if (AppHelpers.isAccessAllowed("myAccountAccessRunScenario")) {
                    // The program id is cast to char, keeping its low 16 bits.
                    String command = String.valueOf(new char[]{(char) 0x15, (char) 0x19, (char) code});
                    SmsWifiDialogs.showSendConfirmDialog(command);
                    return;
                }
                return;
            default:
                CheckBox[] checkBoxArr = (CheckBox[]) this.data;
                // Box 0 is never changed itself. With four boxes, checking box 0 enables boxes 1
                // to 3, and an empty array throws ArrayIndexOutOfBoundsException.
                if (checkBoxArr[0].isChecked()) {
                    for (int i = 1; i < checkBoxArr.length; i++) {
                        checkBoxArr[i].setEnabled(true);
                    }
                    return;
                }
                for (int i = 1; i < checkBoxArr.length; i++) {
                    checkBoxArr[i].setEnabled(false);
                }
                return;
        }
    }
}
