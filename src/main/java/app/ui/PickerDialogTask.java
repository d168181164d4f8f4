/*
 * Posted work that, by mode, opens a date dialog (0) or a time dialog (1), or else highlights the
 * target view with the style_on background and white text. The dialog modes copy the start values
 * from TimeSettingPage into its working fields and store the dialog's number views in
 * TimeSettingPage statics. They attach step listeners that edit those fields, plus an OK listener
 * that receives the label to fill. Because it builds views and shows dialogs, it must run on the
 * main thread.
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

public final class PickerDialogTask implements Runnable {

    /**
     * The row that was tapped; it is restyled before a dialog opens, or highlighted in the other
     * modes.
     */
    public final View target;
    /**
     * In the dialog modes it is passed to the OK listener; in the other modes it is recoloured
     * white.
     */
    public final TextView label;
    public final int mode;


    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    @Override
    public void run()
    {
        switch (this.mode) {
            case 0:
                View mView = this.target;
                TextView mDateText = this.label;

                // Below API 21 the row background is set to style_click_before by hand; newer
                // versions leave it as it is.
                if(MainActivity.sdkVersion < 21) {
                    mView.setBackgroundResource(R.drawable.style_click_before);
                }

                LayoutInflater mLayoutInflater = LayoutInflater.from(MainActivity.appContextActivity);
                // No parent is given, because setView attaches this view to the dialog.
                View mViewDialogSetDate = mLayoutInflater.inflate(R.layout.layout_set_date_dialog, null);

                TextView mTextViewTitle = mViewDialogSetDate.findViewById(R.id.title);
                TextView mTextViewPositiveButton = mViewDialogSetDate.findViewById(R.id.positiveButton);
                TextView mTextViewNegativeButton = mViewDialogSetDate.findViewById(R.id.negativeButton);

                RelativeLayout mRelativeLayoutYearUp = mViewDialogSetDate.findViewById(R.id.upYear);
                RelativeLayout mRelativeLayoutMonthUp = mViewDialogSetDate.findViewById(R.id.upMonth);
                RelativeLayout mRelativeLayoutDayUp = mViewDialogSetDate.findViewById(R.id.upDay);
                RelativeLayout mRelativeLayoutWeekDayUp = mViewDialogSetDate.findViewById(R.id.upWeekDay);

                RelativeLayout mRelativeLayoutYearDown = mViewDialogSetDate.findViewById(R.id.downYear);
                RelativeLayout mRelativeLayoutMonthDown = mViewDialogSetDate.findViewById(R.id.downMonth);
                RelativeLayout mRelativeLayoutDayDown = mViewDialogSetDate.findViewById(R.id.downDay);
                RelativeLayout mRelativeLayoutWeekDayDown = mViewDialogSetDate.findViewById(R.id.downWeekDay);

                RelativeLayout mRelativeLayoutUsePhoneDate = mViewDialogSetDate.findViewById(R.id.usePhoneDate);
                TextView mTextViewUsePhoneDate = mViewDialogSetDate.findViewById(R.id.textUsePhoneDate);

                // Resources.getColor(int) is the deprecated single-argument form, which is what
                // the SuppressWarnings on run covers.
                mTextViewUsePhoneDate.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));
                mTextViewUsePhoneDate.setText(R.string.usePhoneDate);

                AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(MainActivity.appContextActivity);
                mAlertDialogBuilder.setView(mViewDialogSetDate);

                AlertDialog mAlertDialogSetDate = mAlertDialogBuilder.create();

                // The animation style is set before show, so it applies when the window first
                // appears.
                mAlertDialogSetDate.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;

                mAlertDialogSetDate.show();

                // The texts can be set after show because the views already exist from inflation.
                mTextViewTitle.setText(R.string.setDate);
                mTextViewPositiveButton.setText(R.string.ok);
                mTextViewNegativeButton.setText(R.string.cancel);

                // These views are stored in TimeSettingPage so the step listeners can update them
                // while the dialog is open. Each new dialog replaces them.
                TimeSettingPage.yearText = mViewDialogSetDate.findViewById(R.id.textYear);
                TimeSettingPage.monthText = mViewDialogSetDate.findViewById(R.id.textMonth);
                TimeSettingPage.dayText = mViewDialogSetDate.findViewById(R.id.textDay);
                TimeSettingPage.weekdayText = mViewDialogSetDate.findViewById(R.id.textWeekDay);

                // Each opening restarts from the start values, so edits left by an earlier dialog
                // do not carry over.
                TimeSettingPage.year = TimeSettingPage.startYear;
                TimeSettingPage.month = TimeSettingPage.startMonth;
                TimeSettingPage.day = TimeSettingPage.startDay;
                TimeSettingPage.weekday = TimeSettingPage.startWeekday;

                // The year is shown as is, without padding.
                TimeSettingPage.yearText.setText(Integer.toString(TimeSettingPage.year));

                // Zero-pad single-digit values
                if(TimeSettingPage.month < 10) {
                    TimeSettingPage.monthText.setText("0" + TimeSettingPage.month);
                }
                else {
                    TimeSettingPage.monthText.setText(Integer.toString(TimeSettingPage.month));
                }

                // Example: day 7 shows as "07" and day 17 as "17".
                if(TimeSettingPage.day < 10) {
                    TimeSettingPage.dayText.setText("0" + TimeSettingPage.day);
                }
                else {
                    TimeSettingPage.dayText.setText(Integer.toString(TimeSettingPage.day));
                }

                // weekday is an index running from 0 for Saturday to 6 for Friday. Any
                // other value leaves the layout's default text.
                if(TimeSettingPage.weekday == 0) {
                    TimeSettingPage.weekdayText.setText(R.string.saturday);
                }
                else if(TimeSettingPage.weekday == 1) {
                    TimeSettingPage.weekdayText.setText(R.string.sunday);
                }
                else if(TimeSettingPage.weekday == 2) {
                    TimeSettingPage.weekdayText.setText(R.string.monday);
                }
                else if(TimeSettingPage.weekday == 3) {
                    TimeSettingPage.weekdayText.setText(R.string.tuesday);
                }
                else if(TimeSettingPage.weekday == 4) {
                    TimeSettingPage.weekdayText.setText(R.string.wednesday);
                }
                else if(TimeSettingPage.weekday == 5) {
                    TimeSettingPage.weekdayText.setText(R.string.thursday);
                }
                else if(TimeSettingPage.weekday == 6) {
                    TimeSettingPage.weekdayText.setText(R.string.friday);
                }

                // The phone-date button gets a listener of type 4 that is also given its own
                // label.
                mRelativeLayoutUsePhoneDate.setOnClickListener(new ButtonClickListener2(mTextViewUsePhoneDate, 4));

                // Only year, month and day arrows get long-click listeners; the weekday arrows
                // step by single clicks only.
                mRelativeLayoutYearUp.setOnLongClickListener(RelayLongClickListener.relayListener4);
                mRelativeLayoutMonthUp.setOnLongClickListener(RelayLongClickListener.relayListener5);
                mRelativeLayoutDayUp.setOnLongClickListener(RelayLongClickListener.relayListener6);

                mRelativeLayoutYearDown.setOnLongClickListener(RelayLongClickListener.relayListener7);
                mRelativeLayoutMonthDown.setOnLongClickListener(RelayLongClickListener.relayListener8);
                mRelativeLayoutDayDown.setOnLongClickListener(RelayLongClickListener.relayListener9);

                // The action numbers do not follow the layout order. Up arrows use 22, 23 and 24
                // for year, month and day and 17 for the weekday, and down arrows use 18 to 21;
                // keep this pairing when rewiring.
                mRelativeLayoutYearUp.setOnClickListener(ActionClickListener4.ACTION_22);
                mRelativeLayoutMonthUp.setOnClickListener(ActionClickListener4.ACTION_23);
                mRelativeLayoutDayUp.setOnClickListener(ActionClickListener4.ACTION_24);
                mRelativeLayoutWeekDayUp.setOnClickListener(ActionClickListener4.ACTION_17);

                mRelativeLayoutYearDown.setOnClickListener(ActionClickListener4.ACTION_18);
                mRelativeLayoutMonthDown.setOnClickListener(ActionClickListener4.ACTION_19);
                mRelativeLayoutDayDown.setOnClickListener(ActionClickListener4.ACTION_20);
                mRelativeLayoutWeekDayDown.setOnClickListener(ActionClickListener4.ACTION_21);

                // OK gets the dialog, the label to fill and type 0. Cancel gets the dialog and
                // type 8.
                mTextViewPositiveButton.setOnClickListener(new TimeSelectListener(mAlertDialogSetDate, mDateText,0));
                mTextViewNegativeButton.setOnClickListener(new DialogCancelListener(mAlertDialogSetDate,8));

                break;

            // Same flow as the date dialog, but for hour and minute only.
            case 1:
                View mView2 = this.target;
                TextView mTimeText = this.label;

                if(MainActivity.sdkVersion < 21) {
                    mView2.setBackgroundResource(R.drawable.style_click_before);
                }

                LayoutInflater mLayoutInflater2 = LayoutInflater.from(MainActivity.appContextActivity);
                View mViewDialogSetTime = mLayoutInflater2.inflate(R.layout.layout_set_time_dialog, null);

                TextView mTitleText = mViewDialogSetTime.findViewById(R.id.title);
                TextView mPositiveButton = mViewDialogSetTime.findViewById(R.id.positiveButton);
                TextView mNegativeButton = mViewDialogSetTime.findViewById(R.id.negativeButton);

                AlertDialog.Builder mAlertDialogBuilder11 = new AlertDialog.Builder(MainActivity.appContextActivity);
                mAlertDialogBuilder11.setView(mViewDialogSetTime);

                AlertDialog mAlertDialogSetTime = mAlertDialogBuilder11.create();

                mAlertDialogSetTime.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;

                mAlertDialogSetTime.show();

                mTitleText.setText(R.string.setTime);
                mPositiveButton.setText(R.string.ok);
                mNegativeButton.setText(R.string.cancel);

                RelativeLayout mRelayLayoutHourUp = mViewDialogSetTime.findViewById(R.id.upHour);
                RelativeLayout mRelayLayoutMinuteUp = mViewDialogSetTime.findViewById(R.id.upMinute);
                RelativeLayout mRelayLayoutHourDown = mViewDialogSetTime.findViewById(R.id.downHour);
                RelativeLayout mRelayLayoutMinuteDown = mViewDialogSetTime.findViewById(R.id.downMinute);

                RelativeLayout mUsePhoneTimeLayout = mViewDialogSetTime.findViewById(R.id.usePhoneTime);

                // Stored in statics, as in the date dialog, so the step listeners can reach the
                // views; each new dialog replaces them.
                TimeSettingPage.hourText =  mViewDialogSetTime.findViewById(R.id.textHour);
                TimeSettingPage.minuteText = mViewDialogSetTime.findViewById(R.id.textMinute);

                TextView usePhoneTimeText = mViewDialogSetTime.findViewById(R.id.textUsePhoneTime);

                usePhoneTimeText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));
                usePhoneTimeText.setText(R.string.usePhoneTime);

                // Reset from the start values on every opening.
                TimeSettingPage.hour = TimeSettingPage.startHour;
                TimeSettingPage.minute = TimeSettingPage.startMinute;

                // Example: hour 9 shows as "09" and minute 45 as "45".
                if(TimeSettingPage.hour < 10) {
                    TimeSettingPage.hourText.setText("0" + TimeSettingPage.hour);
                }
                else {
                    TimeSettingPage.hourText.setText(Integer.toString(TimeSettingPage.hour));
                }

                if(TimeSettingPage.minute < 10) {
                    TimeSettingPage.minuteText.setText("0" + TimeSettingPage.minute);
                }
                else {
                    TimeSettingPage.minuteText.setText(Integer.toString(TimeSettingPage.minute));
                }

                // The phone-time button gets type 5, against type 4 for the phone-date button.
                mUsePhoneTimeLayout.setOnClickListener(new ButtonClickListener2(usePhoneTimeText, 5));

                // All four arrows get long-click listeners 10 to 13, in the order hour up, minute
                // up, hour down, minute down.
                mRelayLayoutHourUp.setOnLongClickListener(RelayLongClickListener.relayListener10);
                mRelayLayoutMinuteUp.setOnLongClickListener(RelayLongClickListener.relayListener11);
                mRelayLayoutHourDown.setOnLongClickListener(RelayLongClickListener.relayListener12);
                mRelayLayoutMinuteDown.setOnLongClickListener(RelayLongClickListener.relayListener13);

                mRelayLayoutHourUp.setOnClickListener(ActionClickListener4.ACTION_25);
                mRelayLayoutMinuteUp.setOnClickListener(ActionClickListener4.ACTION_26);
                mRelayLayoutHourDown.setOnClickListener(ActionClickListener4.ACTION_27);
                mRelayLayoutMinuteDown.setOnClickListener(ActionClickListener4.ACTION_28);

                // OK uses type 1 and cancel type 9, which pair with types 0 and 8 in the date
                // dialog.
                mPositiveButton.setOnClickListener(new TimeSelectListener(mAlertDialogSetTime, mTimeText, 1));
                mNegativeButton.setOnClickListener(new DialogCancelListener(mAlertDialogSetTime, 9));

                break;

            // Mode 2 and every other mode do the same thing: highlight the row with no dialog.
            case 2:
                View mView1 = this.target;
                TextView mTextView1 = this.label;

                mView1.setBackgroundResource(R.drawable.style_on);
                mTextView1.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));

                break;

            default:
                View mView3 = this.target;
                TextView mTextView2 = this.label;

                mView3.setBackgroundResource(R.drawable.style_on);
                mTextView2.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));

                break;
        }
    }

    /**
     * Stores the view, the label and the mode that choose what run does.
     */
    public PickerDialogTask(View mView, TextView mTextView, int type)
    {
        this.mode = type;
        this.target = mView;
        this.label = mTextView;
    }
}
