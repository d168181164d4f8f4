package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class CheckBoxListAdapter extends BaseAdapter {
    public final Context context;
    public static final int ZERO = 0;

    public CheckBoxListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The count comes from savedFlagsA, but the items are managerList followed by userList.
     * If their combined size is smaller than savedFlagsA.length, getItem throws
     * IndexOutOfBoundsException.
     */
    public final int getCount() {
        return SimPageHelper.savedFlagsA.length;
    }

    public final Object getItem(int position) {
        // Managers come first and users follow. With 3 managers, position 4 gives
        // userList.get(1).
        return position < MainActivity.managerList.size() ? MainActivity.managerList.get(position) : MainActivity.userList.get(position - MainActivity.managerList.size());
    }

    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        CheckBox checkBox;
        View convertView = view == null ? LayoutInflater.from(context).inflate(R.layout.item_checkbox_list, parent, false) : view;
        checkBox = convertView.findViewById(R.id.checkBox);
        // The cast uses the same boundary as getItem, so each position's type is fixed by
        // managerList.size().
        checkBox.setText(position < MainActivity.managerList.size() ? ((SecuritySnapshot) getItem(position)).title : ((Schedule) getItem(position)).name);
        checkBox.setChecked(SimPageHelper.savedFlagsA[position]);
        // A new listener is attached on every bind because recycled views would otherwise keep the
        // old position.
        checkBox.setOnClickListener(new MultiClickListener(position, checkBox, 2));

        return convertView;
    }
}
