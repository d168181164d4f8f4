/*
 * Click handler that lets a user with MainActivity.accessLevel 0 reach the send-confirmation
 * dialog, passing it an empty message. Any other access level gets a long toast saying only
 * managers may call and send SMS. Both switch branches run the same steps, so clickType does not
 * change the outcome.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class PermissionClickListener implements View.OnClickListener {
    public final int clickType;
    public final int permissionCode;
    public final int permissionLevel;
    public PermissionClickListener(int code, int level, int type) {
        clickType = type;
        permissionCode = code;
        permissionLevel = level;
    }

    @Override
    public void onClick(View v) {
        switch (clickType) {
            case 0:
                if (MainActivity.accessLevel == 0) {
                    // String.valueOf on an empty char array yields an empty string.
                    char[] ms = new char[] {};
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(ms));
                } else {
                    Toast.makeText(MainActivity.appContextActivity,
                            R.string.onlyManagersHavePermissionCallAndSms, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                if (MainActivity.accessLevel == 0) {
                    char[] ms = new char[] {};
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(ms));
                } else {
                    Toast.makeText(MainActivity.appContextActivity,
                            R.string.onlyManagersHavePermissionCallAndSms, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
