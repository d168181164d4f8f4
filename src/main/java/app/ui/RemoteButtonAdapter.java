/*
 * Supplies the rows of a remote-button list from MainActivity.filteredButtonList, one OptionEntry
 * per row. Each row shows the entry's label and an icon found by name. The icon name is
 * "@drawable/" plus AppHelpers.getAlertLabel(entry.index), resolved at run time with
 * getIdentifier.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import androidx.core.content.res.ResourcesCompat;

public final class RemoteButtonAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Overwritten on every getView call, so after a pass these fields hold only the last bound
     * row's values.
     */
    public String iconName;
    public int iconResId;

    public RemoteButtonAdapter(Context context) {
        this.context = context;
    }

    public final int getCount() {
        return MainActivity.filteredButtonList.size();
    }

    public final Object getItem(int position) {
        return MainActivity.filteredButtonList.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        // Recycled rows keep their old views, so every field below is set again on each call.
        View convertView = view == null ? LayoutInflater.from(context).inflate(R.layout.item_button_remote, parent, false) : view;

        OptionEntry entry = (OptionEntry) getItem(position);
        TextView textView = convertView.findViewById(R.id.name);
        ImageView imageView = convertView.findViewById(R.id.icon);
        RelativeLayout relativeLayout = convertView.findViewById(R.id.style);
        if(MainActivity.sdkVersion >= 21) relativeLayout.setBackgroundResource(R.drawable.click_effect);
        textView.setText(entry.label);
        iconName = "@drawable/" + AppHelpers.getAlertLabel(entry.index);
        // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
        // Resources.NotFoundException. Each label from getAlertLabel must therefore name an
        // existing drawable.
        iconResId = context.getResources().getIdentifier(iconName, null, context.getPackageName());

        imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), iconResId, null));

        // The row carries the entry's code as its tag, so code holding only the view can recover
        // which entry it shows.
        convertView.setTag(entry.code);

        return convertView;
    }
}
