/*
 * Builds and shows the dialog for adding a manager or editing one, chosen by id. An id of -1 means
 * a new entry; any other id selects the entry in MainActivity.managerList with that index. The
 * six-slot enabledStates array is filled as a working copy of the entry's flags, and
 * currentManager keeps the entry found; both are static and stay set after the dialog is shown.
 * Saving goes through CommandClickListener with the name, phone and warning views. Cancelling goes
 * through ButtonActions.CANCEL_O3, and the test rows go through ActionClickListener2 with the same
 * id.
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
public final class ManagerDialog
{
    public static AlertDialog dialog;
    public static RelativeLayout rootLayout;
    public static SecuritySnapshot currentManager;

    /**
     * Working copy of six flags; a new manager starts with only slots 0 and 1 set to true.
     */
    public static final boolean[] enabledStates = new boolean[6];

    @SuppressLint("SetTextI18n")
    public static void showManagerDialog(Integer id)
    {
        // id is an Integer compared with an int, so it is unboxed here and a null id throws
        // NullPointerException.
        boolean isNew = (id == -1);

        if (isNew)
        {
            for (int i = 0; i < 6; i++) enabledStates[i] = (i == 0 || i == 1);
        }// if (isNew)
        else
        {
            // Linear search by index. If no entry matches, the loop ends with currentManager set
            // to the last element, and with an empty list it keeps its previous value.
            for (int i = 0; i < MainActivity.managerList.size(); i++)
            {
                currentManager = MainActivity.managerList.get(i);
                if (currentManager.index == id)
                    break;
            }// for i
            // Copies currentManager.flags.length entries, so more than six flags would throw
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(currentManager.flags, 0, enabledStates, 0, currentManager.flags.length);
        }// else

        LayoutInflater inflater = LayoutInflater.from(MainActivity.appContextActivity);
        View view = inflater.inflate(R.layout.layout_set_manager_dialog, null);

        TextView titleText = view.findViewById(R.id.title);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        EditText editName = view.findViewById(R.id.managerEditName);
        EditText managerPhone = view.findViewById(R.id.managerEditPhoneNumber);
        RelativeLayout relativeLayoutCallAndSms = view.findViewById(R.id.relativeLayoutCallAndSmsReceive);
        RelativeLayout relativeLayoutTestCall = view.findViewById(R.id.relativeLayoutTestCall);
        RelativeLayout relativeLayoutTestSms = view.findViewById(R.id.relativeLayoutTestSms);
        TextView warningPleaseEnterName = view.findViewById(R.id.warningPleaseEnterName);
        ImageView imageTestCall= view.findViewById(R.id.imageTestCall);
        ImageView imageTestSms = view.findViewById(R.id.imageTestSms);
        TextView textTestCall = view.findViewById(R.id.textTestCall);
        TextView textTestSms = view.findViewById(R.id.textTestSms);

        // the empty name warning is hidden at start
        warningPleaseEnterName.setVisibility(View.GONE);

        if (isNew)
        {
            // For a new entry, the test call and test SMS rows are disabled and drawn with the off
            // icons and the disabled colour.
            relativeLayoutTestCall.setEnabled(false);
            relativeLayoutTestSms.setEnabled(false);

            textTestCall.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorIconDisable));
            textTestSms.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorIconDisable));

            imageTestCall.setBackgroundResource(R.drawable.icon_call_off);
            imageTestSms.setBackgroundResource(R.drawable.icon_email_off);
        }// if (isNew)
        else
        {
            editName.setText(currentManager.title);
            // The stored label is shown with a leading "+", so a label of 4912345 appears as
            // +4912345.
            managerPhone.setText("+" + currentManager.label);

            imageTestCall.setBackgroundResource(R.drawable.icon_call);
            imageTestSms.setBackgroundResource(R.drawable.icon_email);
        }// else

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);

        builder.setView(view);

        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();

        // The title and positive button text are set after show(): an edit shows the manager's
        // title and OK, and a new entry shows newManager and add.
        if (!isNew)
        {
            titleText.setText(currentManager.title);
            positiveButton.setText(R.string.ok);
        }// if (!isNew)
        else
        {
            titleText.setText(R.string.newManager);
            positiveButton.setText(R.string.add);
        }// else
        negativeButton.setText(R.string.cancel);

        // The final 0 selects the listener type, and isNew is passed along with the three views.
        positiveButton.setOnClickListener(new CommandClickListener(editName, warningPleaseEnterName, managerPhone, isNew,0));
        negativeButton.setOnClickListener(ButtonActions.CANCEL_O3);


        // The click_effect backgrounds are applied only from API 21 onward.
        if (MainActivity.sdkVersion >= 21)
        {
            relativeLayoutCallAndSms.setBackgroundResource(R.drawable.click_effect);
            relativeLayoutTestCall.setBackgroundResource(R.drawable.click_effect);
            relativeLayoutTestSms.setBackgroundResource(R.drawable.click_effect);
        }// if (sdkVersion >= 21)

        // test call and test sms listeners
        relativeLayoutTestCall.setOnClickListener(new ActionClickListener2(id, 0));
        // Both test listeners get the same id, which is -1 for a new entry.
        relativeLayoutTestSms.setOnClickListener(new ActionClickListener2(id, 1));

        relativeLayoutCallAndSms.setOnClickListener(ButtonActions.CLICK_MAIN_SECOND);

    }// showManagerDialog
}// ManagerDialog
