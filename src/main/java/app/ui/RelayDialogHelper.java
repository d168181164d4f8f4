/*
 * Shows a relay on/off dialog once and repaints its two choices on every call. The dialog view and
 * the shown flag live in static fields shared across calls. checkInputVoltage is a separate gate
 * that reports a lost input voltage with a toast.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class RelayDialogHelper {
    /**
     * Stops a second dialog from being built; this class only ever sets it to true.
     */
    public static Boolean dialogShown= Boolean.valueOf(false);
    public static View dialogView;
    /**
     * Must be set before showRelayDialog, which unboxes it to pick which choice is highlighted.
     */
    public static Boolean relayOn;

    public static boolean checkInputVoltage() {
        Boolean powerPlugged = MainActivity.powerPlugged;
        // Returns false only when powerPlugged is non-null and false and voltage checking is on. A
        // null power state passes, and so does false with checking off.
        if (!(powerPlugged == null || powerPlugged || !MainActivity.voltageCheckEnabled)) {
            UiHelpers.showToast(MainActivity.appContextActivity, R.string.inputVoltageDisconnect);
            return false;
        }
        return true;
    }

    @SuppressLint({"InflateParams"})
    public static void showRelayDialog(int relayIndex, String relayName) {
        // The dialog is built only on the first call. Later calls reuse dialogView and its
        // buttons, so the apply listener keeps the relay index it was first given.
        if (!dialogShown.booleanValue()) {
            dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_question_power_relay_dialog, null);
            TextView title = (TextView) dialogView.findViewById(R.id.title);
            TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
            TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            title.setText(relayName);
            positiveButton.setText(R.string.apply);
            negativeButton.setText(R.string.cancel);
            positiveButton.setOnClickListener(new ListItemActionListener(relayIndex, dialog));
            negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 8));
            dialog.setOnCancelListener(CancelListener.resetFlagOnCancel);
        }
        // Runs on every call. The relay state decides which half gets the on style and white text,
        // and the other half gets the off style and normal text.
        View itemRelayOn = (RelativeLayout) dialogView.findViewById(R.id.relativeOn);
        View itemRelayOff = (RelativeLayout) dialogView.findViewById(R.id.relativeOff);
        TextView textOn = (TextView) dialogView.findViewById(R.id.textOn);
        TextView textOff = (TextView) dialogView.findViewById(R.id.textOff);
        int textColor;
        if (relayOn.booleanValue()) {
            itemRelayOn.setBackgroundResource(R.drawable.style_relay_on);
            itemRelayOff.setBackgroundResource(R.drawable.style_relay_off);
            UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.white, textOn);
            textColor = MainActivity.appContextActivity.getResources().getColor(R.color.colorText1);
        } else {
            itemRelayOn.setBackgroundResource(R.drawable.style_relay_off);
            itemRelayOff.setBackgroundResource(R.drawable.style_relay_on);
            UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText1, textOn);
            textColor = MainActivity.appContextActivity.getResources().getColor(R.color.white);
        }
        textOff.setTextColor(textColor);
        // Both halves get new listeners with this call's index and name.
        itemRelayOn.setOnClickListener(new ToggleClickListener(relayIndex, relayName, 0));
        itemRelayOff.setOnClickListener(new ToggleClickListener(relayIndex, relayName, 1));
        dialogShown = Boolean.valueOf(true);
    }
}
