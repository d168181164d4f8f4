/*
 * Shows and sends the speaker-protection setting. showSpeakerProtectionPage inflates the title and
 * page only when MainActivity.currentState is non-empty, and copies the device's current flag into
 * speakerProtectionEnabled when it does. It always rebinds the switch image, the connection text
 * and the listeners, then clears currentState, so a later call reuses the views and the working
 * flag. sendSpeakerProtection builds a three-character command from speakerProtectionEnabled and
 * hands it to SmsWifiDialogs when access is allowed.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class SpeakerProtectionUi {

    /**
     * Working copy of the setting shown on the page, separate from MainActivity.speakerProtection.
     * It stays null until the page is first built and is unboxed whenever it is read.
     */
    public static Boolean speakerProtectionEnabled;

    @SuppressLint("InflateParams")
    public static void showSpeakerProtectionPage() {

        // A non-empty state means the views are built afresh; an empty state means the existing
        // title and page views are refreshed in place.
        if (!MainActivity.currentState.equals("")) {

            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_include_detail, null);
            MainActivity.titleFrame.removeAllViews();
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);

            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_security_edit_speaker_protection, null);
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);
            // Copied only when the views are freshly built, so a refresh keeps any value already
            // changed on the page.
            speakerProtectionEnabled = MainActivity.speakerProtection; // Resolve the current state of speaker protection

        }

        // These lookups need currentTitleView and currentPageView to exist already, built by this
        // call or an earlier one.
        TextView titleText1 = (TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1);
        TextView titleText2 = (TextView) MainActivity.currentTitleView.findViewById(R.id.titleText2);
        RelativeLayout relativeLayout1 = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.relativeLayout1);
        ImageView switchButton1 = (ImageView) MainActivity.currentPageView.findViewById(R.id.switchButton1);
        TextView spConnect = (TextView) MainActivity.currentPageView.findViewById(R.id.spConnect);

        titleText1.setText(R.string.speakerProtection);

        // Display current protection state: enabled / disabled
        if (speakerProtectionEnabled) {
            switchButton1.setBackgroundResource(R.drawable.switch_on);
            titleText2.setText(R.string.enable);
        } else {
            switchButton1.setBackgroundResource(R.drawable.switch_off);
            titleText2.setText(R.string.disable);
        }
        
        // Display connection state of the speaker
        if (MainActivity.speakerConnected) {
            spConnect.setText(R.string.speakerConnect);
            spConnect.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
        } else {
            spConnect.setText(R.string.speakerDisconnect);
            spConnect.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorWarning));
        }

        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            relativeLayout1.setBackgroundResource(R.drawable.click_effect);
        }

        // Toggle the protection state when clicked
        relativeLayout1.setOnClickListener(new ImageClickListener(switchButton1, 2));

        MainActivity.applyButton.setOnClickListener(ClickDispatcher.accountPulseAction);

        // Clearing the state makes the next call skip inflation and only refresh the views.
        MainActivity.currentState = "";

    }

    public static void sendSpeakerProtection() {

        // Update pending state code
        if (MainActivity.deviceOnline) {
            // Online, pending code 1 is set; offline, the apply button is hidden instead.
            PendingState.setPendingCode(1);
        } else {
            MainActivity.hideApplyButton();
        }

        Boolean enabled = speakerProtectionEnabled;

        // Check user access permissions
        Boolean accessGranted = AppHelpers.isAccessAllowed("myAccountAccessChangeSettings");

        // If access allowed, send the command built from the current protection state
        if (accessGranted) {
            char[] messageChars = new char[3];
            messageChars[0] = '\u0015';
            messageChars[1] = '\u001e';
            // The first two characters are fixed; the third is 1 when protection is enabled and 0
            // when it is disabled.
            messageChars[2] = (char) (enabled ? 1 : 0);
            String message = String.valueOf(messageChars);

            SmsWifiDialogs.showSendConfirmDialog(message);
            // Cleared after the command is handed to showSendConfirmDialog.
            ScenarioRunner.statusReceived = false;
        }

    }

}
