/*
 * Runs the confirm action of a dialog opened for one list row, given by its position, and the mode
 * picks which list. Mode 0 deletes a saved device, its stored keys and its row. Mode 1 sends the
 * on or off state for the row's device. Mode 2 copies the picked time into the scenario editor and
 * reopens that scenario. Other modes remove an order item and reopen the current scenario.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;

public final class ListItemActionListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    /**
     * position is an index into the list the mode works on, not an id.
     */
    public final AlertDialog dialog;

    public ListItemActionListener(AlertDialog alertDialog, int position, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dialog dialog = this.dialog;
                int which = this.position;
                dialog.cancel();
                // The file name is read before the entry is removed below. Removal shifts later
                // entries down, so the index would then point at another device.
                String deviceName = RelayState.savedEntries.get(which).id;
                // Each device has its own preferences file named by its id, opened with mode 0
                // (private).
                SharedPreferences prefs = MainActivity.instance.getSharedPreferences(deviceName, 0);
                SharedPreferences.Editor editor = prefs.edit();
                // Keys SR1 through SR25 are removed from the device's prefs file.
                for (int i = 1; i < 26; i++) {
                    editor.remove("SR" + String.valueOf(i));
                    editor.apply();
                }
                // The entry is removed only after the prefs work, which needed its id;
                // invalidateViews then redraws the device list from the shortened data.
                RelayState.savedEntries.remove(which);
                StartScreen.deviceList.invalidateViews();
                return;
            case 1:
                int selectedPosition = this.position;
                Dialog dialog2 = this.dialog;

                // Turning the relay on is sent only if checkInputVoltage passes; otherwise nothing
                // is sent and the dialog stays open. Turning it off is sent without that check.
                if (RelayDialogHelper.relayOn) {
                    if (RelayDialogHelper.checkInputVoltage()) {
                        AppHelpers.sendDeviceState(selectedPosition, RelayDialogHelper.relayOn);
                        dialog2.cancel();
                    }
                } else {
                    AppHelpers.sendDeviceState(selectedPosition, RelayDialogHelper.relayOn);
                    dialog2.cancel();
                }
                return;
            case 2:
                Dialog dialog_3 = this.dialog;
                int which_3 = this.position;
                dialog_3.cancel();
                // The picked hour and minute become the scenario's time before the scenario view
                // is rebuilt, so the view shows them.
                ScenarioEditor.timeHour = ScenarioEditor.hour;
                ScenarioEditor.timeMinute = ScenarioEditor.minute;
                // For an existing scenario the change is not yet applied, so the apply button
                // appears; for a new one it is not shown here.
                if (!ScenarioEditor.isNew) {
                    MainActivity.showApplyButton();
                }
                ScenarioEditor.openScenario(which_3);
                return;
            default:
                Dialog dialog_4 = this.dialog;
                int which_4 = this.position;
                dialog_4.cancel();
                // remove(int) drops the item at that index; the list is then redrawn and the
                // scenario at OrderDialog.dialogIndex is reopened to show the change.
                MainActivity.orderItems.remove(which_4);
                ScenarioEditor.orderList.invalidateViews();
                ScenarioEditor.openScenario(OrderDialog.dialogIndex);
                MainActivity.showApplyButton();
        }
    }

    /**
     * The two-argument form fixes mode 1, the relay state send.
     */
    public ListItemActionListener(int position, AlertDialog alertDialog) {
        this.mode = 1;
        this.position = position;
        this.dialog = alertDialog;
    }
}
