package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import java.util.Calendar;

/**
 * Handles the order-delay steppers, the date/time pickers and the login keypad erase and clear
 * keys, chosen by type.
 */
public final class ButtonClickListener2 implements View.OnClickListener {

    public final int type;
    public final TextView display;

    public ButtonClickListener2(TextView display, int typeE) {
        this.type = typeE;
        this.display = display;
    }// constructor

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                final TextView tv1 = this.display;

                // Counts up to downTimeCheck. At the limit a message dialog is shown instead,
                // e.g. with downTimeCheck 60, 59 becomes 60 and the next press shows the dialog.
                if (OrderDialog.orderDelay < OrderDialog.downTimeCheck) OrderDialog.orderDelay++;
                else
                    AlertDialogs.showMessageDialog(MainActivity.appContextActivity.getResources().getString(R.string.max1MinuteInScenario),
                            MainActivity.appContextActivity.getResources().getString(R.string.iRealized));

                tv1.setText(Integer.toString(OrderDialog.orderDelay));
                view.setBackgroundResource(R.drawable.style_relay_on);
                // define a handler to apply style after for
                Handler clickHandle11 = new Handler();
                clickHandle11.postDelayed(new ViewActionTask(view, 12), 100);
                break;

            case 1:
                final TextView tv2 = this.display;

                // Going from 1 to 0 is refused only when orderType is 2 and upTimeCheck
                // equals downTimeCheck. In that case the message dialog is shown instead. The
                // value never goes below 0.
                final boolean b1 = OrderDialog.orderType == 2;
                final boolean b2 = (OrderDialog.upTimeCheck == OrderDialog.downTimeCheck);
                final boolean b3 = (b1 & b2);
                final boolean b4 = (OrderDialog.orderDelay == 1);
                final boolean b5 = (b3 & b4);

                if (b5)
                    AlertDialogs.showMessageDialog(MainActivity.appContextActivity.getResources().getString(R.string.twoButtonCannotSendAtSameTime),
                            MainActivity.appContextActivity.getResources().getString(R.string.iRealized));
                else
                {
                    if (OrderDialog.orderDelay > 0) OrderDialog.orderDelay--;
                }// else

                tv2.setText(Integer.toString(OrderDialog.orderDelay));
                view.setBackgroundResource(R.drawable.style_relay_on);
                // define a handler to apply style after for
                Handler clickHandle12 = new Handler();
                clickHandle12.postDelayed(new ViewActionTask(view, 12), 100);
                break;

            case 2:
                final TextView tv3 = this.display;

                if (MainActivity.enabled) {
                    // disable temporarily global click flag to prevent touching other areas by this touch
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();

                    // if sdkVersion < 21, then draw after effect
                    if (MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);

                    Handler delayHandler3 = new Handler();
                    // Mode 1 here, mode 0 in case 3. Both run 100 ms later and only while
                    // MainActivity.enabled is true.
                    delayHandler3.postDelayed(new PickerDialogTask(view, tv3, 1), 100);
                }// if (MainActivity.enabled)
                break;

            case 3:
                final TextView tv4 = this.display;

                if (MainActivity.enabled) {
                    // disable temporarily global click flag to prevent touching other areas by this touch
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();

                    // if sdkVersion < 21, then draw after effect
                    if (MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);

                    Handler delayHandler4 = new Handler();
                    delayHandler4.postDelayed(new PickerDialogTask(view, tv4, 0), 100);
                }// if (MainActivity.enabled)
                break;

            case 4:
                final TextView tv5 = this.display;

                // weekday receives the day of week. DAY_OF_WEEK runs from Sunday=1 to
                // Saturday=7, so mapping 7 to 0 gives Saturday=0 … Friday=6 to match the switch
                // below. For example, Wednesday 4 stays 4.
                TimeSettingPage.weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                if (TimeSettingPage.weekday == 7) TimeSettingPage.weekday = 0;

                // Must run before the three reads below, which take the values it sets.
                AppHelpers.computeCalendarDate();

