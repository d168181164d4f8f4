/*
 * Takes an outgoing text through up to two dialogs before handing it to the SMS app.
 * checkPermission tests RECEIVE_SMS. Without it, a warning dialog is shown and the text is stored
 * in pendingMessage. With it, control moves to showConfirmDialog. showConfirmDialog shows a
 * confirmation with a checkbox, or skips straight to sendSms when the "SD3" preference does not
 * parse to true. sendSms builds an sms: intent from the "SR2" number and starts it.
 */
package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class SmsPermissionHelper {

    // Variables
    public static String pendingMessage;

    public static void checkPermission(String message) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(MainActivity.appContextActivity, Manifest.permission.RECEIVE_SMS) == 0;
        boolean granted = false;

        if (!hasPermission) {
            View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_icon_alert_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();

            TextView textView = view.findViewById(R.id.textView);
            TextView positiveButton = view.findViewById(R.id.positiveButton);
            TextView negativeButton = view.findViewById(R.id.negativeButton);
            ImageView imageView = view.findViewById(R.id.imageView);

            textView.setText(R.string.noPermission);
            positiveButton.setText(R.string.licensing);
            negativeButton.setText(R.string.cancel);
            imageView.setBackgroundResource(R.drawable.icon_warning);

            // The positive and negative buttons both get DialogCancelListener2 on the same dialog,
            // told apart only by codes 9 and 10.
            positiveButton.setOnClickListener(new DialogCancelListener2(dialog, 9));
            negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 10));
        } else {
            granted = true;
        }

        if (granted) {
            showConfirmDialog(message);
        } else {
            // When permission is missing, the text is kept in pendingMessage rather than passed to
            // the confirm dialog.
            pendingMessage = message;
        }
    }

    public static void showConfirmDialog(String message) {
        boolean showDialog = true;

        // When "SD3" is absent, showDialog stays true and the confirmation is shown.
        if (MainActivity.appDataPrefs.contains("SD3")) {
            String value = MainActivity.appDataPrefs.getString("SD3", null);
            // parseBoolean gives true only for "true" in any letter case. "yes", "1" or null all
            // give false, and then the dialog is skipped.
            showDialog = Boolean.parseBoolean(value);
        }

        if (showDialog) {
            View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_alert_no_edit_sms_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();

            TextView positiveButton = view.findViewById(R.id.positiveButton);
            CheckBox checkBox = view.findViewById(R.id.checkBox);

            // The listener gets the checkbox, the dialog and the text, so it can act on the
            // checkbox state and send the same message.
            positiveButton.setOnClickListener(new DialogClickListener2(checkBox, dialog, message));
        } else {
            sendSms(message);
        }
    }

    public static void sendSms(String message) {
        // The recipient comes from "SR2", empty while none is stored. The intent only opens the
        // SMS app with a prefilled body, and the user does the sending.
        Uri uri = Uri.fromParts("sms", MainActivity.deviceNamePrefs.getString("SR2", ""), null);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A fixed suffix is appended after a space, so "ON" becomes "ON" followed by that word.
        intent.putExtra("sms_body", message + " Brightlock");
        MainActivity.appContextActivity.startActivity(intent);

        // In state "l" the login flow goes on to step 5 once the SMS app has been launched.
        if (MainActivity.currentState.equals("l")) {
            LoginController.showStep(5);
        }
    }
}
