/*
 * Shows the settings dialog for one wireless sensor. It finds the sensor in
 * MainActivity.sensorList, fills the name field, the enable switch and five check rows from it,
 * and copies the switch and check values into the static switchState and checkStates. The switch
 * and each check row get their own click listeners. The OK button hands the sensor and the name
 * field to ActionClickListener, and cancel uses ButtonClickListener.dismissWarningDialog.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Settings dialog of a wireless sensor: its name, its enable switch and the five modes it is used
 * in. The pending values live here until ActionClickListener type 5 sends them.
 */
@SuppressLint("StaticFieldLeak")
public final class SensorSettingsDialog {
    public static AlertDialog dialog;
    /** The floating add button of the wireless sensor page. */
    public static RelativeLayout switchLayout;
    public static Boolean switchState;
    public static final boolean[] checkStates = new boolean[5];

    @SuppressLint("InflateParams")
    public static void showSensorDialog(int sensorId) {
        ScheduleRecord sensor = null;
        // The loop stops at the first sensor whose id matches; sensorId is expected to be in the
        // list, since sensor is used below without a null check.
        for (int i = 0; i < MainActivity.sensorList.size(); i++) {
            sensor = MainActivity.sensorList.get(i);
            if (sensor.id == sensorId) break;
        }
        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_zone_dialog, null);
        TextView title = view.findViewById(R.id.title);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        RelativeLayout switchButton = view.findViewById(R.id.relativeLayoutSwitchButton);
        ImageView switchImage = view.findViewById(R.id.switchButton);
        TextView switchText = view.findViewById(R.id.textSwitchButton);
        EditText editName = view.findViewById(R.id.zoneEditName);
        RelativeLayout[] rows = {view.findViewById(R.id.relativeLayoutCheckBox1), view.findViewById(R.id.relativeLayoutCheckBox2),
                view.findViewById(R.id.relativeLayoutCheckBox3), view.findViewById(R.id.relativeLayoutCheckBox4), view.findViewById(R.id.relativeLayoutCheckBox5)};
        CheckBox[] checkBoxes = {view.findViewById(R.id.checkBox1), view.findViewById(R.id.checkBox2),
                view.findViewById(R.id.checkBox3), view.findViewById(R.id.checkBox4), view.findViewById(R.id.checkBox5)};
        TextView[] labels = {view.findViewById(R.id.textView1), view.findViewById(R.id.textView2),
                view.findViewById(R.id.textView3), view.findViewById(R.id.textView4), view.findViewById(R.id.textView5)};
        // A sensor has five modes, so the sixth row of the shared layout stays hidden.
        view.findViewById(R.id.relativeLayoutCheckBox6).setVisibility(View.GONE);

        editName.setText(sensor.name);
        // switchState starts from the sensor's saved flag, so it agrees with the switch image and
        // text set just below.
        switchState = sensor.enabled;
        switchImage.setBackgroundResource(sensor.enabled ? R.drawable.switch_on : R.drawable.switch_off);
        switchText.setText(sensor.enabled ? R.string.enable : R.string.disable);
        // On API 21 and later the switch row gets the click_effect background; older versions keep
        // the layout's own background.
        if (MainActivity.sdkVersion >= 21) switchButton.setBackgroundResource(R.drawable.click_effect);
        switchButton.setOnClickListener(new DelayedClickListener(switchImage, switchText, 3));

        labels[0].setText(MainActivity.armMode1Name);
        labels[1].setText(MainActivity.armMode2Name);
        labels[2].setText(MainActivity.armMode3Name);
        labels[3].setText(R.string.zone24Hour);
        labels[4].setText(R.string.fireAlarm);
        boolean[] flags = {sensor.lock1Flag, sensor.lock2Flag, sensor.lock3Flag, sensor.hours24Flag, sensor.fireFlag};
        // Indices 0 to 4 line up across labels, flags, checkStates, checkBoxes and rows; each row
        // listener gets its own index, the whole checkBoxes array and mode 0.
        for (int i = 0; i < 5; i++) {
            checkStates[i] = flags[i];
            checkBoxes[i].setChecked(flags[i]);
            rows[i].setOnClickListener(new CheckBoxGroupListener(i, checkBoxes, 0));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        // The title and buttons are set after show(); they are views of the inflated layout, so
        // the changes still appear.
        dialog.show();

        title.setText(sensor.name);
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        // OK gets the sensor found above and the name field itself, not the text it holds now.
        positiveButton.setOnClickListener(new ActionClickListener(sensor, editName));
        negativeButton.setOnClickListener(ButtonClickListener.dismissWarningDialog);
    }
}
