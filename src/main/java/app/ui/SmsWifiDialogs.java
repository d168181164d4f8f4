/*
 * Routes an outgoing command. When the device is online, the message goes straight to
 * SocketManager. When offline, a yes/no dialog opens: yes passes the message to
 * ActionClickListener in mode 2, and no goes to DialogCancelListener2 in mode 23.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class SmsWifiDialogs {

    public static void showSendConfirmDialog(String message) {

        if (MainActivity.deviceOnline) {

            // Online: send the message directly
            SocketManager.sendMessage(true, message);

        } else {

            // Show dialog asking whether to send the message with SMS or WiFi
            View view1 = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_question_send_with_sms_or_wifi_dialog, null);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder1.setView(view1);
            AlertDialog dialogs = builder1.create();
            dialogs.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            // Not cancelable, so the back key and touches outside the dialog do not dismiss it;
            // only its buttons can close it.
            dialogs.setCancelable(false);
            dialogs.show();

            TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
            TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);

            positiveButton.setText(R.string.yes);
            negativeButton.setText(R.string.no);

            // The listener gets both the dialog and the message, so it can close the dialog and
            // act on the message.
            positiveButton.setOnClickListener(new ActionClickListener(dialogs, message, 2));
            negativeButton.setOnClickListener(new DialogCancelListener2(dialogs, 23));

        }
    }
}
