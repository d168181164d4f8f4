package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Rows are the filtered zone items first, then the zone list items, then one cooler row when
 * coolerEnabled is set.
 */
public final class DeviceListAdapter extends BaseAdapter {

    // Variables
    public final Context context;
    public static Integer selectedIndex;
    public static Integer selectedKind;

    // Constructor
    public DeviceListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // For example, 2 filtered items, 3 zone items and a cooler give 6 rows, with the cooler at
        // position 5.
        int totalCount = MainActivity.coolerEnabled ? MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size() + 1 : MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size();
        return totalCount;
    }

    @Override
    public Object getItem(int index) {
        // This must not be called for the cooler row, whose index equals the sum of both list
        // sizes and is past the end of enabledRemoteList.
        return index < MainActivity.deviceList.size() ? MainActivity.deviceList.get(index) : MainActivity.enabledRemoteList.get(index - MainActivity.deviceList.size());
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_radiobutton_list, parent, false);
        }

        RadioButton radioButton = view.findViewById(R.id.radioButton);

        if (position < MainActivity.deviceList.size()) {
            FilteredZoneItem item = (FilteredZoneItem) getItem(position);
            radioButton.setText(item.name);
        }
        // The second condition keeps the cooler row out of the zone-item branch.
        if (position >= MainActivity.deviceList.size() && position != MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size()) {
            ZoneListItem item = (ZoneListItem) getItem(position);
            radioButton.setText(item.name);
        }
        if (position == MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size()) {
            radioButton.setText(R.string.cooler);
        }

        radioButton.setOnClickListener(new MultiClickListener(this, position, 0));
        // selectedIndex is unboxed here, so it must be set before rows are drawn. -1 means no row
        // is selected.
        radioButton.setChecked(position == selectedIndex);

        return view;
    }
}