                TimeSettingPage.year = AppHelpers.yearOffset;
                TimeSettingPage.month = AppHelpers.monthOfYear;
                TimeSettingPage.day = AppHelpers.dayOfMonth;

                TimeSettingPage.yearText.setText(Integer.toString(TimeSettingPage.year));

                // Padded to two digits, e.g. 3 shows as "03" and 12 as "12".
                if (TimeSettingPage.month < 10)
                    TimeSettingPage.monthText.setText("0" + TimeSettingPage.month);
                else
                    TimeSettingPage.monthText.setText(Integer.toString(TimeSettingPage.month));

                if (TimeSettingPage.day < 10)
                    TimeSettingPage.dayText.setText("0" + TimeSettingPage.day);
                else
                    TimeSettingPage.dayText.setText(Integer.toString(TimeSettingPage.day));

                // Values outside 0–6 leave extraText unchanged.
                switch (TimeSettingPage.weekday) {
                    case 0: TimeSettingPage.weekdayText.setText(R.string.saturday); break;
                    case 1: TimeSettingPage.weekdayText.setText(R.string.sunday); break;
                    case 2: TimeSettingPage.weekdayText.setText(R.string.monday); break;
                    case 3: TimeSettingPage.weekdayText.setText(R.string.tuesday); break;
                    case 4: TimeSettingPage.weekdayText.setText(R.string.wednesday); break;
                    case 5: TimeSettingPage.weekdayText.setText(R.string.thursday); break;
                    case 6: TimeSettingPage.weekdayText.setText(R.string.friday); break;
                }// switch (weekday)

                tv5.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText1));
                view.setBackgroundResource(R.drawable.style_off);
                // define a handler to apply style after for
                Handler delayHandler5 = new Handler();
                delayHandler5.postDelayed(new PickerDialogTask(view, tv5, 2), 100);
                break;

            case 5:
                final TextView tv6 = this.display;

                TimeSettingPage.hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                TimeSettingPage.minute = Calendar.getInstance().get(Calendar.MINUTE);

                // Padded to two digits, e.g. 7:05 shows as "07" and "05".
                if (TimeSettingPage.hour < 10)
                    TimeSettingPage.hourText.setText("0" + TimeSettingPage.hour);
                else
                    TimeSettingPage.hourText.setText(Integer.toString(TimeSettingPage.hour));

                if (TimeSettingPage.minute < 10)
                    TimeSettingPage.minuteText.setText("0" + TimeSettingPage.minute);
                else
                    TimeSettingPage.minuteText.setText(Integer.toString(TimeSettingPage.minute));

                tv6.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText1));
                view.setBackgroundResource(R.drawable.style_off);
                // define a handler to apply style after for
                Handler delayHandler6 = new Handler();
                delayHandler6.postDelayed(new PickerDialogTask(view, tv6, 3), 100);
                break;

            case 6:
                final TextView tv7 = this.display;

                view.setBackgroundResource(R.drawable.style_login_button_when_click);

                // Erases the last digit. An empty code stays empty.
                if (StartScreen.statusText.length() > 0) {
                    StartScreen.statusText = StartScreen.statusText.substring(0, StartScreen.statusText.length() - 1);// remove a number
                    tv7.setText(StartScreen.statusText);// show entered code
                }// if (StartScreen.statusText.length() > 0)

                // run the follow-up view action after a delay
                Handler clickHandle5 = new Handler();
                clickHandle5.postDelayed(new ViewActionTask(view, 13), 200);
                break;

            default:
                final TextView tv8 = this.display;

                view.setBackgroundResource(R.drawable.style_login_button_when_click);
                StartScreen.statusText = "";
                tv8.setText("");// clear entered code
                // run the follow-up view action after a delay
                Handler clickHandle6 = new Handler();
                // Uses the same ViewActionTask 12 as case 1.
                clickHandle6.postDelayed(new ViewActionTask(view, 12), 200);
        }// switch (type)
    }// onClick
}// ButtonClickListener2
