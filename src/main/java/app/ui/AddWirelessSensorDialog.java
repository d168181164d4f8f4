/*
 * Runs the add-wireless-sensor dialog by a state code. Code 0 creates and shows the dialog and
 * caches its views in static fields, and code 1 shows progress. Code 2 or 3 shows the signal315 or
 * signal433 text, and codes 100, 101 and 102 show the cancel or duplicate messages. Each of these
 * report states posts a delayed runnable from UiActionRunnable. Every call also resets the title,
 * the cancel label and both button listeners.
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
public final class AddWirelessSensorDialog {
    /**
     * Only the codes 0, 1, 2, 3, 100, 101 and 102 have branches.
     */
    public static Integer state;

    public static AlertDialog dialog;

    public static TextView titleText, positiveButton, negativeButton, detailText, signalText;

    public static LinearLayout progressBar;

    public static ImageView imageView;

    public static EditText editText;

    public static void showDialog(int newState) {
        state = newState;

        // Only state 0 uses this inflated view. Every other state edits the views cached by the
        // last state-0 call, so state 0 must be shown first.
        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_add_wireless_sensor_dialog, null);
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

            // Hidden at the start; this method never makes the edit field visible.
            editText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);

            detailText.setText(R.string.addWirelessSensorDetail1);
            negativeButton.setText(R.string.search);
        }

        if (state ==1) {//1:درحال یادگیری
            progressBar.setVisibility(View.VISIBLE);
            // The progress bar replaces the image here. No later state makes the image visible
            // again.
            imageView.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);

            detailText.setText(R.string.addWirelessSensorDetail2);
            negativeButton.setText(null);
        }

        // Both signal codes share one branch; for example, state 3 hides the progress bar, shows
        // signal433 and posts CONFIRM_SENSOR after 1.5 s.
        if ((state ==2) | (state ==3)) {//2: 315 - 3: 433
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);

            if (state ==2)
                signalText.setText(R.string.signal315);
            else if (state ==3)
                signalText.setText(R.string.signal433);

            detailText.setText(null);

            new Handler().postDelayed(UiActionRunnable.CONFIRM_SENSOR,1500);
        }

        // Each outcome code posts its own runnable after 2 s: 100 posts CANCEL_SENSOR_DIALOG, 101
        // the _B variant and 102 the _C variant.
        if (state ==100) {//100:لغو
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.cancelOperation);

            detailText.setText(null);

            new Handler().postDelayed(UiActionRunnable.CANCEL_SENSOR_DIALOG,2000);
        }

        if (state ==101) {//101:تکراری
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.duplicateSensor);

            detailText.setText(null);

            new Handler().postDelayed(UiActionRunnable.CANCEL_SENSOR_DIALOG_B,2000);
        }

        if (state ==102) {//102:کلید تکراری
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.duplicateButton);

            detailText.setText(null);

            new Handler().postDelayed(UiActionRunnable.CANCEL_SENSOR_DIALOG_C,2000);
        }

        titleText.setText(R.string.addNewWirelessSensor);
        positiveButton.setText(R.string.cancel);

        // Reset on every call, so the buttons keep CANCEL_V2 and SAVE_SENSOR in every state, even
        // while the second button's label is empty.
        positiveButton.setOnClickListener(ButtonActions.CANCEL_V2);
        
        negativeButton.setOnClickListener(ButtonActions.SAVE_SENSOR);
    }
}
