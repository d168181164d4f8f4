/*
 * Adapts MainActivity.programs to the history list and hides that list when there are no programs.
 * A scheduled program's row shows its time, a summary of its selected days, and an on/off switch.
 * A program marked onlyWithApp shows a play button instead. Each button gets an ItemClickListener
 * built from this adapter, the row position, and mode 0 for the switch or 1 for play.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ScenarioAdapter extends BaseAdapter {

    public static AlertDialog dialog;
    public final Context context;

    public ScenarioAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        if (MainActivity.programs.size() == 0) {
            MainActivity.historyList.setVisibility(View.INVISIBLE);
        } else {
            MainActivity.historyList.setVisibility(View.VISIBLE);
        }

        // return the number of items in the list
        return MainActivity.programs.size();
    }

    @Override
    public final Object getItem(int position) {
        return MainActivity.programs.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @SuppressLint("")
    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scenario, parent, false);
        }

        Program item = (Program) getItem(position);

        RelativeLayout style = (RelativeLayout) convertView.findViewById(R.id.style);
        TextView scenarioName = (TextView) convertView.findViewById(R.id.scenarioName);
        TextView scenarioText1 = (TextView) convertView.findViewById(R.id.scenarioText1);
        TextView scenarioText2 = (TextView) convertView.findViewById(R.id.scenarioText2);
        ImageView scenarioSwitchButton = (ImageView) convertView.findViewById(R.id.scenarioSwitchButton);
        ImageView scenarioPlay = (ImageView) convertView.findViewById(R.id.scenarioPlay);

        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            style.setBackgroundResource(R.drawable.click_effect);
        }

        // The row's tag is set to the program id, which can be read back later with getTag().
        convertView.setTag(item.id);

        scenarioName.setText(item.name);

        if (!item.onlyWithApp) {

            scenarioText1.setText(AppHelpers.formatTime(item.hour, item.minute));
            boolean[] daysSchedule = item.days;

            // Counts the true entries among the first seven of days, so the array needs at least
            // seven. A count of 7 shows "everyday", 0 shows "no selected day", and 3 shows "3 "
            // followed by the days-per-week string.
            int selectedDays = 0;
            for (int i = 0; i < 7; i++) {
                if (daysSchedule[i]) {
                    selectedDays = selectedDays + 1;
                }
            }

            if (selectedDays == 7) {
                scenarioText2.setText(R.string.everyday);
            }

            if (selectedDays == 0) {
                scenarioText2.setText(R.string.noSelectedDay);
            }

            if ((selectedDays > 0) & (selectedDays < 7)) {
                scenarioText2.setText(selectedDays + " " + context.getResources().getString(R.string.daysWeek));
            }

            // This branch hides play and shows the switch, and the app-only branch does the
            // reverse, so a reused row always has the right controls visible.
            scenarioPlay.setVisibility(View.INVISIBLE);

            scenarioSwitchButton.setVisibility(View.VISIBLE);

            if (item.enabled) {
                scenarioSwitchButton.setBackgroundResource(R.drawable.switch_on);
            } else {
                scenarioSwitchButton.setBackgroundResource(R.drawable.switch_off);
            }

            // Mode 0 marks this listener as the switch toggle for this position.
            scenarioSwitchButton.setOnClickListener(new ItemClickListener(this, position, 0));
        }

        if (item.onlyWithApp) {

            scenarioText2.setText(R.string.noAutomaticRun);

            // Clears any time left on a reused row, since app-only programs have no schedule.
            scenarioText1.setText(null);

            scenarioSwitchButton.setVisibility(View.INVISIBLE);

            scenarioPlay.setVisibility(View.VISIBLE);

            scenarioPlay.setBackgroundResource(R.drawable.icon_play);

            // Mode 1 marks this listener as the play action for this position.
            scenarioPlay.setOnClickListener(new ItemClickListener(this, position, 1));
        }

        return convertView;

    }
}
