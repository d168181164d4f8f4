/*
 * Saves a renamed device from the rename dialog: it checks the name and code fields and, when both
 * pass, writes them for the saved entry at `index` and rebuilds the start screen's device list.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DeviceRenameListener implements View.OnClickListener {

    public final EditText nameInput;
    public final EditText codeInput;
    public final AlertDialog dialog;
    public final int index;

    public DeviceRenameListener(EditText nameInput, EditText codeInput, AlertDialog dialog, int index) {
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        EditText nameInput = this.nameInput;
        EditText codeInput = this.codeInput;
        Dialog dialog = this.dialog;
        int index = this.index;
        String deviceName = nameInput.getText().toString();

        // Only a fully empty name is refused; a name made of spaces passes. On either failure the
        // dialog stays open.
        if (deviceName.equals("")) {
            MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseEnterNameForDevice));
        } else {
            String newCode = AppHelpers.normalizePhoneNumber(codeInput.getText().toString());

            // `normalizePhoneNumber` signals rejection with the string "false", so such input
            // leaves the dialog open with no message from this method.
            if (!newCode.equals("false")) {
                dialog.cancel();
                // The entry's preferences are opened before `SR1` and the main record are written.
                // `savedEntries` is then emptied and refilled before the list is redrawn.
                RelayState.openPreferences(RelayState.savedEntries.get(index).id);
                String deviceName2 = AppHelpers.encodeCarriageReturns(deviceName);
                SharedPreferences.Editor editor;
                editor = MainActivity.deviceNamePrefs.edit();
                editor.putString("SR1", deviceName2);
                editor.apply();
                SettingsCodec.saveMainRecord(newCode);
                RelayState.savedEntries.clear();
                RelayState.loadSavedEntries();
                StartScreen.deviceList.invalidateViews();
            }
        }
    }
}
