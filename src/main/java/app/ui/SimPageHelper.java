/*
 * Shows the SIM card settings page and reads from a combined manager and user list. showSimPage
 * inflates the title and page only on first entry, when currentState is not "sme". On every call
 * it refreshes the stored number and the enable label and wires the three rows to
 * ActionClickListener4 actions. getMergedItem indexes managerList and then userList as one
 * sequence.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class SimPageHelper {

    public static AlertDialog secondDialog;
    public static AlertDialog simDialog;
    public static boolean dialogShowing;

    public static Boolean smsEnabled = Boolean.FALSE;
    public static boolean[] savedFlagsA;
    public static boolean[] savedFlagsB;
    public static Integer cachedNumber;

    @SuppressLint({"InflateParams", "SetTextI18n"})
    public static void showSimPage() {
        // Repeated calls while the page is shown skip inflation and only refresh the labels and
        // listeners.
        if (!MainActivity.currentState.equals("sme")) {
            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);

            TextView headerText = MainActivity.currentTitleView.findViewById(R.id.titleText1);
            headerText.setText(R.string.simCard);

            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_setting_sim, null);
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);
        }

        TextView label1 = MainActivity.currentPageView.findViewById(R.id.simDetail1);
        TextView label2 = MainActivity.currentPageView.findViewById(R.id.simDetail2);
        RelativeLayout row1 = MainActivity.currentPageView.findViewById(R.id.relativeLayout1);
        RelativeLayout row2 = MainActivity.currentPageView.findViewById(R.id.relativeLayout2);
        RelativeLayout row3 = MainActivity.currentPageView.findViewById(R.id.relativeLayout3);

        // The click_effect backgrounds are applied only on API 21 and later.
        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            row1.setBackgroundResource(R.drawable.click_effect);
            row2.setBackgroundResource(R.drawable.click_effect);
            row3.setBackgroundResource(R.drawable.click_effect);
        }

        // The number under the SR2 key in deviceNamePrefs is shown with a leading plus. For
        // example, a stored 123 shows as +123. Without the key, notSetNumber is shown.
        if (MainActivity.deviceNamePrefs.contains("SR2"))
            label1.setText("+" + MainActivity.deviceNamePrefs.getString("SR2", null));
        else label1.setText(R.string.notSetNumber);

        // This label comes from MainActivity.chargingFlag, not from smsEnabled.
        label2.setText(MainActivity.chargingFlag ? R.string.enable : R.string.disable);

        row1.setOnClickListener(ActionClickListener4.ACTION_10);
        row2.setOnClickListener(ActionClickListener4.ACTION_11);
        row3.setOnClickListener(ActionClickListener4.ACTION_12);

        // Set after the refresh so the next call skips inflation.
        MainActivity.currentState = "sme";
    }

    /**
     * Treats managerList followed by userList as one sequence. With a first list of size
     * 3, index 3 maps to userList.get(0).
     */
    public static Object getMergedItem(int index) {
        // Any index from managerList.size() upward is shifted into userList. An index that is
        // negative, or past the end of both lists, fails inside get.
        if (index < MainActivity.managerList.size())
            return MainActivity.managerList.get(index);
        else
            return MainActivity.userList.get(index - MainActivity.managerList.size());
    }
}
