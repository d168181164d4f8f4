/*
 * Feeds MainActivity.zoneList to a list view and draws each zone as a row. A row shows the zone's
 * name, number, enabled switch, state indicator and up to six usage icons. The adapter holds no
 * data of its own: count, items and ids are all read from the shared list at call time. A tap on a
 * row's switch goes to ActionClickListener in mode 1, together with this adapter and the item.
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

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ZoneSecurityAdapter2 extends BaseAdapter {
    public final Context context;

    @Override
    @SuppressLint({""})
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only a null convertView is inflated. The row is inflated
        // with attachToRoot false so that the list view attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_zone_security, parent, false);
        }
        // Entries in zoneList must be TriggerItem; any other type fails this cast.
        TriggerItem item = (TriggerItem) getItem(position);
        TextView deviceName = (TextView) convertView.findViewById(R.id.deviceName);
        TextView text1 = (TextView) convertView.findViewById(R.id.text1);
        TextView text2 = (TextView) convertView.findViewById(R.id.text2);
        View imageState = (ImageView) convertView.findViewById(R.id.state);
        View imageSwitch = (ImageView) convertView.findViewById(R.id.switchButton);
        View style = (RelativeLayout) convertView.findViewById(R.id.style);
        View margin1 = (RelativeLayout) convertView.findViewById(R.id.marginImage1);
        View margin2 = (RelativeLayout) convertView.findViewById(R.id.marginImage2);
        View margin3 = (RelativeLayout) convertView.findViewById(R.id.marginImage3);
        View margin4 = (RelativeLayout) convertView.findViewById(R.id.marginImage4);
        View margin5 = (RelativeLayout) convertView.findViewById(R.id.marginImage5);
        View margin6 = (RelativeLayout) convertView.findViewById(R.id.marginImage6);
        View image1 = (ImageView) convertView.findViewById(R.id.image1);
        View image2 = (ImageView) convertView.findViewById(R.id.image2);
        View image3 = (ImageView) convertView.findViewById(R.id.image3);
        View image4 = (ImageView) convertView.findViewById(R.id.image4);
        View image5 = (ImageView) convertView.findViewById(R.id.image5);
        View image6 = (ImageView) convertView.findViewById(R.id.image6);
        // All six icon slots are hidden first, because a recycled row may still show icons from
        // another zone. Each flag below then shows its own slot again.
        margin1.setVisibility(8);
        margin2.setVisibility(8);
        margin3.setVisibility(8);
        margin4.setVisibility(8);
        margin5.setVisibility(8);
        margin6.setVisibility(8);
        // The click effect is applied only from API 21. On older versions the row keeps its layout
        // background.
        if (MainActivity.sdkVersion.intValue() >= 21) {
            style.setBackgroundResource(R.drawable.click_effect);
        }
        boolean paintStateIcon = false;
        if (item.lock1) {
            image1.setBackgroundResource(R.drawable.icon_lock1_white);
            margin1.setVisibility(0);
            paintStateIcon = true;
        }
        if (item.lock2) {
            image2.setBackgroundResource(R.drawable.icon_lock2_white);
            margin2.setVisibility(0);
            paintStateIcon = true;
        }
        if (item.lock3) {
            image3.setBackgroundResource(R.drawable.icon_lock3_white);
            margin3.setVisibility(0);
            paintStateIcon = true;
        }
        if (item.hours24) {
            image4.setBackgroundResource(R.drawable.icon_hours_24);
            margin4.setVisibility(0);
            paintStateIcon = true;
        }
        if (item.fire) {
            image5.setBackgroundResource(R.drawable.icon_fire);
            margin5.setVisibility(0);
            paintStateIcon = true;
        }
        if (item.electrical) {
            image6.setBackgroundResource(R.drawable.icon_electrical);
            margin6.setVisibility(0);
            paintStateIcon = true;
        }
        // The second text reads usedIn if any of the six flags is set, and unused otherwise.
        // Example: with only fire set, it reads usedIn and one icon shows.
        if (paintStateIcon) {
            text2.setText(R.string.usedIn);
        } else {
            text2.setText(R.string.unused);
        }
        deviceName.setText(item.name);
        int resId;
        if (item.enabled) {
            text1.setTextColor(this.context.getResources().getColor(R.color.colorText2));
            // Zone numbers are shown starting at one, so id 0 displays as zone 1.
            text1.setText(this.context.getResources().getString(R.string.zone) + " " + (item.id + 1) + " : " + this.context.getResources().getString(R.string.enable));
            resId = R.drawable.switch_on;
        } else {
            text1.setTextColor(this.context.getResources().getColor(R.color.colorWarning));
            text1.setText(this.context.getResources().getString(R.string.zone) + " " + (item.id + 1) + " : " + this.context.getResources().getString(R.string.disable));
            resId = R.drawable.switch_off;
        }
        imageSwitch.setBackgroundResource(resId);
        // The state indicator is chosen separately from the enabled switch.
        if (item.state) {
            imageState.setBackgroundResource(R.drawable.style_state_on);
        } else {
            imageState.setBackgroundResource(R.drawable.style_state_off);
        }
        // A new listener is attached on each bind, so a recycled switch always acts on the item
        // now shown.
        imageSwitch.setOnClickListener(new ActionClickListener(this, item, 1));
        return convertView;
    }

    public ZoneSecurityAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return MainActivity.zoneList.size();
    }

    @Override
    public final Object getItem(int i) {
        return MainActivity.zoneList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return (long) i;
    }
}
