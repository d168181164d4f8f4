/*
 * Builds the cooler control dialog and refreshes the cooler tile on the current page.
 * showCoolerDialog inflates and wires the dialog only on its first call, guarded by initialized.
 * On every call it repaints the auto, pump, slow and fast rows from this class's static flags,
 * shows the target and current temperature, and rebinds the row listeners to ButtonActions.
 * updateCoolerView shows or hides the tile based on MainActivity.coolerEnabled, rebuilds the two
 * rotation animations, and colours the tile from MainActivity's cooler flags and readyFlag. The
 * first dialog build starts fanRotation and pumpRotation, and only updateCoolerView assigns them,
 * so it must run before that first build.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * The class keeps a View and an AlertDialog in static fields, which lint reports as a possible
 * leak. This annotation suppresses that warning.
 */
@SuppressLint("StaticFieldLeak")
public final class CoolerDialogHelper {

    /**
     * Target temperature, shown in the dialog as the number followed by a degree sign.
     */
    public static Integer setTemp;
    /**
     * These four flags drive only the dialog rows. When a flag is true, its row gets
     * style_relay_on and white text. When it is false, the row gets style_relay_off and
     * colorText1. The animations and the tile read MainActivity's separate cooler flags instead.
     */
    public static boolean autoOn;
    public static boolean pumpOn;
    public static boolean slowOn;
    public static boolean fastOn;

    /**
     * Starts false and is set true at the end of the first showCoolerDialog call. It gates
     * inflation, button wiring and the animation start. Nothing in this class sets it back to
     * false.
     */
    public static boolean initialized;
    public static int temperatureLevel;
    /**
     * Assigned in updateCoolerView: 3600 degrees over 20000 ms repeating, which is ten clockwise
     * turns, or one turn every 2 s.
     */
    public static RotateAnimation pumpRotation;
    /**
     * Assigned in updateCoolerView: -3600 degrees over 14000 ms repeating, which is ten
     * counter-clockwise turns, or one turn every 1.4 s. Both fan icons in the dialog share this
     * one instance.
     */
    public static RotateAnimation fanRotation;

    /**
     * Inflated once and reused on every later showCoolerDialog call, so the views found from it
     * keep their state between calls.
     */
    public static View coolerView;
    public static AlertDialog coolerDialog;

