/*
 * Checks a name and phone entry from a form. For an account at access level 0, it sends a manager
 * record command in mode 0 or a user record command in any other mode. The name must not be empty,
 * and the number is passed through AppHelpers.normalizePhoneNumber. The message is an optional
 * header with the record index, then the normalized number, packed flag characters, the name and a
 * closing '\0'. Codes 15 and 16 and the dialogs they pair with match ActionClickListener2 modes 2
 * and 8.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class CommandClickListener implements View.OnClickListener {
    public final int mode;
    public final EditText nameInput;
    public final TextView errorText;
    public final EditText codeInput;
    /**
     * When true, the header and index are left off and the message starts with the number.
     */
    public final boolean withoutPrefix;

    public CommandClickListener(EditText nameInput, TextView errorText, EditText codeInput, boolean withoutPrefix, int mode) {
        this.mode = mode;
        this.nameInput = nameInput;
        this.errorText = errorText;
        this.codeInput = codeInput;
        this.withoutPrefix = withoutPrefix;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                EditText editText = this.nameInput;
                View textView = this.errorText;
                EditText editText2 = this.codeInput;
                // An empty name shows the error text (0 is View.VISIBLE) and stops there.
                // Otherwise the text is hidden with 8, View.GONE.
                if (editText.getText().toString().equals("")) {
                    textView.setVisibility(0);
                } else {
                    textView.setVisibility(8);
                    String code = AppHelpers.normalizePhoneNumber(editText2.getText().toString());
                    // If the normalized result equals the text "false", the tap ends with nothing
                    // sent and no error shown.
                    if (!code.equals("false")) {
                        // This step runs before the access check, so the pending code is set or
                        // the dialog closed even if the account is then refused.
                        if (MainActivity.deviceOnline) {
                            PendingState.setPendingCode(15);
                        } else {
                            ManagerDialog.dialog.cancel();
                        }
                        if (!this.withoutPrefix) {
                            int index = ManagerDialog.currentManager.index;
                            String name = editText.getText().toString();
                            boolean[] states = ManagerDialog.enabledStates;
                            if (MainActivity.accessLevel == 0) {
                                // The message is laid out as the header with the index cast to
                                // char, the number, one packed flags value, the name, then '\0'.
                                // Example: index 2, number 555 and name Ann give the header,
                                // "555", the flags, "Ann", '\0'.
                                SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{'\u0016', '&', (char) index}) + code + AppHelpers.packBitsToChar(states) + name + '\0');
                                ScenarioRunner.managersReceived = Boolean.FALSE;
                            } else {
                                // Any access level other than 0 gets only a toast.
                                UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyManagersHavePermissionAddAndEdit);
                            }
                        } else {
                            String name = editText.getText().toString();
                            boolean[] states = ManagerDialog.enabledStates;
                            if (MainActivity.accessLevel == 0) {
                                SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{}) + code + AppHelpers.packBitsToChar(states) + name + '\0');
                                ScenarioRunner.managersReceived = Boolean.FALSE;
                            } else {
                                UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyManagersHavePermissionAddAndEdit);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                EditText editText = this.nameInput;
                View textView = this.errorText;
                EditText editText2 = this.codeInput;
                if (editText.getText().toString().equals("")) {
                    textView.setVisibility(0);
                } else {
                    textView.setVisibility(8);
                    String code = AppHelpers.normalizePhoneNumber(editText2.getText().toString());
                    if (!code.equals("false")) {
                        if (MainActivity.deviceOnline) {
                            PendingState.setPendingCode(16);
                        } else {
                            UserDialog.dialog.cancel();
                        }
                        if (!this.withoutPrefix) {
                            // Users are addressed by the selected user's id, where managers use
                            // their index.
                            int index = UserDialog.selectedUser.id;
                            String name = editText.getText().toString();
                            boolean[] states = UserDialog.receiveFlags;
                            boolean[] accessStates = UserDialog.accessFlags;
                            if (MainActivity.accessLevel == 0) {
                                // User messages carry two packed flag values between the number
                                // and the name: receive flags first, then access flags.
                                SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{'\u0016', ')', (char) index}) + code + AppHelpers.packBitsToChar(states) + AppHelpers.packBitsToChar(accessStates) + name + '\0');
                                ScenarioRunner.usersReceived = Boolean.FALSE;
                            } else {
                                UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyManagersHavePermissionAddAndEdit);
                            }
                        } else {
                            String name = editText.getText().toString();
                            boolean[] states = UserDialog.receiveFlags;
                            boolean[] accessStates = UserDialog.accessFlags;
                            if (MainActivity.accessLevel == 0) {
                                SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{}) + code + AppHelpers.packBitsToChar(states) + AppHelpers.packBitsToChar(accessStates) + name + '\0');
                                ScenarioRunner.usersReceived = Boolean.FALSE;
                            } else {
                                UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyManagersHavePermissionAddAndEdit);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
