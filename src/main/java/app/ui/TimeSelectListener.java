package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;

public final class TimeSelectListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final TextView display;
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
                TimeSettingPage.year = TimeSettingPage.pickerYear;
                TimeSettingPage.month = TimeSettingPage.pickerMonth;
                TimeSettingPage.day = TimeSettingPage.pickerDay;
                TimeSettingPage.weekDay = TimeSettingPage.pickerWeekDay;
                display.setText(AppHelpers.formatDate(TimeSettingPage.year, TimeSettingPage.month, TimeSettingPage.day));
                MainActivity.showApplyButton();
            }
            default -> {
                // Close the dialog and apply the picked time
                dialog.cancel();
                TimeSettingPage.hour = TimeSettingPage.pickerHour;
                TimeSettingPage.minute = TimeSettingPage.pickerMinute;
                display.setText(AppHelpers.formatTime(TimeSettingPage.hour, TimeSettingPage.minute));
                MainActivity.showApplyButton();
            }
        }
    }

}
