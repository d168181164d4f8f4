/*
 * Adapts the static MainActivity.orderItems list to the scenario editor's order list. getCount
 * hides that list when it is empty and shows it otherwise, so visibility follows each refresh.
 * getView reuses the row, shows the delay in seconds, and fills in device name, icon and action
 * according to the item type. Type 1 looks up an output in outputList by targetId. Type 2 looks up
 * a remote in remoteList by targetId and a button in buttonInfos by the action value. Type 3 is a
 * fixed cooler row with four settings. Icons are resolved from drawable names at runtime.
 */
package app.ui;

import android.annotation.SuppressLint;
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

import androidx.core.content.res.ResourcesCompat;

public final class OrderAdapter extends BaseAdapter {

    public final Context context;

    /**
     * Scratch fields overwritten on each icon lookup in getView; nothing in them carries over from
     * one row to the next.
     */
    public String drawableName;

    public int drawableId;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Besides returning the size, this sets the editor list's visibility every time the adapter is
     * asked for its count.
     */
    @Override
    public final int getCount() {
        if (MainActivity.orderItems.size() == 0) {
            ScenarioEditor.orderList.setVisibility(View.INVISIBLE);
        } else {
            ScenarioEditor.orderList.setVisibility(View.VISIBLE);
        }

        return MainActivity.orderItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return MainActivity.orderItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    @SuppressLint("")
    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {

        // A reused row keeps whatever the previous item set, so each type branch below sets
        // actionIcon's visibility itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scenario_orders, parent, false);
        }

        OrderItem item = (OrderItem) getItem(position);

        RelativeLayout style = (RelativeLayout) convertView.findViewById(R.id.style);
        TextView delay = (TextView) convertView.findViewById(R.id.delay);
        TextView action = (TextView) convertView.findViewById(R.id.action);
        TextView deviceName = (TextView) convertView.findViewById(R.id.deviceName);
        ImageView deviceIcon = (ImageView) convertView.findViewById(R.id.deviceIcon);
        ImageView actionIcon = (ImageView) convertView.findViewById(R.id.actionIcon);

        // The click-effect background is applied only on API 21 (Lollipop) and above.
        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            style.setBackgroundResource(R.drawable.click_effect);
        }

        // For example, a delay of 5 shows "5 " followed by the localized "second" string.
        delay.setText(item.delay + " " + context.getResources().getString(R.string.second));

        if (item.type == 1) {

            actionIcon.setVisibility(View.GONE);

            AccountRecord matchedRelay = null;
            int targetRelayId = item.targetId;

            // The first output whose id equals targetId is used. A match must exist, because
            // matchedRelay is dereferenced right after the loop.
            for (int i = 0; i < MainActivity.outputList.size(); i++) {
                AccountRecord relayItem = MainActivity.outputList.get(i);
                if (relayItem.id == targetRelayId) {
                    matchedRelay = relayItem;
                    break;
                }
            }

            // getIdentifier resolves the "@drawable/name" string within this package and returns 0
            // when there is no such resource.
            drawableName = "@drawable/" + AppHelpers.getScheduleLabel(matchedRelay.icon);
            drawableId = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
            deviceIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), drawableId, null));
            deviceName.setText(matchedRelay.name);

            // Action 0 shows off; any other value shows on.
            if (item.action == 0) {
                action.setText(R.string.off);
            } else {
                action.setText(R.string.on);
            }

        }

        if (item.type == 2) {

            actionIcon.setVisibility(View.VISIBLE);

            Level matchedLevel = null;
            int levelId = item.targetId;

            for (int i = 0; i < MainActivity.remoteList.size(); i++) {
                Level levelItem = MainActivity.remoteList.get(i);
                if (levelItem.id == levelId) {
                    matchedLevel = levelItem;
                    break;
                }
            }

            ButtonInfo matchedButton = null;
            // For remote rows, item.action holds a button id rather than an on/off value.
            int buttonId = item.action;

            for (int i = 0; i < MainActivity.buttonInfos.size(); i++) {
                ButtonInfo buttonItem = MainActivity.buttonInfos.get(i);
                if (buttonItem.id == buttonId) {
                    matchedButton = buttonItem;
                    break;
                }
            }

            drawableName = "@drawable/" + AppHelpers.getScheduleLabel(matchedLevel.icon);
            drawableId = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
            deviceIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), drawableId, null));

            // The remote's icon name comes from getScheduleLabel and the button's from
            // getAlertLabel; both must find a match in their loops above.
            drawableName = "@drawable/" + AppHelpers.getAlertLabel(matchedButton.icon);
            drawableId = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
            actionIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), drawableId, null));

            deviceName.setText(matchedLevel.name);
            action.setText(matchedButton.name);
        }

        if (item.type == 3) {

            actionIcon.setVisibility(View.GONE);

            // The cooler row always shows the same icon, resolved by name just like the
            // lookup-based icons.
            drawableName = "@drawable/icon_device_cooler";
            drawableId = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
            deviceIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), drawableId, null));
            deviceName.setText(R.string.cooler);

            // Action values 0 to 3 map to off, slow, fast and auto; no other value sets the action
            // text.
            if (item.action == 0) {
                action.setText(R.string.off);
            }

            if (item.action == 1) {
                action.setText(R.string.slow);
            }

            if (item.action == 2) {
                action.setText(R.string.fast);
            }

            if (item.action == 3) {
                action.setText(R.string.auto);
            }

        }

        return convertView;

    }

}
