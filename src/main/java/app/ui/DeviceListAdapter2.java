/*
 * Adapter for one list that shows MainActivity.deviceList entries first and
 * MainActivity.enabledRemoteList entries after them, as one continuous range of positions.
 * getCount and getItem split positions at deviceList.size(), and getView uses the same split to
 * draw either a device tile with its on/off state or a remote tile with its button count. Both
 * kinds highlight the tile at MainActivity.selectedTilePosition and load their icon from a
 * drawable named by AppHelpers.getScheduleLabel.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DeviceListAdapter2 extends BaseAdapter {
    /**
     * Used for inflating rows, reading colours and strings, and resolving drawable names in the
     * app package.
     */
    public final Context context;

    public DeviceListAdapter2(Context c) {
        context = c;
    }

    @Override
    public int getCount() {
        // For example, 3 devices and 2 enabled remotes give 5 rows, with positions 3 and 4 being
        // remotes.
        return MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions below deviceList.size() are devices, and the rest are offset into
        // enabledRemoteList. With 3 devices, position 4 maps to remote index 1.
        if (position < MainActivity.deviceList.size()) return MainActivity.deviceList
                .get(position);
        else return MainActivity.enabledRemoteList.get(position - MainActivity.deviceList.size());
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move whenever either list changes size.
        return position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon, onOffIcon;
        TextView name, onOff;
        RelativeLayout style;
        TextView buttonNumber;
        String uri;

        // A recycled row can come from either kind, so each branch clears what the other kind
        // fills. Devices clear the buttonNumber text, and remotes clear the detail text and the
        // switch background.
        if (convertView == null) convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_device, parent, false);
        if (position < MainActivity.deviceList.size()) {
            final FilteredZoneItem item = (FilteredZoneItem) getItem(position);
            // The row's tag holds the zone id of the item it currently shows.
            convertView.setTag(item.zoneId);
            name = convertView.findViewById(R.id.name);
            icon = convertView.findViewById(R.id.icon);
            onOffIcon = convertView.findViewById(R.id.switch_button);
            style = convertView.findViewById(R.id.style);
            buttonNumber = convertView.findViewById(R.id.buttonNumber);
            onOff = convertView.findViewById(R.id.detail);
            buttonNumber.setText(null);
            name.setText(item.name);
            // A disabled device is drawn off unless it is the selected tile. A selected tile takes
            // the else branch even when disabled.
            if (!item.enabled && MainActivity.selectedTilePosition != position) {
                uri = "@drawable/" + AppHelpers.getScheduleLabel(item.slot);
                onOffIcon.setBackgroundResource(R.drawable.switch_off);
                style.setBackgroundResource(R.drawable.style_relay_off);
                name.setTextColor(context.getResources().getColor(R.color.colorText1));
                onOff.setTextColor(context.getResources().getColor(R.color.colorText2));
                onOff.setText(R.string.off);
            } else {
                // Without readyFlag, enabled or selected devices get the off styling, but the
                // on/off label is still set further down.
                if (!MainActivity.readyFlag) {
                    uri = "@drawable/" + AppHelpers.getScheduleLabel(item.slot);
                    style.setBackgroundResource(R.drawable.style_relay_off);
                    name.setTextColor(context.getResources().getColor(R.color.colorText1));
                    onOff.setTextColor(context.getResources().getColor(R.color.colorText2));
                }
                else {
                    uri = "@drawable/" + AppHelpers.getScheduleLabel(item.slot) + "";
                    style.setBackgroundResource(R.drawable.style_relay_on);
                    name.setTextColor(context.getResources().getColor(R.color.white));
                    onOff.setTextColor(context.getResources().getColor(R.color.white));
                }
                // The selected tile keeps the switch icon and label its view already has, and only
                // unselected tiles get switch_on and the "on" text.
                if (MainActivity.selectedTilePosition != position) {
                    onOffIcon.setBackgroundResource(R.drawable.switch_on);
                    onOff.setText(R.string.on);
                }
            }
        } else {
            ZoneListItem item;
            item = (ZoneListItem) getItem(position);
            convertView.setTag(item.zoneId);
            TextView name2, type, onOff2;
            name2 = convertView.findViewById(R.id.name);
            icon = convertView.findViewById(R.id.icon);
            onOffIcon = convertView.findViewById(R.id.switch_button);
            style = convertView.findViewById(R.id.style);
            buttonNumber = convertView.findViewById(R.id.buttonNumber);
            onOff2 = convertView.findViewById(R.id.detail);
            onOff2.setText(null);
            // Remotes reuse the buttonNumber view to show how many buttons they have.
            type = buttonNumber;

            // count the buttons that belong to this remote
            int n = 0;
            // Linear scan over every ButtonInfo. A remote with no buttons shows unableButton, and
            // one with 2 matching buttons shows "2 " followed by the button string.
            for (int i = 0; i < MainActivity.buttonInfos.size(); i++) {
                ButtonInfo t = MainActivity.buttonInfos.get(i);
                if (t.remoteId == item.zoneId) n++;
            }
            if (n == 0) type.setText(R.string.unableButton);
            else type.setText(n + " " + context.getResources().getString(R.string.button));
            name2.setText(item.name);
            // Resource id 0 clears the switch background, so remote tiles show no switch.
            onOffIcon.setBackgroundResource(0);
            if (MainActivity.selectedTilePosition == position) {
                uri = "@drawable/" + AppHelpers.getScheduleLabel(item.slot) + "";
                style.setBackgroundResource(R.drawable.style_relay_on);
                name2.setTextColor(context.getResources().getColor(R.color.white));
                type.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                uri = "@drawable/" + AppHelpers.getScheduleLabel(item.slot);
                style.setBackgroundResource(R.drawable.style_relay_off);
                name2.setTextColor(context.getResources().getColor(R.color.colorText1));
                type.setTextColor(context.getResources().getColor(R.color.colorText2));
            }
        }
        // The drawable is resolved by name at runtime, and getIdentifier returns 0 when no
        // drawable has that name.
        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), context.getResources().getIdentifier(uri, null, context.getPackageName()), null));
        return convertView;
    }
}
