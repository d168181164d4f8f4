/*
 * Builds or repaints the battery-optimization settings page, and packs its four choices into a
 * settings message. buildBatteryPage inflates the title and page only when
 * MainActivity.currentState is non-empty. On that fresh entry it also copies the stored battery
 * flags into the static checkState/radioState fields. It then paints the battery status and option
 * hints, wires the listeners, and clears currentState, so any later call only repaints the
 * existing page. saveBatterySettings reads the same static fields, which act as the page's working
 * copy of the settings.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class BatteryPage {
    /**
     * Working copy of the page's two checkbox flags and two radio flags, shared by
     * buildBatteryPage, which seeds and displays them, and saveBatterySettings, which encodes
     * them. They are boxed Booleans, so they must hold values before buildBatteryPage runs with an
     * empty currentState, because the repaint unboxes them.
     */
    public static Boolean checkState1, checkState2, radioState1, radioState2;
    @SuppressLint({"InflateParams", "SetTextI18n"})
    // buildBatteryPage
    public static void buildBatteryPage() {
        TextView textBattery;
        ImageView imageBattery;
        ImageView imageView1;
        ImageView imageView2;
        TextView textView1;
        TextView textView2;
        TextView textView3, textView4, textView5;

        // A non-empty currentState marks a fresh entry to the page, and only then are the title
        // and page views inflated and attached. With an empty state the method reuses
        // MainActivity.currentPageView as it is.
        if (!MainActivity.currentState.equals("")) {
            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);
            ((TextView) (MainActivity.currentTitleView.findViewById(R.id.titleText1)))
                    .setText(R.string.optimizedBatteryConsumption);

            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_setting_optimized_battery, null);
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);
        }

        // All lookups go through currentPageView, so a repaint call finds the views that an
        // earlier call inflated.
        textBattery = MainActivity.currentPageView.findViewById(R.id.textBattery);
        imageBattery = MainActivity.currentPageView.findViewById(R.id.imageBattery);

        CheckBox checkBox1 = MainActivity.currentPageView.findViewById(R.id.checkBox1);
        CheckBox checkBox2 = MainActivity.currentPageView.findViewById(R.id.checkBox2);
        RadioButton radioButton1 = MainActivity.currentPageView.findViewById(R.id.radio1);
        RadioButton radioButton2 = MainActivity.currentPageView.findViewById(R.id.radio2);
        RadioButton radioButton3 = MainActivity.currentPageView.findViewById(R.id.radio3);

        imageView1 = MainActivity.currentPageView.findViewById(R.id.imageView1);
        textView1 = MainActivity.currentPageView.findViewById(R.id.textView1);

        imageView2 = MainActivity.currentPageView.findViewById(R.id.imageView2);
        textView2 = MainActivity.currentPageView.findViewById(R.id.textView2);

        textView3 =  MainActivity.currentPageView.findViewById(R.id.textView3);
        textView4 =  MainActivity.currentPageView.findViewById(R.id.textView4);
        textView5 =  MainActivity.currentPageView.findViewById(R.id.textView5);


        // Stored settings are copied in only on fresh entry. A repaint keeps whatever values the
        // static fields already hold.
        if (!MainActivity.currentState.equals("")) {
            checkState1 = MainActivity.batteryCheck1;
            checkState2 = MainActivity.batteryCheck2;
            radioState1 = MainActivity.batteryRadio1;
            radioState2 = MainActivity.batteryRadio2;

            checkBox1.setChecked(checkState1);
            checkBox2.setChecked(checkState2);
            // The mapping crosses over: radioButton2 mirrors radioState1 and radioButton1 mirrors
            // radioState2, while radioButton3 stands for neither flag being set.
            radioButton2.setChecked(radioState1);
            radioButton1.setChecked(radioState2);
            // With radioState1 false and radioState2 false, both negations are true and
            // radioButton3 is checked. Any true flag leaves radioButton3 as the layout set it.
            if (!radioState1 & !radioState2) radioButton3.setChecked(true);
        }

        // A three-way status: a null batteryKnown shows the unknown icon, false shows the alert in
        // the warning colour, and true shows the level. When the level is known and power is
        // plugged in, exactly 100 picks the plain green icon and any other level the up-arrow
        // icon. Unplugged picks the down-arrow icon.
        if (MainActivity.batteryKnown != null) {
            if (MainActivity.batteryKnown) {
                if (MainActivity.powerPlugged) {
                    if (MainActivity.batteryLevel == 100)
                        imageBattery.setBackgroundResource(R.drawable.icon_battery_green);
                    else imageBattery.setBackgroundResource(R.drawable.icon_battery_arrow_up_green);
                }
                else imageBattery.setBackgroundResource(R.drawable.icon_battery_arrow_down_green);
                textBattery.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
                // For example, batteryLevel 87 is shown as "87%".
                textBattery.setText(MainActivity.batteryLevel + "%");
            } else {
                imageBattery.setBackgroundResource(R.drawable.icon_battery_alert);
                textBattery.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorWarning));
                textBattery.setText(R.string.notConnectBattery);
            }
        } else {
            imageBattery.setBackgroundResource(R.drawable.icon_battery_unknown);
            textBattery.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
            textBattery.setText(R.string.unknownStateBattery);
        }
        // Each checkbox flag chooses between the optimized hint in the primary colour and the
        // high-consumption hint with an alert icon in the warning colour.
        if (checkState1) {
            imageView1.setBackgroundResource(R.drawable.icon_battery_like_green);
            textView1.setText(R.string.optimizedConsumption);
            textView1.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
        } else {
            imageView1.setBackgroundResource(R.drawable.icon_battery_alert);
            textView1.setText(R.string.highConsumption);
            textView1.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorWarning));
        }
        if (checkState2) {
            imageView2.setBackgroundResource(R.drawable.icon_battery_like_green);
            textView2.setText(R.string.optimizedConsumption);
            textView2.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
        } else {
            imageView2.setBackgroundResource(R.drawable.icon_battery_alert);
            textView2.setText(R.string.highConsumption);
            textView2.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorWarning));
        }

        // textView3 follows radioState2, textView4 follows radioState1, and textView5 appears only
        // when both are false. If both flags are true, textView3 and textView4 are shown together.
        if (radioState2) textView3.setVisibility(View.VISIBLE);
        else textView3.setVisibility(View.GONE);
        if (radioState1) textView4.setVisibility(View.VISIBLE);
        else textView4.setVisibility(View.GONE);
        if (!radioState1 & !radioState2) textView5.setVisibility(View.VISIBLE);
        else textView5.setVisibility(View.GONE);

        // The second argument, 0 or 1, tells the shared listener class which checkbox it serves.
        checkBox1.setOnClickListener(new CheckBoxClickListener(checkBox1, 0));

        checkBox2.setOnClickListener(new CheckBoxClickListener(checkBox2, 1));

        radioButton2.setOnClickListener(ButtonActions.SET_R3_TRUE);
        radioButton1.setOnClickListener(ButtonActions.SET_R3_FALSE);
        radioButton3.setOnClickListener(ActionClickListener4.ACTION_0);

        // The apply button belongs to the activity, so rebinding it here points it at this page's
        // action.
        MainActivity.applyButton.setOnClickListener(ActionClickListener4.ACTION_1);
        // This must stay after every currentState check above. Once it is cleared, further calls
        // only repaint.
        MainActivity.currentState = "";
    }

    /**
     * When the device is online, pending code 1 is recorded; otherwise the apply button is hidden
     * at once. If the account may change settings, the four flags are packed into a message,
     * handed to the send-confirmation dialog, and ScenarioRunner.statusReceived is reset to false.
     */
    public static void saveBatterySettings()
    {
        if (MainActivity.deviceOnline) {
            PendingState.setPendingCode(1);
        } else MainActivity.hideApplyButton();

        Boolean check1, check2, radio1, radio2;
        check1 = checkState1;
        check2 = checkState2;
        radio1 = radioState1;
        radio2 = radioState2;

        if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            // Six chars: two fixed leading values, then one char per flag, 1 for true and 0 for
            // false. For example, check1 true, check2 false, radio1 false and radio2 true end the
            // message with 1,0,0,1.
            char[] ms = new char[] {22, 59, (char)(check1 ? 1 : 0), (char)(check2 ? 1 : 0), (char)(radio1 ? 1 : 0), (char)(radio2 ? 1 : 0)};
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(ms));
            ScenarioRunner.statusReceived = false;
        }
    }
}
