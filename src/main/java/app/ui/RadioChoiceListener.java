/*
 * Confirm handler for a radio-choice dialog in the scenario editor. Mode 0 maps the checked radio1
 * to radio5 to ScenarioEditor.changeType 0 to 4, and any other mode maps radio1 and radio2 to
 * onlyWithApp false and true. Either way it then cancels the dialog, shows the apply button unless
 * the scenario is new, and opens the scenario at the stored position.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class RadioChoiceListener implements View.OnClickListener {
    public final int mode;
    public final RadioGroup group;
    public final AlertDialog dialog;
    public final int position;
    public RadioChoiceListener(RadioGroup group, AlertDialog dialog, int position, int mode) {
        this.mode = mode;
        this.group = group;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // If no listed radio is checked, getCheckedRadioButtonId returns -1, no case
                // matches, and the previous changeType is kept.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio1:
                        ScenarioEditor.changeType = 0;
                        break;
                    case R.id.radio2:
                        ScenarioEditor.changeType = 1;
                        break;
                    case R.id.radio3:
                        ScenarioEditor.changeType = 2;
                        break;
                    case R.id.radio4:
                        ScenarioEditor.changeType = 3;
                        break;
                    case R.id.radio5:
                        ScenarioEditor.changeType = 4;
                        break;
                }
                dialog.cancel();
                if (!ScenarioEditor.isNew) MainActivity.showApplyButton();
                ScenarioEditor.openScenario(position);
                break;
            default:
                // Only radio1 and radio2 are handled here. Any other checked id leaves onlyWithApp
                // unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio1:
                        ScenarioEditor.onlyWithApp = false;
                        break;
                    case R.id.radio2:
                        ScenarioEditor.onlyWithApp = true;
                        break;
                }
                dialog.cancel();
                if (!ScenarioEditor.isNew) MainActivity.showApplyButton();
                ScenarioEditor.openScenario(position);
                break;
        }
    }
}
