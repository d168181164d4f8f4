/*
 * Mirrors a checkbox into BatteryPage: type 0 writes checkState1, and any other type writes
 * checkState2. After either write, the battery page is rebuilt from those flags and the apply
 * button is shown.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import com.example.sanwexs800_v2.MainActivity;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final int type;
    //the respective CheckBox
    public final CheckBox checkBox;

    public CheckBoxClickListener(CheckBox checkBox, int listenerType) {
        this.type = listenerType;
        this.checkBox = checkBox;
    }// constructor

    @Override
    public void onClick(View v) {
        // The two branches differ only in which flag they store.
        switch (this.type)
        {
            case 0:
                BatteryPage.checkState1 = this.checkBox.isChecked();

                BatteryPage.buildBatteryPage();
                MainActivity.showApplyButton();
                break;

            default:
                BatteryPage.checkState2 = this.checkBox.isChecked();

                BatteryPage.buildBatteryPage();
                MainActivity.showApplyButton();
                break;
        }// switch (type)
    }// onClick
}// CheckBoxClickListener
