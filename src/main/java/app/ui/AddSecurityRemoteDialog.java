/*
 * Drives a single add-security-remote dialog through its stages by a state code. Code 0 builds and
 * shows the dialog and stores its views in static fields. Later calls with 1, 2, 100 or 101
 * restyle those same views. Codes 2, 100 and 101 each schedule a follow-up runnable after a delay.
 * Every call resets the title, the cancel label and both button listeners, whatever the state.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class AddSecurityRemoteDialog {
    /**
     * Holds the last code passed to showDialog. Only 0, 1, 2, 100 and 101 have branches; any other
     * value only resets the title and buttons.
     */
    public static Integer state;

    /**
     * Set only in state 0; later states update this dialog instead of creating a new one.
     */
    public static AlertDialog dialog;

    public static TextView titleText, positiveButton, negativeButton, detailText, signalText;

    public static LinearLayout progressBar;

    public static ImageView imageView;

    public static EditText editText;

    public static void showDialog(int newState) {
        state = newState;

        // A view is inflated on every call, but only state 0 attaches it. Other states work on the
        // views stored by the last state-0 call, so state 0 must come first.
        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_add_security_remote_dialog, null);
        if (state ==0) {//0:شروع
            titleText = (TextView) view.findViewById(R.id.title);
            positiveButton = (TextView) view.findViewById(R.id.positiveButton);
            negativeButton = (TextView) view.findViewById(R.id.negativeButton);
            detailText = (TextView) view.findViewById(R.id.detailText);
            signalText = (TextView) view.findViewById(R.id.signalText);
            progressBar = (LinearLayout) view.findViewById(R.id.progressBar);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            editText = (EditText) view.findViewById(R.id.editText);

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(view);
            dialog = builder.create();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();

            // The progress and signal views start hidden; state 1 reveals the progress bar and the
            // later states reveal the signal text.
            editText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);

            detailText.setText(R.string.addSecurityRemoteDetail1);
            negativeButton.setText(R.string.search);
        }

        if (state ==1) {//1:درحال یادگیری
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);

            detailText.setText(R.string.addSecurityRemoteDetail2);
            // A null text empties the second button's label, though its listener is still set
            // below.
            negativeButton.setText(null);
        }

        if (state ==2) {//2:تایید
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.confirmed);

            detailText.setText(null);
            negativeButton.setText(null);

            // The confirmation stays for 1.5 s before TASK_28 runs on this thread's Looper.
            new Handler().postDelayed(UiActionTask.TASK_28,1500);
        }

        if (state ==100) {//100:لغو
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.cancelOperation);

            detailText.setText(null);

            // The cancel and duplicate messages stay 2 s before their follow-up runs. Unlike state
            // 2, these states leave the second button's label as it is.
            new Handler().postDelayed(UiActionTask.TASK_29,2000);
        }

        if (state ==101) {//101:تکراری
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.duplicateRemote);

            detailText.setText(null);

            new Handler().postDelayed(UiActionRunnable.CANCEL_SECURITY_REMOTE_DIALOG,2000);
        }

        titleText.setText(R.string.addNewSecurityRemote);
        positiveButton.setText(R.string.cancel);

        // Listeners are reassigned on every call, so both buttons keep the same two actions in
        // every state.
        positiveButton.setOnClickListener(ButtonActions.CANCEL_U2);
        
        negativeButton.setOnClickListener(ButtonActions.SAVE_REMOTE);
    }
}
