/*
 * Builds two near-identical dialogs that test calling or texting one saved account. Each call
 * inflates the shared layout and shows the dialog. It then fills the title, icon, button labels
 * and the entry's name and number, binds the close and action buttons, and sets showing to true.
 * The two differ in strings, icon, cancel listener, the DialogCancelListener mode (21 or 22), and
 * the last PermissionClickListener argument (0 for call, 1 for SMS).
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Call and SMS test dialogs share one layout. actionButton and statusText are static, and each
 * call overwrites them with the newest dialog's views.
 */
@SuppressLint("StaticFieldLeak")
public final class TestDialogs {

    /**
     * Both dialog methods set this to true as their last step; nothing in this class sets it back
     * to false.
     */
    public static boolean showing;
    public static TextView actionButton;
    public static TextView statusText;

    // TESTE DE LIGACAO .......................................................................
    @SuppressLint("SetTextI18n")
    public static void showTestCallDialog(int listType, int itemIndex) {

        // Inflated with no parent; the builder's setView attaches it to the dialog.
        View v1 = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_test_call_account_dialog, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.appContextActivity);
        alertDialogBuilder.setView(v1);

        AlertDialog alertDialog = alertDialogBuilder.create();
        // The window animation is set before show() so the dialog opens with AlertDialogAnimation.
        // getWindow() has a value once create() has run.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;

        alertDialog.show();

        actionButton = v1.findViewById(R.id.negativeButton);
        statusText = v1.findViewById(R.id.textView);
        TextView buttonClose = v1.findViewById(R.id.positiveButton);
        TextView mainTitle = v1.findViewById(R.id.title);
        ImageView mainImage = v1.findViewById(R.id.imageView);
        mainTitle.setText(R.string.testCallTheAccount);
        mainImage.setBackgroundResource(R.drawable.icon_call);
        buttonClose.setText(R.string.close);
        actionButton.setText(R.string.call);
        // listType 0 reads title from managerList and 1 reads name from userList; any other
        // value leaves the layout's default text. The number gets a "+" prefix.
        if(listType == 0) {
            // itemIndex must be a valid position in managerList; otherwise get() throws
            // IndexOutOfBoundsException.
            SecuritySnapshot arrayItem = MainActivity.managerList.get(itemIndex);
            statusText.setText(arrayItem.title + "\n+" + arrayItem.label);
        }
        else if(listType == 1) {
            Schedule arrayItem = MainActivity.userList.get(itemIndex);
            statusText.setText(arrayItem.name + "\n+" + arrayItem.number);
        }

        // Cancelling the call dialog runs clearSensorOnCancel, while the SMS dialog uses
        // clearFlagOnCancel.
        alertDialog.setOnCancelListener(CancelListener.clearSensorOnCancel);
        buttonClose.setOnClickListener(new DialogCancelListener(alertDialog, 21));
        // PermissionClickListener receives the list type, the item index and 0, which marks the
        // call test.
        actionButton.setOnClickListener(new PermissionClickListener(listType, itemIndex,0));

        showing = true;
    }

    // TESTE DE MENSAGEM .......................................................................
    @SuppressLint("SetTextI18n")
    public static void showTestSmsDialog(int listType, int itemIndex) {

        View v1 = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_test_call_account_dialog, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.appContextActivity);
        alertDialogBuilder.setView(v1);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;

        alertDialog.show();

        actionButton = v1.findViewById(R.id.negativeButton);
        statusText = v1.findViewById(R.id.textView);
        TextView buttonClose = v1.findViewById(R.id.positiveButton);
        TextView mainTitle = v1.findViewById(R.id.title);
        ImageView mainImage = v1.findViewById(R.id.imageView);
        mainTitle.setText(R.string.testSmsTheAccount);
        mainImage.setBackgroundResource(R.drawable.icon_email);
        buttonClose.setText(R.string.close);
        actionButton.setText(R.string.send);
        // Same list rule as the call dialog: 0 reads managerList, 1 reads userList, and any other
        // value keeps the layout's text.
        if(listType == 0) {
            SecuritySnapshot arrayItem = MainActivity.managerList.get(itemIndex);
            statusText.setText(arrayItem.title + "\n+" + arrayItem.label);
        }
        else if(listType == 1) {
            Schedule arrayItem = MainActivity.userList.get(itemIndex);
            statusText.setText(arrayItem.name + "\n+" + arrayItem.number);
        }

        alertDialog.setOnCancelListener(CancelListener.clearFlagOnCancel);
        buttonClose.setOnClickListener(new DialogCancelListener(alertDialog, 22));
        // The final 1 marks the SMS test; the list type and index are passed on unchanged.
        actionButton.setOnClickListener(new PermissionClickListener(listType, itemIndex,1));

        showing = true;
    }

}
