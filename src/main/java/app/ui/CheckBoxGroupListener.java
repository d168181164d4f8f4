/*
 * Keeps a group of check boxes and a shared boolean array in step when one box is tapped. Boxes 0
 * to 2 can be on together. Boxes 3 and 4 are exclusive: checking either one clears every other box
 * and its state. Mode 0 drives five boxes backed by SensorSettingsDialog.checkStates. Any other
 * mode drives six boxes backed by SensorDialogState.checkStates, where box 5 has no slot of its
 * own and sets states 3 and 4 together. Each box change is written to the array in the same step.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxGroupListener implements View.OnClickListener {
    public final int mode;
    /**
     * Mode 0 reacts to 0 to 4 and other modes to 0 to 5; a larger value changes nothing.
     */
    public final int index;
    /**
     * Mode 0 needs at least five boxes and other modes six, because their first branch already
     * touches box 5.
     */
    public final CheckBox[] checkBoxes;

    public CheckBoxGroupListener(int index, CheckBox[] checkBoxes, int mode) {
        this.mode = mode;
        this.index = index;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int i = this.index;
                CheckBox[] checkBoxArr = this.checkBoxes;
                // Tapping box 0, 1 or 2 first clears the exclusive boxes 3 and 4, then flips its
                // own box. Example: boxes 0 and 3 are checked and box 1 is tapped; box 3 is
                // cleared, and boxes 0 and 1 end up checked.
                if (i < 3) {
                    checkBoxArr[3].setChecked(false);
                    checkBoxArr[4].setChecked(false);
                    boolean[] states = SensorSettingsDialog.checkStates;
                    states[3] = false;
                    states[4] = false;
                    if (checkBoxArr[i].isChecked()) {
                        checkBoxArr[i].setChecked(false);
                        states[i] = false;
                    } else {
                        checkBoxArr[i].setChecked(true);
                        states[i] = true;
                    }
                } else if (i == 3) {
                    // Unchecking box 3 changes only its own state. Checking it clears boxes 0, 1,
                    // 2 and 4 first, so only one exclusive choice can be on. Example: boxes 0 and
                    // 2 are checked and box 3 is tapped; only box 3 is left.
                    if (checkBoxArr[i].isChecked()) {
                        checkBoxArr[i].setChecked(false);
                        SensorSettingsDialog.checkStates[i] = false;
                    } else {
                        checkBoxArr[0].setChecked(false);
                        checkBoxArr[1].setChecked(false);
                        checkBoxArr[2].setChecked(false);
                        checkBoxArr[4].setChecked(false);
                        boolean[] states = SensorSettingsDialog.checkStates;
                        states[0] = false;
                        states[1] = false;
                        states[2] = false;
                        states[4] = false;
                        checkBoxArr[i].setChecked(true);
                        states[i] = true;
                    }
                } else if (i == 4) {
                    // Box 4 follows the same rule as box 3, with the two roles swapped.
                    if (checkBoxArr[i].isChecked()) {
                        checkBoxArr[i].setChecked(false);
                        SensorSettingsDialog.checkStates[i] = false;
                    } else {
                        checkBoxArr[0].setChecked(false);
                        checkBoxArr[1].setChecked(false);
                        checkBoxArr[2].setChecked(false);
                        checkBoxArr[3].setChecked(false);
                        boolean[] states = SensorSettingsDialog.checkStates;
                        states[0] = false;
                        states[1] = false;
                        states[2] = false;
                        states[3] = false;
                        checkBoxArr[i].setChecked(true);
                        states[i] = true;
                    }
                }
                return;
            }
            default: {
                int i = this.index;
                CheckBox[] checkBoxArr = this.checkBoxes;
                // Same rule as mode 0, but box 5 is also cleared. Box 5 is held in states 3 and 4,
                // so clearing those two states covers it.
                if (i < 3) {
                    checkBoxArr[3].setChecked(false);
                    checkBoxArr[4].setChecked(false);
                    checkBoxArr[5].setChecked(false);
                    boolean[] states = SensorDialogState.checkStates;
                    states[3] = false;
                    states[4] = false;
                    if (checkBoxArr[i].isChecked()) {
                        checkBoxArr[i].setChecked(false);
                        states[i] = false;
                    } else {
                        checkBoxArr[i].setChecked(true);
                        states[i] = true;
                    }
                } else if (i == 3) {
                    // Checking box 3 here also clears box 5 and sets state 3 alone, so the
                    // combined meaning of box 5 is dropped.
                    if (checkBoxArr[i].isChecked()) {
                        checkBoxArr[i].setChecked(false);
                        SensorDialogState.checkStates[i] = false;
                    } else {
                        checkBoxArr[0].setChecked(false);
                        checkBoxArr[1].setChecked(false);
                        checkBoxArr[2].setChecked(false);
                        checkBoxArr[4].setChecked(false);
                        checkBoxArr[5].setChecked(false);
                        boolean[] states = SensorDialogState.checkStates;
                        states[0] = false;
                        states[1] = false;
                        states[2] = false;
                        states[4] = false;
                        checkBoxArr[i].setChecked(true);
                        states[i] = true;
                    }
                } else if (i == 4) {
                    if (checkBoxArr[i].isChecked()) {
                        checkBoxArr[i].setChecked(false);
                        SensorDialogState.checkStates[i] = false;
                    } else {
                        checkBoxArr[0].setChecked(false);
                        checkBoxArr[1].setChecked(false);
                        checkBoxArr[2].setChecked(false);
                        checkBoxArr[3].setChecked(false);
                        checkBoxArr[5].setChecked(false);
                        boolean[] states = SensorDialogState.checkStates;
                        states[0] = false;
                        states[1] = false;
                        states[2] = false;
                        states[3] = false;
                        checkBoxArr[i].setChecked(true);
                        states[i] = true;
                    }
                } else if (i == 5) {
                    // The sixth box stands for states 3 and 4 together
                    if (checkBoxArr[i].isChecked()) {
                        // Unchecking box 5 clears both states it stands for and leaves states 0 to
                        // 2 as they were.
                        checkBoxArr[i].setChecked(false);
                        boolean[] states = SensorDialogState.checkStates;
                        states[3] = false;
                        states[4] = false;
                    } else {
                        // Checking box 5 clears every other box and states 0 to 2, then sets
                        // states 3 and 4. Example: box 4 is checked and box 5 is tapped; only box
                        // 5 shows, and states 3 and 4 are true.
                        checkBoxArr[0].setChecked(false);
                        checkBoxArr[1].setChecked(false);
                        checkBoxArr[2].setChecked(false);
                        checkBoxArr[3].setChecked(false);
                        checkBoxArr[4].setChecked(false);
                        boolean[] states = SensorDialogState.checkStates;
                        states[0] = false;
                        states[1] = false;
                        states[2] = false;
                        checkBoxArr[i].setChecked(true);
                        states[3] = true;
                        states[4] = true;
                    }
                }
                return;
            }
        }
    }
}
