/*
 * Dispatches clicks for several list and keypad views, with the behaviour picked by type; target
 * and position mean different things for each type. Types 0 and 1 record the selected row in
 * static adapter fields and redraw one of OrderDialog's lists. Type 2 copies a checkbox state into
 * SimPageHelper.savedFlagsB. Types 3 and 4 act after a short delay, guarded by the global
 * MainActivity.enabled flag. Any other type appends a digit to the code being entered on
 * StartScreen.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class MultiClickListener implements View.OnClickListener
{

    public final int type;
    public final int position;
    /**
     * Holds an adapter, OptionEntry, CheckBox, ScrollView, View or TextView depending on type;
     * onClick casts it without checking.
     */
    public final Object target;

    public MultiClickListener(int position, View targetView, int typeC)
    {
        this.type = typeC;
        this.position = position;
        this.target = targetView;
    }// constructor

    public MultiClickListener(Object object, int position, int typeC)
    {
        this.type = typeC;
        this.target = object;
        this.position = position;
    }// constructor

    @Override
    public void onClick(View view)
    {
        switch (this.type)
        {
            case 0:
                final DeviceListAdapter adapter = (DeviceListAdapter) target;
                final int pos = position;

                {
                    // Rows below D = deviceList.size() hold FilteredZoneItem. Rows from there
                    // on hold ZoneListItem, except the row at D+F (F = enabledRemoteList.size()), whose
                    // kind is left unchanged. With D=3
                    // and F=2: rows 0–2 are filtered, 3, 4 and 6 onward are zone items, and 5 is
                    // skipped.
                    if (pos < MainActivity.deviceList.size())
                    {
                        final FilteredZoneItem selectedItem = (FilteredZoneItem) adapter.getItem(pos);
                        DeviceListAdapter.selectedKind = selectedItem.zoneId;
                    }// if (pos < MainActivity.deviceList.size())
                }

                {
                    // The non-short-circuit & evaluates both comparisons, which here gives the
                    // same result as &&.
                    if ((pos >= MainActivity.deviceList.size()) & (pos != (MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size())))
                    {
                        final ZoneListItem selectedItem = (ZoneListItem) adapter.getItem(pos);
                        DeviceListAdapter.selectedKind = selectedItem.zoneId;
                    }// if ((pos >= MainActivity.deviceList.size()) & (pos != (MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size())))
                }

                // selectedIndex moves to pos for every row, including D+F, and invalidateViews
                // redraws list1 so the new selection shows.
                DeviceListAdapter.selectedIndex = pos;
                OrderDialog.list1.invalidateViews();
                return;

            case 1:
                final OptionEntry selectedItem = (OptionEntry) target;
                final int selectedIndex = position;

                final Integer previousIndex = RadioIconAdapter.selectedIndex;
                // pendingIndex takes the entry's code while selectedIndex takes the row position,
                // so the two values can differ.
                RadioIconAdapter.pendingIndex = selectedItem.code;

                RadioIconAdapter.selectedIndex = selectedIndex;
                OrderDialog.list2.invalidateViews();
                return;

            case 2:
                final int index = position;
                final CheckBox checkBox = (CheckBox) target;

                final int itemIndex = CheckBoxListAdapter.ZERO;
                // position indexes savedFlagsB directly, so it must lie within that array's
                // bounds.
                SimPageHelper.savedFlagsB[index] = checkBox.isChecked();
                return;

            case 3:
                int index2 = position;
                final ScrollView sv1 = (ScrollView) target;

                // Clearing enabled stops this branch, and any other code checking the same flag,
                // from running again until the flag is set back.
                if (MainActivity.enabled)
                {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();

                    // if sdkVersion < 21, then draw after effect
                    if(MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);

                    Handler delayHandler1 = new Handler();
                    // NavigationRunnable receives the position and the ScrollView 200 ms later.
                    delayHandler1.postDelayed(new NavigationRunnable(index2, sv1), 200);
                }// if (enabled)

                return;

            case 4:
                final View v2 = (View) target;
                final int h = position;

                if (MainActivity.enabled)
                {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();

                    // Unlike type 3, the pressed colour is drawn on every API level, and the
                    // action follows 300 ms later.
                    view.setBackgroundResource(R.color.colorAfter_click);

                    Handler delayHandler2 = new Handler();
                    delayHandler2.postDelayed(new DelayedViewAction(v2, h, 1), 300);
                }// if (enabled)
                return;

            default:
                final TextView tv1 = (TextView) target;
                final int numToAdd = position;

                view.setBackgroundResource(R.drawable.style_login_button_when_click);

                String savedDeviceCodeD = Integer.toString(numToAdd);
                // append the pressed number to the entered code
                StartScreen.statusText = StartScreen.statusText + savedDeviceCodeD;
                // The whole entry is compared with savedDevice, so only an exact match sets
                // pendingLoginCheck. For example, "12" against a saved "1234" does not.
                tv1.setText(StartScreen.statusText);// show entered code
                // check if the entered code matches the saved one
                if (StartScreen.statusText.equals(StartScreen.savedDevice))
                    MainActivity.pendingLoginCheck = true;

                // run the follow-up view action after a delay
                Handler clickHandle = new Handler();
                // ViewActionTask type 14 runs 200 ms later with the pressed view.
                clickHandle.postDelayed(new ViewActionTask(view, 14), 200);
        }// switch (type)
    }// onClick

}// MultiClickListener
