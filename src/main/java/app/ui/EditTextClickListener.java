package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Confirm buttons of the dialogs that take a typed text; mode picks what is done with it: 0 renames
 * a remote's button, 1 and 2 add a remote device (name, then icon), 3 saves a remote device, 4 saves
 * a security remote and 5 dials a USSD code.
 * Commands: 0x16 0x18 id enabled icon name 0 saves a remote device (id -1 adds one), 0x16 ','
 * id enabled name 0 saves a security remote, 0x15 0x1f code 0 dials a USSD code.
 */
public final class EditTextClickListener implements View.OnClickListener {
    public final EditText editText;
    public final int mode;

    public EditTextClickListener(EditText editText, int mode) {
        this.editText = editText;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        String text = editText.getText().toString();
        switch (mode) {
            case 0: {
                ButtonInfo button = RemoteDialogs.selectedButton;
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(12);
                } else {
                    RemoteDialogs.codeDialog.cancel();
                    RemoteDialogs.remoteDialog.cancel();
                }
                AppHelpers.sendNamedDevice(button.id, button.icon, button.remoteId, text);
                return;
            }
            case 1:
                // The name is kept in the field; the icon list opens next
                DialogHolder2.dialog.cancel();
                new Handler().postDelayed(new DelayedAction(editText, 3), 100);
                return;
            case 2:
                sendRemote(6, DialogHolder2.dialog, -1, true, IconSelectAdapter2.selectedIndex, text);
                return;
            case 3:
                sendRemote(3, RemoteSettingsDialog.dialog, RemoteSettingsDialog.remote.id, RemoteSettingsDialog.switchEnabled, RemoteSettingsDialog.remoteIcon, text);
                return;
            case 4:
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(17);
                } else {
                    RemoteDialogs2.dialog.cancel();
                }
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    if (text.equals("")) text = MainActivity.appContextActivity.getResources().getString(R.string.noName);
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{0x16, ',', (char) RemoteDialogs2.remote.id, (char) (RemoteDialogs2.switchOn ? 1 : 0)}) + text + '\0');
                    ScenarioRunner.securityRemotesReceived = false;
                }
                return;
            default:
                // the code must look like *...#
                if (text.length() > 1 && text.charAt(0) == '*' && text.charAt(text.length() - 1) == '#') {
                    if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                        SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{0x15, 0x1f}) + text + '\0');
                    }
                } else {
                    MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseEnterCodeCorrectly));
                }
                return;
        }
    }

    /** Online the dialog stays open until the controller answers (pendingCode); offline it closes now. */
    public static void sendRemote(int pendingCode, android.app.AlertDialog dialog, int id, boolean enabled, int icon, String name) {
        if (MainActivity.deviceOnline) {
            PendingState.setPendingCode(pendingCode);
        } else {
            dialog.cancel();
        }
        if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            if (name.equals("")) name = MainActivity.appContextActivity.getResources().getString(R.string.noName);
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{0x16, 0x18, (char) id, (char) (enabled ? 1 : 0), (char) icon}) + name + '\0');
            ScenarioRunner.remotesReceived = false;
        }
    }
}
