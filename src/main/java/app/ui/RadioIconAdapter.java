/*
 * Supplies list rows for the entries of MainActivity.filteredButtonList, each row a radio button
 * with a label and an icon. getView reuses convertView when one is given, resolves the icon by
 * name each time a row is drawn, and hands clicks to a MultiClickListener built for that entry and
 * position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import androidx.core.content.res.ResourcesCompat;

/**
 * Rows mirror MainActivity.filteredButtonList. The checked row is the static selectedIndex, which every
 * instance of this adapter shares.
 */
public final class RadioIconAdapter extends BaseAdapter {

    public final Context context;
    public static Integer pendingIndex;
    public static Integer selectedIndex;
    /**
     * index and resourceId are rewritten for every row drawn, so after a pass they hold the last
     * row's values.
     */
    public int resourceId;
    public String index;

    public RadioIconAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return MainActivity.filteredButtonList.size();
    }

    @Override
    public Object getItem(int position) {
        return MainActivity.filteredButtonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_radiobutton_include_image_list, parent, false);
        }

        OptionEntry item = (OptionEntry) getItem(position);
        RadioButton radioButton = convertView.findViewById(R.id.radioButton);
        ImageView imageIcon = convertView.findViewById(R.id.icon);

        radioButton.setText(item.label);
        // The drawable name comes from AppHelpers.getAlertLabel. getIdentifier returns 0 when no
        // drawable has that name.
        index = "@drawable/" + AppHelpers.getAlertLabel(item.index);
        resourceId = context.getResources().getIdentifier(index, null, context.getPackageName());
        imageIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), resourceId, null));
        radioButton.setOnClickListener(new MultiClickListener(item, position, 1));
        // selectedIndex is unboxed for this comparison, so it must be set before any row is drawn;
        // a null value throws here.
        radioButton.setChecked(position == selectedIndex);
        return convertView;
    }
}
