/*
 * Holds the views of a four-tab control bar plus an account button in static fields, and repaints
 * them from MainActivity state in refresh. The views must be assigned, with all four slots of each
 * array filled, before refresh runs. refresh shows the signed-in account's name and icon, labels
 * and wires the four tabs, and highlights the tab that matches MainActivity.statusCode.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class ControlPanel {

    // Control buttons fields
    public static RelativeLayout panel                  ;
    public static LinearLayout accountButton            ;
    public static ImageView accountIcon                 ;
    public static TextView accountLabel                 ;
    /**
     * The four arrays are parallel: indexes 0 to 2 are the three named modes, and index 3 is the
     * disable tab.
     */
    public static final RelativeLayout[] tabLayouts     = new RelativeLayout[4];
    public static final TextView[] tabLabels            = new TextView[4];
    public static final ImageView[] tabBackgrounds      = new ImageView[4];
    public static final ImageView[] tabLockIcons        = new ImageView[4];

    @SuppressLint({"ResourceAsColor", ""})
    public static void refresh() {

        // Access level 0 looks the account up in managerList by index; any other level looks in
        // userList by id and gets a different icon and tap action.
        if (MainActivity.accessLevel == 0) {
            accountIcon.setBackgroundResource(R.drawable.icon_account_manager_secondary);

            SecuritySnapshot model = null;
            // The linear search stops at the first entry whose key equals accountId. With no
            // match, model is left at the last entry, whose name is then shown, so the list must
            // not be empty.
            for (int i = 0; i < MainActivity.managerList.size(); i++) {
                model = MainActivity.managerList.get(i);

                if (MainActivity.accountId == model.index)
                    break;
            }

            accountLabel.setText(model.title);

            accountButton.setOnClickListener(ClickDispatcher.accountManagerAction);
        } else {
            accountIcon.setBackgroundResource(R.drawable.icon_account_user_secondary);

            Schedule model = null;
            for (int i = 0; i < MainActivity.userList.size(); i++) {
                model = MainActivity.userList.get(i);

                if (MainActivity.accountId == model.id)
                    break;
            }

            accountLabel.setText(model.name);

            accountButton.setOnClickListener(ClickDispatcher.accountUserAction);
        }

        tabLabels[0].setText(MainActivity.armMode1Name);
        tabLabels[1].setText(MainActivity.armMode2Name);
        tabLabels[2].setText(MainActivity.armMode3Name);

        tabLabels[3].setText(R.string.disable);

        // Listeners are rebuilt on every refresh; each tab gets its own index, 0 to 3, together
        // with the constant 13.
        for (int i = 0; i < 4; i++)
            tabLayouts[i].setOnClickListener(new ActionClickListener6(i, 13));


        // Each tab shows a background and lock icon; the tab matching the current status code is highlighted

        // Status 1
        if (MainActivity.statusCode == 1) {
            // statusCode values 1 to 4 highlight tabs 0 to 3 with the on style and a white icon.
            // Any other value, such as 0, leaves all four tabs in the off style.
            tabBackgrounds[0].setBackgroundResource(R.drawable.style_on);
            tabLockIcons[0].setBackgroundResource(R.drawable.icon_lock1_white);
        } else {
            tabBackgrounds[0].setBackgroundResource(R.drawable.style_off);
            tabLockIcons[0].setBackgroundResource(R.drawable.icon_lock1);
        }



        // Status 2
        if (MainActivity.statusCode == 2) {
            tabBackgrounds[1].setBackgroundResource(R.drawable.style_on);
            tabLockIcons[1].setBackgroundResource(R.drawable.icon_lock2_white);
        } else {
            tabBackgrounds[1].setBackgroundResource(R.drawable.style_off);
            tabLockIcons[1].setBackgroundResource(R.drawable.icon_lock2);
        }


        // Status 3
        if (MainActivity.statusCode == 3) {
            tabBackgrounds[2].setBackgroundResource(R.drawable.style_on);
            tabLockIcons[2].setBackgroundResource(R.drawable.icon_lock3_white);
        } else {
            tabBackgrounds[2].setBackgroundResource(R.drawable.style_off);
            tabLockIcons[2].setBackgroundResource(R.drawable.icon_lock3);
        }


        // Status 4: unlocked
        if (MainActivity.statusCode == 4) {
            tabBackgrounds[3].setBackgroundResource(R.drawable.style_on);
            tabLockIcons[3].setBackgroundResource(R.drawable.icon_unlock_white);
        } else {
            tabBackgrounds[3].setBackgroundResource(R.drawable.style_off);
            tabLockIcons[3].setBackgroundResource(R.drawable.icon_unlock);
        }
    }

}
