/*
 * Validates a dialog with a name field and a second field when it is submitted. Each empty field
 * shows its warning and each filled one hides it. When RouterConnectUi.wifiPasswordOn is set, the
 * dialog closes and sends only when both fields are filled and the second has at least 8
 * characters. If both are filled but the second is shorter, a toast is shown instead.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ValidateClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText nameInput;
    public final TextView nameWarning;
    public final EditText phoneInput;
    public final TextView phoneWarning;

    public ValidateClickListener(EditText nameInput, TextView nameWarning, EditText phoneInput, TextView phoneWarning, AlertDialog dialog) {
        this.nameInput = nameInput;
        this.nameWarning = nameWarning;
        this.phoneInput = phoneInput;
        this.phoneWarning = phoneWarning;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText name = nameInput;
        View nameWarningView = nameWarning;
        EditText phone = phoneInput;
        View phoneWarningView = phoneWarning;
        Dialog dialog = this.dialog;

        if (name.getText().toString().equals("")) {
            nameWarningView.setVisibility(View.VISIBLE);
        } else {
            nameWarningView.setVisibility(View.INVISIBLE);
        }

        if (phone.getText().toString().equals("")) {
            phoneWarningView.setVisibility(View.VISIBLE);
        } else {
            phoneWarningView.setVisibility(View.INVISIBLE);
        }

        if (RouterConnectUi.wifiPasswordOn) {
            // Uses the non-short-circuit &, so both texts are read. If either is empty, nothing
            // more happens and the dialog stays open with its warnings showing.
            if (!name.getText().toString().equals("") & !phone.getText().toString().equals("")) {
                // Length counts chars: for example, 7 characters shows the too-short toast and 8
                // passes.
                if (phone.getText().toString().length() >= 8) {
                    dialog.cancel();
                    // The dialog is cancelled first, then the switch flag, true for this password
                    // case, and both texts are sent.
                    AppHelpers.sendFlagsAndNames(RouterConnectUi.wifiSwitchOn, true,
                            name.getText().toString(), phone.getText().toString());
                } else {
                    MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.passwordLessThan8Character));
                }
            }
        } else {
            // Without wifiPasswordOn nothing is validated: the dialog closes and the name,
            // even if empty, is sent with an empty second value.
            dialog.cancel();
            AppHelpers.sendFlagsAndNames(RouterConnectUi.wifiSwitchOn, false,
                    name.getText().toString(), "");
        }
    }
}
