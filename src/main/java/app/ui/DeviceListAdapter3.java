/*
 * Feeds a list view from the shared static RelayState.savedEntries list, with one row per entry
 * showing its name and its phone number, plus a delete icon and an edit icon. Each call reads the
 * static list directly, so the adapter keeps no copy.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;

public final class DeviceListAdapter3 extends BaseAdapter {
    public final Context context;

    public DeviceListAdapter3(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return RelayState.savedEntries.size();
    }

    @Override
    public final Object getItem(int position) {
        return RelayState.savedEntries.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // IDs are plain positions, so an entry's ID shifts when an entry before it is removed.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a fresh row is inflated, and all its fields are
        // reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_s800_device, parent, false);
        }

        final TextView textView = convertView.findViewById(R.id.name);
        final TextView textView2 = convertView.findViewById(R.id.phone);
        final ImageView imageView = convertView.findViewById(R.id.delete);
        final ImageView imageView2 = convertView.findViewById(R.id.edit);

        textView.setText(RelayState.savedEntries.get(position).name);
        // A plus is prepended to the stored number, so "4412" displays as "+4412".
        textView2.setText("+" + RelayState.savedEntries.get(position).phone);

        // Each bind attaches new listeners that carry this row's position; code 0 goes on the
        // delete icon and 1 on the edit icon.
        imageView.setOnClickListener(new ActionClickListener6(position, 0));
        imageView2.setOnClickListener(new ActionClickListener6(position, 1));

        return convertView;
    }
}
