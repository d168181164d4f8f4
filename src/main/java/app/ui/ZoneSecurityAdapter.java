/*
 * List adapter that renders MainActivity.sensorList as zone rows. Each item is a ScheduleRecord
 * with lock, 24-hour and fire flags, a name, an enabled switch and an on/off state. getCount also
 * hides MainActivity.historyList when the list is empty and shows it otherwise, so the list's
 * visibility is updated on every count query. Each row's switch button gets an ActionClickListener
 * holding this adapter, the row's record and mode 0.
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

public final class ZoneSecurityAdapter extends BaseAdapter {
    //--- custom adapter --------
    public final Context context;
    @Override
    public int getCount() {
        // The visibility change is a side effect of every getCount call, not only of data changes.
        if (MainActivity.sensorList.size() == 0) {
            MainActivity.historyList.setVisibility(View.INVISIBLE);
        } else {
            MainActivity.historyList.setVisibility(View.VISIBLE);
        }
        return MainActivity.sensorList.size();
    }
    @Override
    public Object getItem(int position) {
        // getView casts the result to ScheduleRecord, so sensorList must hold only ScheduleRecord
        // objects.
        return MainActivity.sensorList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id; the record's own id is kept in the row tag instead.
        return position;
    }
    public ZoneSecurityAdapter(Context context) {
        this.context = context;
    }
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // set data
        final ScheduleRecord current = (ScheduleRecord) this.getItem(position);
        // inflate layout
        if (convertView == null) {
            // A recycled row keeps its earlier visibility and images, which is why the containers
            // are hidden and every text and background is set again below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zone_security, parent, false);
        }

        final TextView zoneNameText = (TextView) convertView.findViewById(R.id.deviceName);
        final TextView enableDisableText = (TextView) convertView.findViewById(R.id.text1);
        final TextView text2 = (TextView) convertView.findViewById(R.id.text2);
        final ImageView stateImage = (ImageView) convertView.findViewById(R.id.state);
        final ImageView switchButton = (ImageView) convertView.findViewById(R.id.switchButton);
        final RelativeLayout style = (RelativeLayout) convertView.findViewById(R.id.style);
        final RelativeLayout marginImage1 = (RelativeLayout) convertView.findViewById(R.id.marginImage1);
        final RelativeLayout marginImage2 = (RelativeLayout) convertView.findViewById(R.id.marginImage2);
        final RelativeLayout marginImage3 = (RelativeLayout) convertView.findViewById(R.id.marginImage3);
        final RelativeLayout marginImage4 = (RelativeLayout) convertView.findViewById(R.id.marginImage4);
        final RelativeLayout marginImage5 = (RelativeLayout) convertView.findViewById(R.id.marginImage5);
        final RelativeLayout marginImage6 = (RelativeLayout) convertView.findViewById(R.id.marginImage6);
        final ImageView image1 = (ImageView) convertView.findViewById(R.id.image1);
        final ImageView image2 = (ImageView) convertView.findViewById(R.id.image2);
        final ImageView image3 = (ImageView) convertView.findViewById(R.id.image3);
        final ImageView image4 = (ImageView) convertView.findViewById(R.id.image4);
        final ImageView image5 = (ImageView) convertView.findViewById(R.id.image5);
        // visibility
        marginImage1.setVisibility(View.GONE);
        marginImage2.setVisibility(View.GONE);
        marginImage3.setVisibility(View.GONE);
        marginImage4.setVisibility(View.GONE);
        marginImage5.setVisibility(View.GONE);
        marginImage6.setVisibility(View.GONE);
        // set on click effect
        if(MainActivity.sdkVersion >= 21) {
            style.setBackgroundResource(R.drawable.click_effect);
        }
        // tag
        convertView.setTag(current.id);
        // set data
        // show icons
        boolean iconDetected = false;
        if(current.lock1Flag){
            image1.setBackgroundResource(R.drawable.icon_lock1_white);
            marginImage1.setVisibility(View.VISIBLE);
            iconDetected = true;
        }
        if(current.lock2Flag){
            image2.setBackgroundResource(R.drawable.icon_lock2_white);
            marginImage2.setVisibility(View.VISIBLE);
            iconDetected = true;
        }
        if(current.lock3Flag){
            image3.setBackgroundResource(R.drawable.icon_lock3_white);
            marginImage3.setVisibility(View.VISIBLE);
            iconDetected = true;
        }
        if(current.hours24Flag){
            image4.setBackgroundResource(R.drawable.icon_hours_24);
            marginImage4.setVisibility(View.VISIBLE);
            iconDetected = true;
        }
        if(current.fireFlag){
            image5.setBackgroundResource(R.drawable.icon_fire);
            marginImage5.setVisibility(View.VISIBLE);
            iconDetected = true;
        }
        // icons monitor
        if( iconDetected ){
            // The used-in caption appears when at least one of the five flags is set, and the
            // unused caption otherwise.
            text2.setText(R.string.usedIn);
        }else{
            text2.setText(R.string.unused);
        }
        // text monitor
        zoneNameText.setText(current.name);
        // Enabled rows get the normal text color and the on switch image; disabled rows get the
        // warning color and the off switch image.
        if(current.enabled) {
            enableDisableText.setTextColor(context.getResources().getColor(R.color.colorText2));
            enableDisableText.setText(R.string.wirelessSensorEnable);
            switchButton.setBackgroundResource(R.drawable.switch_on);
        }else{
            enableDisableText.setTextColor(context.getResources().getColor(R.color.colorWarning));
            enableDisableText.setText(R.string.wirelessSensorDisable);
            switchButton.setBackgroundResource(R.drawable.switch_off);
        }
        if(current.stateOn){
            stateImage.setBackgroundResource(R.drawable.style_state_on);
        }else{
            stateImage.setBackgroundResource(R.drawable.style_state_off);
        }
        // switch button listener
        switchButton.setOnClickListener(new ActionClickListener(this, current, 0));

        return convertView;
    }
    public static final int defaultViewType = 0;

}
