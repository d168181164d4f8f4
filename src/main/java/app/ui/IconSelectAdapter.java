/*
 * Shows a fixed list of 60 rows, each pairing an icon with a radio button, for choosing one icon.
 * The checked row is the one whose position equals the shared static selectedIcon. Each icon is
 * looked up by resource name at bind time, and each radio gets its own click listener built from
 * the row position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.example.sanwexs800_v2_sms_intent.R;

public final class IconSelectAdapter extends BaseAdapter {
    /**
     * Static and shared by every adapter instance: it holds the position of the checked row, and
     * getView reads it each time a row is bound.
     */
    public static Integer selectedIcon = 0;
    public final Context context;

    public IconSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // The count is fixed, so positions 0 to 59 are what getAlertLabel and getItemId receive.
        return 60;
    }

    @Override
    public final Object getItem(int position) {
        // Each row is built from its position alone, so there is no item object to return.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its earlier radio state, which is why the checked flag below is set
        // both ways.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_icon_select, parent, false);
        }

        ImageView iconView = (ImageView) convertView.findViewById(R.id.iconView);
        RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);

        radioButton.setChecked(selectedIcon.intValue() == position);

        radioButton.setOnClickListener(new ActionClickListener6(position, 2));

        String drawableName = "@drawable/" + AppHelpers.getAlertLabel(position);
        // A null type with a full "@drawable/name" string resolves inside this app's package;
        // getIdentifier returns 0 when no such name exists.
        int icon = this.context.getResources().getIdentifier(drawableName, null, this.context.getPackageName());

        iconView.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(this.context.getResources(), icon, null));

        return convertView;
    }
}