    /**
     * Suppresses lint for inflating with a null parent and for the concatenated temperature
     * strings set below.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    public static void showCoolerDialog() {
        // Inflation, the title and button texts, the apply and close listeners, and the cancel
        // listener all happen once. Later calls only refresh the rows.
        if (!initialized) {
            coolerView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_cooler_start_dialog, null);
            AlertDialog.Builder alertCooler = new AlertDialog.Builder(MainActivity.appContextActivity);
            alertCooler.setView(coolerView);
            coolerDialog = alertCooler.create();
            // The window animation style is set through the window attributes of the dialog that
            // create() returned.
            coolerDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            coolerDialog.show();

            TextView headline = coolerView.findViewById(R.id.title);
            TextView buttonYes = coolerView.findViewById(R.id.positiveButton);
            TextView buttonNo = coolerView.findViewById(R.id.negativeButton);

            headline.setText(R.string.cooler);
            buttonYes.setText(R.string.apply);
            buttonNo.setText(R.string.close);

            // Apply submits through ButtonActions.SUBMIT_RELAY and close uses CLOSE_COOLER.
            // Cancelling, for example with back or an outside tap, goes to
            // CancelListener.hideOnCancel.
            buttonYes.setOnClickListener(ButtonActions.SUBMIT_RELAY);
            buttonNo.setOnClickListener(ButtonActions.CLOSE_COOLER);
            coolerDialog.setOnCancelListener(CancelListener.hideOnCancel);
        }
        // These lookups run on every call because coolerView is reused, so each refresh works on
        // the same view instances.
        RelativeLayout layoutAuto = coolerView.findViewById(R.id.relativeAuto);
        RelativeLayout layoutPump = coolerView.findViewById(R.id.relativePump);
        RelativeLayout layoutSlowFan = coolerView.findViewById(R.id.relativeSlow);
        RelativeLayout layoutFastFan = coolerView.findViewById(R.id.relativeFast);
        RelativeLayout tempIncrease = coolerView.findViewById(R.id.addTemp);
        RelativeLayout tempDecrease = coolerView.findViewById(R.id.downTemp);

        ImageView pumpIconRotate = coolerView.findViewById(R.id.pumpRotate);

        ImageView slowFanIcon = coolerView.findViewById(R.id.imageFanSlow);
        ImageView fastFanIcon = coolerView.findViewById(R.id.imageFanFast);

        TextView textCurrentTemp = coolerView.findViewById(R.id.textCurrentTemp);
        TextView textSetTemp = coolerView.findViewById(R.id.textSetTemp);
        TextView autoText = coolerView.findViewById(R.id.textAuto);
        TextView pumpText = coolerView.findViewById(R.id.textPump);
        TextView slowFanText = coolerView.findViewById(R.id.textSlow);
        TextView fastFanText = coolerView.findViewById(R.id.textFast);

        // The auto row sets its text colour through UiHelpers.setTextColor. The other three rows
        // read the colour directly from the resources.
        if (autoOn) {
            layoutAuto.setBackgroundResource(R.drawable.style_relay_on);
            UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.white, autoText);
        } else {
            layoutAuto.setBackgroundResource(R.drawable.style_relay_off);
            UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText1, autoText);
        }

        if (pumpOn) {
            layoutPump.setBackgroundResource(R.drawable.style_relay_on);
            pumpText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));
        } else {
            layoutPump.setBackgroundResource(R.drawable.style_relay_off);
            pumpText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText1));
        }

        if (slowOn) {
            layoutSlowFan.setBackgroundResource(R.drawable.style_relay_on);
            slowFanText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));
        } else {
            layoutSlowFan.setBackgroundResource(R.drawable.style_relay_off);
            slowFanText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText1));
        }

        if (fastOn) {
            layoutFastFan.setBackgroundResource(R.drawable.style_relay_on);
            fastFanText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));
        } else {
            layoutFastFan.setBackgroundResource(R.drawable.style_relay_off);
            fastFanText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText1));
        }

        // Shows the target value followed by a degree sign. For example, setTemp 24 displays as
        // 24°.
        textSetTemp.setText(setTemp + "\u00B0");
        // The current-temperature line appends batteryTemp minus 30 to the environmentTemperature1
        // text. For example, batteryTemp 55 appends 25. Without a reading, only
        // environmentTemperature2 is shown.
        if (MainActivity.batteryTemp != null)
            textCurrentTemp.setText(MainActivity.appContextActivity.getResources().getString(R.string.environmentTemperature1) + (MainActivity.batteryTemp - 30));
        else textCurrentTemp.setText(R.string.environmentTemperature2);

        // The listeners are reassigned on every call. They are the same shared ButtonActions
        // instances each time.
        tempIncrease.setOnClickListener(ButtonActions.INCREASE_RELAY_VALUE);
        tempDecrease.setOnClickListener(ButtonActions.DECREASE_RELAY_VALUE);
        layoutAuto.setOnClickListener(ButtonActions.TOGGLE_COOLER_AUTO);
        layoutPump.setOnClickListener(ButtonActions.TOGGLE_COOLER_PUMP);
        layoutSlowFan.setOnClickListener(ButtonActions.SELECT_COOLER_SLOW);
        layoutFastFan.setOnClickListener(ButtonActions.SELECT_COOLER_FAST);

        // Animations are started only when the dialog is first built
        if (!initialized) {
            // Which icons spin is chosen from MainActivity's cooler flags, not from this class's
            // autoOn, pumpOn, slowOn and fastOn flags.
            if (MainActivity.coolerSlowOn) slowFanIcon.startAnimation(fanRotation);
            if (MainActivity.coolerFastOn) fastFanIcon.startAnimation(fanRotation);
            if (MainActivity.coolerPumpOn) pumpIconRotate.startAnimation(pumpRotation);
        }
        // This is set only after the second initialized check, so both guarded blocks run on the
        // first call.
        initialized = true;
    }

    /**
     * The SetTextI18n suppression covers the temperature text built by concatenation below.
     */
    @SuppressLint("SetTextI18n")
    public static void updateCoolerView() {
        // When the cooler is disabled, the else branch only sets the tile to GONE. No animation
        // objects are built in that case.
        if (MainActivity.coolerEnabled) {
            RelativeLayout cooler = MainActivity.currentPageView.findViewById(R.id.coolerStyle);
            cooler.setVisibility(View.VISIBLE);
            ImageView iconCooler = MainActivity.currentPageView.findViewById(R.id.coolerIcon);
            ImageView iconFan = MainActivity.currentPageView.findViewById(R.id.coolerFan);
            TextView text1 = MainActivity.currentPageView.findViewById(R.id.coolerName);
            TextView text2 = MainActivity.currentPageView.findViewById(R.id.coolerTemp);
            TextView text3 = MainActivity.currentPageView.findViewById(R.id.coolerDetail);
            // Fresh animation objects replace the static ones on each refresh. The dialog uses
            // whichever instances are current when it is first built.
            fanRotation = new RotateAnimation(0, -3600, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            fanRotation.setInterpolator(new LinearInterpolator());
            fanRotation.setRepeatCount(Animation.INFINITE);
            fanRotation.setDuration(14000);
            pumpRotation = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pumpRotation.setInterpolator(new LinearInterpolator());
            pumpRotation.setRepeatCount(Animation.INFINITE);
            pumpRotation.setDuration(20000);

            text1.setText(R.string.cooler);
            // Shows batteryTemp minus 30 followed by a degree sign and c.
            text2.setText((MainActivity.batteryTemp == null ? null : MainActivity.batteryTemp - 30) + "\u00B0c");
            // Auto takes priority for the detail text. Otherwise each true flag overwrites the
            // text in turn, so the last one wins. For example, pump and fast both on shows fast,
            // and none on leaves the text unchanged until the off branch below sets off.
            if (MainActivity.coolerAutoOn) text3.setText(R.string.auto);
            else {
                if (MainActivity.coolerPumpOn) text3.setText(R.string.pump);
                if (MainActivity.coolerSlowOn) text3.setText(R.string.slow);
                if (MainActivity.coolerFastOn) text3.setText(R.string.fast);
            }
            // The fan icon spins when either fan speed is on. Otherwise any running animation is
            // cleared.
            if (MainActivity.coolerSlowOn || MainActivity.coolerFastOn) iconFan.startAnimation(fanRotation);
            else iconFan.clearAnimation();
            // With any mode on, readyFlag chooses between the on and off styling. With every mode
            // off, the tile is styled off and the detail text says off.
            if (MainActivity.coolerPumpOn || MainActivity.coolerAutoOn || MainActivity.coolerSlowOn || MainActivity.coolerFastOn) {
                if (MainActivity.readyFlag) {
                    cooler.setBackgroundResource(R.drawable.style_relay_on);
                    iconCooler.setBackgroundResource(R.drawable.icon_device_cooler_on);
                    iconFan.setBackgroundResource(R.drawable.icon_device_fan_on);
                    UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.white, text1);
                    text2.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));
                    UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.white, text3);
                } else {
                    cooler.setBackgroundResource(R.drawable.style_relay_off);
                    iconCooler.setBackgroundResource(R.drawable.icon_device_cooler);
                    iconFan.setBackgroundResource(R.drawable.icon_device_fan);
                    UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText1, text1);
                    text2.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText1));
                    UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText2, text3);
                }
            } else {
                cooler.setBackgroundResource(R.drawable.style_relay_off);
                iconCooler.setBackgroundResource(R.drawable.icon_device_cooler);
                iconFan.setBackgroundResource(R.drawable.icon_device_fan);
                UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText1, text1);
                UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText1, text2);
                text3.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText2));
                text3.setText(R.string.off);
            }
            // The listener is rebuilt on each refresh with the current tile views and the value 1.
            cooler.setOnClickListener(new ActionClickListener3(cooler, iconCooler, iconFan, text1, text2, text3, 1));
        } else {
            // The tile is looked up again here because the enabled branch's local variable is out
            // of scope.
            RelativeLayout cooler = MainActivity.currentPageView.findViewById(R.id.coolerStyle);
            cooler.setVisibility(View.GONE);
        }
    }
}
