/*
 * Feeds MainActivity.remoteList to a list view, one row per remote. Each row shows the remote's
 * name, its enabled state, how many buttonInfos entries carry its id, and an icon looked up by
 * resource name. getCount also hides the history list when remoteList is empty and shows it
 * otherwise.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

public final class RemoteListAdapter extends BaseAdapter {

    public final Context context;

    public RemoteListAdapter(Context c) {
        context = c;
    }

    @Override
    public int getCount() {
        // Visibility is set again on every call, so the history list follows remoteList each time
        // the view asks for a count.
        if (MainActivity.remoteList.size() == 0) {
            MainActivity.historyList.setVisibility(View.INVISIBLE);
        } else {
            MainActivity.historyList.setVisibility(View.VISIBLE);
        }
        return MainActivity.remoteList.size();
    }

    @Override
    public Object getItem(int i) {
        return MainActivity.remoteList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the item id, and the remote's own id is stored on the row
        // view's tag instead.
        return i;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in, and a new row is inflated only
        // otherwise. Its child views are looked up again on every call.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_setting_remote, parent, false);
        }
        Level listItem;
        TextView remoteName;
        TextView enableDisable;
        TextView remoteNumber;
        ImageView remoteIcon;
        RelativeLayout style;
        listItem = (Level) getItem(position);
        style = convertView.findViewById(R.id.style);
        remoteName = convertView.findViewById(R.id.remoteName);
        enableDisable = convertView.findViewById(R.id.remoteDetail);
        remoteNumber = convertView.findViewById(R.id.remoteNumber);
        remoteIcon = convertView.findViewById(R.id.deviceIcon);
        if (MainActivity.sdkVersion >= 21) {
            style.setBackgroundResource(R.drawable.click_effect);
        }
        // Stores the remote's id on the row, where code holding only the view can read it.
        convertView.setTag(listItem.id);
        remoteName.setText(listItem.name);
        if (listItem.enabled){
            enableDisable.setText(R.string.enable);
        } else {
            enableDisable.setText(R.string.disable);
        }
        // Count the buttons that belong to this remote
        int someValue = 0;
        // Full scan of buttonInfos for every row drawn, so cost grows with rows times buttons.
        for (int i = 0; i < MainActivity.buttonInfos.size(); i++) {
            if (MainActivity.buttonInfos.get(i).remoteId == listItem.id) {
                someValue++;
            }
        }
        if (someValue == 0) {
            remoteNumber.setText(R.string.unableButton);
        } else {
            // For example, 3 matching buttons give the two string resources joined as
            // "<containing> 3 <button>".
            remoteNumber.setText(context.getResources().getString(R.string.containing) + " " + someValue + " " + context.getResources().getString(R.string.button));
        }
        Resources res = context.getResources();
        // The drawable is found by name at run time: getScheduleLabel turns the icon code into a
        // name, and getIdentifier returns the matching id in this package, or 0 when no drawable
        // has that name.
        final String mDrawableName = "@drawable/" + AppHelpers.getScheduleLabel(listItem.icon);
        int resID = res.getIdentifier(mDrawableName , null , context.getPackageName());
        Drawable drawable =  ResourcesCompat.getDrawable(res, resID, null);
        remoteIcon.setImageDrawable(drawable);
        return convertView;
    }
}
