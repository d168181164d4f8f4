/*
 * Handles clicks in three dialogs, with the type chosen by the constructor that built the
 * listener. Type 0 stores a checkbox choice and sends an SMS. Type 1 copies schedule checkboxes
 * into SecurityModePage. Type 2 runs a two-entry password set-and-confirm flow. The untyped view
 * and data fields hold different objects for each type and are cast back in onClick, so each type
 * must come from its own constructor.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int type;

    /**
     * A CheckBox for type 0, an array of CheckBox for type 1 and an EditText for type 2.
     */
    public final Object view;
    /**
     * The schedule code String for type 0, the no-schedule RadioButton for type 1 and the
     * instruction TextView for type 2.
     */
    public final Object data;
    public final AlertDialog dialog;

    // type => 0
    public DialogClickListener2(CheckBox checkBox, AlertDialog alertDialog, String scheduleCode) {
        this.type = 0;
        this.view = checkBox;
        this.dialog = alertDialog;
        this.data = scheduleCode;
    }// DialogClickListener2

    // type => 1
    public DialogClickListener2(AlertDialog alertDialog, CheckBox[] checkBoxes, RadioButton noScheduleRadioButton) {
        this.type = 1;
        this.dialog = alertDialog;
        this.view = checkBoxes;
        this.data = noScheduleRadioButton;
    }// DialogClickListener2

    // type => 2
    public DialogClickListener2(EditText editText, TextView instructionText, AlertDialog parentDialog) {
        this.type = 2;
        this.view = editText;
        this.data = instructionText;
        this.dialog = parentDialog;
    }// DialogClickListener2

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                CheckBox checkBox = (CheckBox)this.view;
                AlertDialog alertDialog = this.dialog;
                String scheduleCode = (String)this.data;
                SharedPreferences.Editor editor;
                // SD3 is stored inverted: a checked box saves "false" and an unchecked box saves
                // "true".
                if (checkBox.isChecked()) {
                    editor = MainActivity.appDataPrefs.edit();
                    editor.putString("SD3", "false");
                } else {
                    editor = MainActivity.appDataPrefs.edit();
                    editor.putString("SD3", "true");
                }
                // apply() writes in the background, so the dialog is cancelled and the SMS sent
                // without waiting for the write.
                editor.apply();

                alertDialog.cancel();
                SmsPermissionHelper.sendSms(scheduleCode);
                break;
            case 1:

                AlertDialog dialog = this.dialog;
                CheckBox[] checkBoxes = (CheckBox[]) this.view;
                RadioButton noScheduleButton = (RadioButton) this.data;

                dialog.cancel();

                // Checkbox i fills activeSchedule[i], and slot 6 is then written from the
                // no-schedule radio button.
                for(int i=0; i<checkBoxes.length; i++) SecurityModePage.activeSchedule[i] = checkBoxes[i].isChecked();
                SecurityModePage.activeSchedule[6] = noScheduleButton.isChecked();

                MainActivity.showApplyButton();
                // Redraws the page in its current pageMode so the new schedule flags show.
                SecurityModePage.showModePage(SecurityModePage.pageMode);
                break;
            case 2:
                EditText editText = (EditText)this.view;
                TextView instructionText = (TextView)this.data;
                Dialog parentDialog = this.dialog;

                String enteredText = editText.getText().toString();

                Resources resources;
                int messageId;

                // if entered password is >= 4 charactrers
                if (enteredText.length() >= 4) {
                    // if it is first time, then let know again entering the password
                    if (AppSettingPage.lastValue == null) {
                        // The first valid entry is kept in lastValue, the field is cleared and the
                        // user is asked to confirm; the next click compares against it. For
                        // example, "1234" then "1234" saves, while "1234" then "5678" shows
                        // passwordIsNot and keeps "1234" for the next try.
                        AppSettingPage.lastValue = editText.getText().toString();
                        editText.setText(null);
                        instructionText.setText(R.string.confirmPassword);
                        return;
                    }

                    // if the passwords are equal each other, save and close dialog
                    if (editText.getText().toString().equals(AppSettingPage.lastValue)) {
                        // On a match the dialog closes, and the first entry, passed through
                        // encodeCarriageReturns, is saved under SD2.
                        parentDialog.cancel();

                        String encodedPassword2 = AppHelpers.encodeCarriageReturns(AppSettingPage.lastValue);
                        SharedPreferences.Editor editor2 = MainActivity.appDataPrefs.edit();
                        editor2.putString("SD2", encodedPassword2);
                        editor2.apply();

                        // Rebuilds the settings page, then confirms the change with a toast.
                        AppSettingPage.showAppSettingPage();

                        resources = MainActivity.appContextActivity.getResources();
                        messageId = R.string.passwordChanged;
                        MainActivity.showToast(resources.getString(messageId));
                        return;
                    }

                    // if the passwords aren't equal, show warning
                    resources = MainActivity.appContextActivity.getResources();
                    messageId = R.string.passwordIsNot;
                } else {
                    // if the password length is <4 characters, then show warning
                    resources = MainActivity.appContextActivity.getResources();
                    // Entries shorter than 4 characters are refused before lastValue is read or
                    // set, so they never count as a first or second entry.
                    messageId = R.string.passwordLessThan4Character;
                }
                // Both refusals end here with a toast and leave the dialog open.
                MainActivity.showToast(resources.getString(messageId));
                break;
        }// switch (type)
    }// onClick
}// DialogClickListener2
