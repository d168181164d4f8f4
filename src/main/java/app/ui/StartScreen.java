/*
 * Drives the start screen as numbered steps that share static view references. Step 0 inflates
 * activity_start and caches the panels, texts and list, and later steps and bindStartButtons read
 * those fields, so step 0 must run first. Step 1 shows the passkey panel and wires the keypad.
 * Step 2 slides the first panels out and fills the saved-device list. Step 3 loads the stored code
 * and phone settings, starts a dismiss thread and sets state "su". Delayed transitions are posted
 * through UiActionRunnable constants with a Handler.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class StartScreen {

    // Variables
    public static Activity activity;
    public static RelativeLayout firstPanel;
    public static RelativeLayout secondPanel;
    public static RelativeLayout thirdPanel;
    public static RelativeLayout fourthPanel;
    public static TextView bottomText;
    public static TextView selectedDeviceText;
    public static ListView deviceList;
    public static boolean busy;
    public static String statusText = "";
    public static String savedDevice;

    public static void showStep(int step) {
        if (step == 0) {
            activity = MainActivity.appContextActivity;
            activity.setContentView(R.layout.activity_start);

            firstPanel = activity.findViewById(R.id.layout1);
            secondPanel = activity.findViewById(R.id.layout2);
            thirdPanel = activity.findViewById(R.id.layout3);
            fourthPanel = activity.findViewById(R.id.layout4);
            bottomText = activity.findViewById(R.id.textBottom);
            selectedDeviceText = activity.findViewById(R.id.selectedDevice);
            deviceList = activity.findViewById(R.id.listView);

            // In state "su" the logo slide-in is skipped, and step 3 is shown 500 ms later
            // instead.
            if (MainActivity.currentState.equals("su")) {
                // SHOW_STEP_THREE is posted after 500 ms, and the first panel and bottom text stay
                // hidden.
                new Handler().postDelayed(UiActionRunnable.SHOW_STEP_THREE, 500);
            } else {
                firstPanel.setVisibility(View.VISIBLE);
                bottomText.setVisibility(View.VISIBLE);
                firstPanel.startAnimation(MainActivity.slideAppLogoAnim);
                bottomText.startAnimation(MainActivity.slideAppLogoAnim);
            }
        } else if (step == 1) {
            firstPanel.clearAnimation();
            bottomText.clearAnimation();
            secondPanel.setVisibility(View.VISIBLE);
            secondPanel.startAnimation(MainActivity.slideInBottomPassKeyAnim);
            // savedDevice is null when "SD2" has never been stored.
            savedDevice = MainActivity.appDataPrefs.getString("SD2", null);

            LinearLayout linearLayout = activity.findViewById(R.id.linearPassword);
            TextView passwordText = linearLayout.findViewById(R.id.textShowPassword);

            // The array order matches the digits, so index idx is the digit that button enters.
            TextView[] numberButtons = new TextView[]{
                    linearLayout.findViewById(R.id.button0),
                    linearLayout.findViewById(R.id.button1),
                    linearLayout.findViewById(R.id.button2),
                    linearLayout.findViewById(R.id.button3),
                    linearLayout.findViewById(R.id.button4),
                    linearLayout.findViewById(R.id.button5),
                    linearLayout.findViewById(R.id.button6),
                    linearLayout.findViewById(R.id.button7),
                    linearLayout.findViewById(R.id.button8),
                    linearLayout.findViewById(R.id.button9)
            };
            RelativeLayout buttonErase = linearLayout.findViewById(R.id.buttonB);
            TextView buttonDelete = linearLayout.findViewById(R.id.buttonC);

            for (int idx = 0; idx < 10; idx++) {
                TextView number = numberButtons[idx];
                // Each digit button gets its digit, the password text and mode 5. Erase and delete
                // use modes 6 and 7 on the same text.
                number.setOnClickListener(new MultiClickListener(idx, passwordText, 5));
            }
            buttonErase.setOnClickListener(new ButtonClickListener2(passwordText, 6));
            buttonDelete.setOnClickListener(new ButtonClickListener2(passwordText, 7));
        } else if (step == 2) {
            firstPanel.startAnimation(MainActivity.slideOutLeftAnim);
            secondPanel.startAnimation(MainActivity.slideOutLeftAnim);

            DeviceListAdapter3 listAdapter = new DeviceListAdapter3(MainActivity.appContextActivity);
            deviceList.setAdapter(listAdapter);
            // Tapping a row in the list opens that saved device through the shared
            // clickOpenSavedDevice listener.
            deviceList.setOnItemClickListener(DeviceItemClickListener.clickOpenSavedDevice);

            // The third panel is shown after 300 ms, while the slide-out animation runs.
            new Handler().postDelayed(UiActionRunnable.SHOW_THIRD_PANEL, 300);

            RelativeLayout layoutFloatingAdd = activity.findViewById(R.id.buttonFloatingAdd);
            layoutFloatingAdd.setOnClickListener(new FloatingButtonClickListener(layoutFloatingAdd, 3));
        } else if (step == 3) {
            // With no "SR1" stored, setText(null) shows an empty label.
            selectedDeviceText.setText(MainActivity.deviceNamePrefs.getString("SR1", null));

            if (MainActivity.deviceNamePrefs.contains("SR3")) {
                String encoded = MainActivity.deviceNamePrefs.getString("SR3", null);
                // The stored strings go through decodeCarriageReturns before parsing. readCode and
                // readPhone both start at offset 0.
                String decoded = AppHelpers.decodeCarriageReturns(encoded);
                char[] characters = decoded.toCharArray();
                SettingsCodec.readCode(characters, 0, false);
            }
            if (MainActivity.deviceNamePrefs.contains("SR24")) {
                String encoded = MainActivity.deviceNamePrefs.getString("SR24", null);
                String decoded = AppHelpers.decodeCarriageReturns(encoded);
                char[] characters = decoded.toCharArray();
                SettingsCodec.readPhone(characters, 0, false);
            }
            // A new thread cancels each waiting dialog once its pending code is answered.
            new Thread(UiActionRunnable.DISMISS_DIALOG_QUEUE).start();
            // This is set only after the stored values are read, so the next step 0 goes straight
            // to step 3.
            MainActivity.currentState = "su";
            // SHOW_FIRST_PANEL runs 300 ms after the state change.
            new Handler().postDelayed(UiActionRunnable.SHOW_FIRST_PANEL, 300);
        }
    }

    // shows the progress dialog while a list is being updated
    public static void showUpdatingListDialog(int list, int part) {
        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_sms_send_progress_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
        builder.setView(view);
        DialogHolder.dialog = builder.create();
        // The dialog is kept in DialogHolder.dialog so other code can close it once the update
        // ends. It gets no window animation.
        DialogHolder.dialog.show();
        TextView title = view.findViewById(R.id.textSmsProgress);
        title.setText(R.string.updatingList);
    }

    /**
     * This reads activity, so it needs a prior step 0. The offline and Wi-Fi setup buttons share
     * static listener instances.
     */
    public static void bindStartButtons() {
        RelativeLayout buttonStartOffline = activity.findViewById(R.id.buttonStartOffline);
        RelativeLayout buttonStartSettingWiFi = activity.findViewById(R.id.buttonStartSettingWiFi);

        buttonStartOffline.setOnClickListener(ButtonClickListener.loginClickTwo);
        buttonStartSettingWiFi.setOnClickListener(ButtonClickListener.loginClickThree);
    }
}
