/*
 * Handles the confirm click of a dialog that holds one text field, and the mode picks what is done
 * with the typed text. Mode 0 stores it as the security name and redraws the mode page. Mode 1
 * sends it as a setting name unless it is empty. Mode 2 saves it as the main record if
 * phone-number normalization accepts it. Any other mode only hides the keyboard and closes the
 * dialog. When input is rejected, the dialog stays open.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class EditTextDialogListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; any value above 2 falls to the default branch.
     */
    public final int mode;
    public final AlertDialog dialog;
    public final EditText input;

    public EditTextDialogListener(EditText editText, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.input = editText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dialog dialog = this.dialog;
                EditText input = this.input;
                dialog.cancel();
                SecurityModePage.securityName = input.getText().toString();
                MainActivity.showApplyButton();
                // The page is redrawn with its current pageMode so that the new name appears at
                // once.
                SecurityModePage.showModePage(SecurityModePage.pageMode);
                return;
            case 1:
                EditText input_2 = this.input;
                Dialog dialog_2 = this.dialog;
                // Empty input shows a toast and leaves the dialog open so the user can type again.
                if (input_2.getText().toString().equals("")) {
                    MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseEnterCode));
                } else {
                    dialog_2.cancel();
                    AppHelpers.sendSettingName(input_2.getText().toString());
                }
                return;
            case 2:
                EditText input_3 = this.input;
                Dialog dialog_3 = this.dialog;
                String tel = AppHelpers.normalizePhoneNumber(input_3.getText().toString());
                // normalizePhoneNumber reports rejection with the string "false"; in that case
                // nothing is saved and the dialog stays open.
                if (!tel.equals("false")) {
                    dialog_3.cancel();
                    SettingsCodec.saveMainRecord(tel);
                    MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.saved));
                }
                return;
            default:
                View inputView = this.input;
                Dialog dialogg = this.dialog;
                // The keyboard is hidden using the field's window token while the field is still
                // in the showing dialog, before the dialog is cancelled.
                MainActivity.inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                dialogg.cancel();
        }
    }

    /**
     * The two-argument form fixes mode 0, so a click saves the security name.
     */
    public EditTextDialogListener(AlertDialog alertDialog, EditText editText) {
        this.mode = 0;
        this.dialog = alertDialog;
        this.input = editText;
    }
}
