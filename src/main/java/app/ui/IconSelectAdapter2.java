/*
 * Adapter for a 33-row grid of icons, each with a radio button, where a row is checked when its
 * position equals the shared static selectedIndex. getView reuses or inflates the row layout and
 * sets the check state. It attaches a click listener carrying the row position. It then loads the
 * icon by building a drawable resource name from AppHelpers.getScheduleLabel(position).
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.res.ResourcesCompat;

import com.example.sanwexs800_v2_sms_intent.R;

public final class IconSelectAdapter2 extends BaseAdapter {

    /**
     * Static, so every instance and any other class read and write one selection; getView unboxes
     * it for the comparison, so it must hold a value before rows are drawn.
     */
    public static Integer selectedIndex;
    public final Context context;

    public IconSelectAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is fixed, so getScheduleLabel must yield a drawable name for every
        // position from 0 to 32.
        return 33;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item objects; callers use the position or getItemId, which is the
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the row's layout params
            // without adding it; a recycled convertView skips this and is fully rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_icon_select, parent, false);
        }

        ImageView imageViewIcon = convertView.findViewById(R.id.iconView);
        RadioButton radioButtonSelect = convertView.findViewById(R.id.radioButton);

        boolean isChecked;
        if(selectedIndex == position) {
            isChecked = true;
        }
        else {
            isChecked = false;
        }

        radioButtonSelect.setChecked(isChecked);
        // A new listener is set on every bind, so a recycled row never keeps the position of the
        // row it showed before.
        radioButtonSelect.setOnClickListener(new ActionClickListener6(position, 3));

        // Resolve the icon drawable for this position by its resource name
        String iconName = "@drawable/" + AppHelpers.getScheduleLabel(position);
        // getIdentifier returns 0 when no drawable has that name in the app package.
        int resourceId = context.getResources().getIdentifier(iconName, null, context.getPackageName());
        Drawable icon = ResourcesCompat.getDrawable(context.getResources(), resourceId, null);
        imageViewIcon.setImageDrawable(icon);

        return convertView;
    }
}
