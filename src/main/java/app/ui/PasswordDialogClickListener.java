/*
 * Click handler for two text-entry dialogs. The constructor's argument order picks the mode:
 * (dialog, field, index) gives 0 and (field, dialog, index) gives 1. Mode 0 closes the dialog,
 * stores the text as ScenarioEditor.scenarioName and opens scenario index. Mode 1 sends the text
 * with AppHelpers.sendNamedSetting and switches RouterConnectUi to its connecting view.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class PasswordDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final EditText inputField;
    public final AlertDialog dialog;
    public final int index;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Dialog alertDialog2 = dialog;
                EditText editText1 = inputField;
                int k = index;
                alertDialog2.cancel();

                ScenarioEditor.scenarioName = editText1.getText().toString();
                // The apply button appears only when an existing scenario is renamed, not when
                // ScenarioEditor.isNew is set.
                if (!ScenarioEditor.isNew) MainActivity.showApplyButton();

                ScenarioEditor.openScenario(k);
                break;
            default:
                EditText editText = inputField;
                Dialog alertDialog = dialog;
                int i = index;
                // An empty entry leaves the dialog open and shows the "enter password" toast
                // instead.
                if (editText.getText().toString().equals("")) {
                    MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.enterPassword));
                } else {
                    // The keyboard is hidden through the field's window token before the dialog is
                    // cancelled.
                    MainActivity.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    alertDialog.cancel();
                    AppHelpers.sendNamedSetting(i, editText.getText().toString());

                    // The network list and explanation text are hidden, the progress bar and
                    // "connecting" text are shown, and the negative button's label is cleared.
                    RouterConnectUi.listView.setVisibility(View.GONE);
                    RouterConnectUi.explanationText.setVisibility(View.INVISIBLE);
                    RouterConnectUi.progressBar.setVisibility(View.VISIBLE);
                    RouterConnectUi.progressText.setVisibility(View.VISIBLE);
                    RouterConnectUi.progressText.setText(R.string.connecting);
                    RouterConnectUi.negativeButton.setText(null);
                }
                break;
        }
    }

    public PasswordDialogClickListener(AlertDialog alertDialog2, EditText editText1, int k) {
        this.mode = 0;
        inputField = editText1;
        dialog = alertDialog2;
        index = k;
    }

    public PasswordDialogClickListener(EditText editText, AlertDialog alertDialog, int i) {
        mode = 1;
        inputField = editText;
        dialog = alertDialog;
        index = i;
    }
}
