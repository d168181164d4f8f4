/*
 * Shows a modal password prompt built from an inflated layout, with an eye icon that toggles how
 * the field is shown. The two command strings are not used here. They travel with the text field
 * and the dialog into the DialogButtonClickListener that the OK button runs.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class PasswordDialog {
    /**
     * This flag is shared by every prompt and reset to false each time one opens, matching the
     * eye-off icon set beside it.
     */
    public static Boolean passwordVisible;

    public static void showPasswordDialog( String command1,  String command2) {
        View personalView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_app_password, null);
        TextView title = personalView.findViewById(R.id.title);
        TextView positiveButton = personalView.findViewById(R.id.positiveButton);
        TextView negativeButton = personalView.findViewById(R.id.negativeButton);
        EditText editText = personalView.findViewById(R.id.passwordEditText);
        ImageView eye = personalView.findViewById(R.id.eye);

        eye.setBackgroundResource(R.drawable.icon_eye_off);
        passwordVisible = false;
        eye.setOnClickListener(new PasswordToggleListener(editText, eye, 3));

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
        builder.setView(personalView);
        AlertDialog alertDialog = builder.create();
        // create must run first so the window exists. The animation style is set before show, so
        // it applies to the opening.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        alertDialog.show();
        // The texts are set after show. The views belong to the layout the dialog displays, so the
        // visible dialog updates.
        title.setText(R.string.enterTechnicianPassword);
        editText.setHint(R.string.password);
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(new DialogButtonClickListener(editText, command1, alertDialog, command2, 2));
        negativeButton.setOnClickListener(new DialogCancelListener(alertDialog, 20));
    }
}
