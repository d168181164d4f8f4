/*
 * Builds and shows the add/edit user dialog and loads six access flags and six receive flags into
 * static arrays shared across the package. A userId of -1 means a new user with default flags. Any
 * other id selects the matching entry of MainActivity.userList as selectedUser and copies its
 * flags. The positive button gets a CommandClickListener, the two test rows get
 * ActionClickListener2 with the same userId, and the two setting rows get shared
 * ButtonClickListener instances.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class UserDialog {
    public static RelativeLayout layout;
    public static AlertDialog dialog;
    public static Schedule selectedUser;
    /**
     * Working copies for the open dialog, filled to length 6 by both loops. selectedUser's arrays
     * must have at most 6 entries or arraycopy throws.
     */
    public static final boolean[] accessFlags = new boolean[6];
    public static final boolean[] receiveFlags = new boolean[6];

    @SuppressLint("SetTextI18n")
    public static void showUserDialog(Integer userId) {
        // -1 marks a new user, and because userId is an Integer the comparison unboxes it.
        boolean newUser = userId == -1;
        if (newUser) {
            for (int i = 0; i < 6; i++) {
                // New users start with access flags 0 and 1 set and the other four clear.
                accessFlags[i] = i == 0 || i == 1;
            }
            for (int i = 0; i < 6; i++) {
                // Receive flags 0, 1 and 2 start set and the other three clear.
                receiveFlags[i] = i == 0 || i == 1 || i == 2;
            }
        } else {
            int i = 0;
            // A linear search that assigns each visited entry to selectedUser and stops when the
            // id matches, leaving selectedUser on that entry.
            while (i < MainActivity.userList.size() && ((selectedUser = MainActivity.userList.get(i)).id != userId)) {
                i++;
            }
            // The flags are copied element by element, so later writes to these arrays leave
            // selectedUser's own arrays untouched.
            System.arraycopy(selectedUser.accessFlags, 0, accessFlags, 0, selectedUser.accessFlags.length);
            System.arraycopy(selectedUser.receiveFlags, 0, receiveFlags, 0, selectedUser.receiveFlags.length);
        }
        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_user_dialog, null);
        TextView title = view.findViewById(R.id.title);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        EditText editUserName = view.findViewById(R.id.managerEditName);
        EditText editUserPhoneNumber = view.findViewById(R.id.managerEditPhoneNumber);
        RelativeLayout relativeLayoutCallAndSmsReceive = view.findViewById(R.id.relativeLayoutCallAndSmsReceive);
        RelativeLayout relativeLayoutAccess = view.findViewById(R.id.relativeLayoutAccess);
        RelativeLayout relativeLayoutTestCall = view.findViewById(R.id.relativeLayoutTestCall);
        RelativeLayout relativeLayoutTestSms = view.findViewById(R.id.relativeLayoutTestSms);
        TextView warningPleaseEnterName = view.findViewById(R.id.warningPleaseEnterName);
        ImageView imageTestCall = view.findViewById(R.id.imageTestCall);
        ImageView imageTestSms = view.findViewById(R.id.imageTestSms);
        TextView textTestCall = view.findViewById(R.id.textTestCall);
        TextView textTestSms = view.findViewById(R.id.textTestSms);
        warningPleaseEnterName.setVisibility(View.GONE);
        // A new user has no saved entry, so both test rows are disabled and greyed out with the
        // off icons.
        if (newUser) {
            relativeLayoutTestCall.setEnabled(false);
            relativeLayoutTestSms.setEnabled(false);
            textTestCall.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorIconDisable));
            textTestSms.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorIconDisable));
            imageTestCall.setBackgroundResource(R.drawable.icon_call_off);
            imageTestSms.setBackgroundResource(R.drawable.icon_email_off);
        } else {
            editUserName.setText(selectedUser.name);
            // The stored number is shown with a leading plus sign.
            editUserPhoneNumber.setText("+" + selectedUser.number);
            imageTestCall.setBackgroundResource(R.drawable.icon_call);
            imageTestSms.setBackgroundResource(R.drawable.icon_email);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        // The dialog is shown before its title and buttons are set, and the views found above
        // still update after show.
        dialog.show();
        int positiveLabelId;
        if (!newUser) {
            title.setText(selectedUser.name);
            positiveLabelId = R.string.ok;
        } else {
            title.setText(R.string.newUser);
            positiveLabelId = R.string.add;
        }
        positiveButton.setText(positiveLabelId);
        negativeButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(new CommandClickListener(editUserName, warningPleaseEnterName, editUserPhoneNumber, newUser, 1));
        negativeButton.setOnClickListener(ButtonClickListener.dismissFirstDialog);
        if (MainActivity.sdkVersion >= 21) {
            relativeLayoutCallAndSmsReceive.setBackgroundResource(R.drawable.click_effect);
            relativeLayoutAccess.setBackgroundResource(R.drawable.click_effect);
            relativeLayoutTestCall.setBackgroundResource(R.drawable.click_effect);
            relativeLayoutTestSms.setBackgroundResource(R.drawable.click_effect);
        }
        // Both test rows receive userId, which is -1 for a new user, even though those rows are
        // disabled in that case.
        relativeLayoutTestCall.setOnClickListener(new ActionClickListener2(userId, 6));
        relativeLayoutTestSms.setOnClickListener(new ActionClickListener2(userId, 7));
        relativeLayoutCallAndSmsReceive.setOnClickListener(ButtonClickListener.clickAnimationOne);
        relativeLayoutAccess.setOnClickListener(ButtonClickListener.clickAnimationTwo);
    }
}
