/*
 * Supplies list rows, built from the item_setting_relay layout, for the records in
 * MainActivity.outputList. getCount and getItem read that list on each call, so the rows follow
 * its current contents whenever the list view asks again. getView fills a reused or new row with
 * the record's name, its enabled state, its one-based number and an icon looked up by name.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

public final class RelayListAdapter extends BaseAdapter {
    public final Context context;

    @Override
    public final Object getItem(int position) {
        return MainActivity.outputList.get(position);
    }

    @Override
    public final int getCount() {
        return MainActivity.outputList.size();
    }

    @Override
    public final long getItemId(int position) {
        // The item id is just the position, so an id is not tied to a record when the list changes
        // order.
        return position;
    }

    @Override
    @SuppressLint({"ViewHolder", ""})
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // A recycled row keeps its views, so a row is inflated only when there is none to reuse;
        // it is inflated against parent without being attached to it.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_setting_relay,
                    parent, false);
        }
        // getItem is cast to AccountRecord, so outputList must hold that type at every position or
        // this throws ClassCastException.
        AccountRecord holder = (AccountRecord) getItem(position);
        RelativeLayout style = itemView.findViewById(R.id.style);
        TextView relayNameView = itemView.findViewById(R.id.relayName);
        TextView relayDetailView = itemView.findViewById(R.id.relayDetail);
        TextView relayNumberView = itemView.findViewById(R.id.relayNumber);
        ImageView deviceIconView = itemView.findViewById(R.id.deviceIcon);
        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            style.setBackgroundResource(R.drawable.click_effect);
        }
        relayNameView.setText(holder.name);
        relayDetailView.setText(holder.enabled ? R.string.enable : R.string.disable);
        // The number shown is id + 1, so a record with id 0 is labeled with the output string
        // followed by 1.
        relayNumberView.setText(context.getResources().getString(R.string.output) +
                " " + (holder.id + 1));
        // The icon is resolved by name at run time: the label from AppHelpers.getScheduleLabel
        // becomes a "@drawable/" name, and getIdentifier looks it up in this package, returning 0
        // when no drawable has that name.
        String drawableName = "@drawable/" + AppHelpers.getScheduleLabel(holder.icon);
        int resId = context.getResources().getIdentifier(
                drawableName, null, context.getPackageName());
        Drawable icon = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        deviceIconView.setImageDrawable(icon);
        return itemView;
    }

    public RelayListAdapter(Context context) {
        this.context = context;
    }
}
