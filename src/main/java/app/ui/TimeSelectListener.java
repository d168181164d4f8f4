/*
 * Confirms a date or time picked in a dialog. Mode 0 copies TimeSettingPage's working year, month,
 * day and weekday into its start fields; any other mode copies the hour and minute. Both close the
 * dialog, show the formatted value in the given TextView, and reveal the apply button.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;

public final class TimeSelectListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final TextView display;
    /**
     * 0 confirms a date; any other value confirms a time.
     */
    public final int mode;

    public TimeSelectListener(AlertDialog targetDialog, TextView targetDisplay, int actionMode) {
        this.mode = actionMode;
        this.dialog = targetDialog;
        this.display = targetDisplay;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // Close the dialog and apply the picked date
                dialog.cancel();
                // The working values are copied into the start fields before formatting, because
                // the text is built from the start fields.
                TimeSettingPage.startYear = TimeSettingPage.year;
                TimeSettingPage.startMonth = TimeSettingPage.month;
                TimeSettingPage.startDay = TimeSettingPage.day;
                TimeSettingPage.startWeekday = TimeSettingPage.weekday;
                display.setText(AppHelpers.formatDate(TimeSettingPage.startYear, TimeSettingPage.startMonth, TimeSettingPage.startDay));
                MainActivity.showApplyButton();
            }
            default -> {
                // Close the dialog and apply the picked time
                dialog.cancel();
                // Only hour and minute are copied here; the start date fields are left unchanged.
                TimeSettingPage.startHour = TimeSettingPage.hour;
                TimeSettingPage.startMinute = TimeSettingPage.minute;
                display.setText(AppHelpers.formatTime(TimeSettingPage.startHour, TimeSettingPage.startMinute));
                // The apply button is shown so the newly picked value can then be sent.
                MainActivity.showApplyButton();
            }
        }
    }

}
