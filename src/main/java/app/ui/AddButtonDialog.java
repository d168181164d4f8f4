/*
 * Drives a multi-step add-button dialog as a state machine: each call to updateState stores the
 * new state and adjusts one AlertDialog built from layout_add_button_remote_dialog. State 0
 * inflates the layout, keeps its widgets in static fields and shows the dialog. The other states
 * only change the visibility and text of those stored widgets, so state 0 has to run before any of
 * them. States 7, 8 and 100–102 post a follow-up UiActionTask on the calling thread's Looper after
 * a delay, and state 8 also cancels the dialog.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * The static fields below hold views of the current dialog, so the lint warning about keeping a
 * Context in static fields is suppressed.
 */
@SuppressLint("StaticFieldLeak")
public final class AddButtonDialog
{
    /**
     * Last value passed to updateState; 0 to 8 are progress steps, and 100 to 102 are end states
     * that show a cancel or duplicate message.
     */
    public static Integer state;
    public static Integer pendingState;

    /**
     * Created only by state 0 and cancelled by state 8.
     */
    public static AlertDialog dialog;

    public static TextView titleText;
    public static TextView positiveButton;
    public static TextView negativeButton;
    public static TextView detailText;
    public static TextView signalText;
    public static LinearLayout progressBar;
    public static ImageView imageView;
    public static ImageView step2Image;
    public static ImageView step3Image;
    public static LinearLayout stepLayout;
    public static EditText editText;

    /**
     * Set to true on every updateState call; nothing in this class sets it back to false.
     */
    public static boolean showing = false;

    /**
     * At most one branch matches a given value. A value with no branch, such as 9, still runs the
     * title, button text and listener setup at the end.
     */
    public static void updateState(int value)
    {
        showing = true;
        state = value;
        LayoutInflater inflater = LayoutInflater.from(MainActivity.appContextActivity);
        View view = inflater.inflate(R.layout.layout_add_button_remote_dialog, null);

        // Only this branch creates the dialog and fills the widget fields; every other branch
        // reads those fields, so calling first with any other value leaves them null.
        if (state == 0)
        {
            titleText = view.findViewById(R.id.title);
            positiveButton = view.findViewById(R.id.positiveButton);
            negativeButton = view.findViewById(R.id.negativeButton);
            detailText = view.findViewById(R.id.detailText);
            signalText = view.findViewById(R.id.signalText);
            progressBar = view.findViewById(R.id.progressBar);
            imageView = view.findViewById(R.id.imageView);
            stepLayout = view.findViewById(R.id.step);
            step2Image = view.findViewById(R.id.step2);
            step3Image = view.findViewById(R.id.step3);
            editText = view.findViewById(R.id.editText);

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(view);

            dialog = builder.create();
            // The window animation is set through the window attributes before show().
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            // The cancel listener runs when the user cancels the dialog and also when state 8
            // calls dialog.cancel().
            dialog.setOnCancelListener(CancelListener.resetSensorOnCancel);

            // The opening screen shows only the picture, the first detail text and a negative
            // button labelled search.
            editText.setVisibility(View.INVISIBLE);
            stepLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);
            detailText.setText(R.string.addButtonDetail1);
            negativeButton.setText(R.string.search);
        }// if (state == 0)

        if (state == 1)
        {
            // Step 1 shows the step indicator and progress bar, hides the picture and blanks the
            // negative button text.
            stepLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);
            detailText.setText(R.string.addButtonDetail2);
            negativeButton.setText(null);
        }// if (state == 1)


        // States 2 and 3 share this layout and differ only in the frequency string shown,
        // signal315 or signal433.
        if ((state == 2) || (state == 3))
        {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);

            if (state == 2)
                signalText.setText(R.string.signal315);
            else if (state == 3)
                signalText.setText(R.string.signal433);

            detailText.setText(R.string.addButtonDetail3);
            negativeButton.setText(null);
        }// if ((state == 2) || (state == 3))



        if (state == 4)
        {
            progressBar.setVisibility(View.VISIBLE);
            signalText.setVisibility(View.INVISIBLE);
            detailText.setText(R.string.addButtonDetail4);
            negativeButton.setText(null);

            // Marks the second step as reached, and state 6 marks the third; nothing in this class
            // clears these marks.
            step2Image.setBackgroundResource(R.drawable.icon_circle_selected);
        }// if (state == 4)



        if (state == 5)
        {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.signalMatched);
            // State 5 reuses addButtonDetail3 from states 2 and 3 but shows signalMatched instead
            // of a frequency.
            detailText.setText(R.string.addButtonDetail3);
            negativeButton.setText(null);
        }// if (state == 5)




        if (state == 6)
        {
            progressBar.setVisibility(View.VISIBLE);
            signalText.setVisibility(View.INVISIBLE);
            detailText.setText(R.string.addButtonDetail5);
            negativeButton.setText(null);

            step3Image.setBackgroundResource(R.drawable.icon_circle_selected);
        }// if (state == 6)


        if (state == 7)
        {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.confirmed);
            detailText.setText(null);
            negativeButton.setText(null);

            Handler optionActionDelayHandler1 = new Handler();
            // The confirmed message stays on screen for 1500 ms before TASK_23 runs.
            optionActionDelayHandler1.postDelayed(UiActionTask.TASK_23, 1500);
        }// if (state == 7)

        if (state == 8)
        {
            // Cancelling fires CancelListener.resetSensorOnCancel, registered in state 0, and
            // TASK_24 follows 500 ms later.
            dialog.cancel();

            Handler optionActionDelayHandler2 = new Handler();
            optionActionDelayHandler2.postDelayed(UiActionTask.TASK_24, 500);
        }// if (state == 8)

        // States 100, 101 and 102 each show one message, clear the detail text and post TASK_25,
        // TASK_26 or TASK_27 after 2000 ms.
        if (state == 100)
        {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.cancelOperation);
            detailText.setText(null);

            Handler optionActionDelayHandler2 = new Handler();
            optionActionDelayHandler2.postDelayed(UiActionTask.TASK_25, 2000);
        }// if (state == 100)


        if (state == 101)
        {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.duplicateButton);
            detailText.setText(null);

            Handler optionActionDelayHandler2 = new Handler();
            optionActionDelayHandler2.postDelayed(UiActionTask.TASK_26, 2000);
        }// if (state == 101)


        if (state == 102)
        {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.duplicateSensor);
            detailText.setText(null);

            Handler optionActionDelayHandler2 = new Handler();
            optionActionDelayHandler2.postDelayed(UiActionTask.TASK_27, 2000);
        }// if (state == 102)

        // Runs after every state, including 8, so the title, the cancel label and both click
        // listeners are set again on each call.
        titleText.setText(R.string.addNewButton);
        positiveButton.setText(R.string.cancel);

        positiveButton.setOnClickListener(ButtonActions.CANCEL_OPTION);
        negativeButton.setOnClickListener(ButtonActions.ITEM_ACTION);
    }// updateState

}// AddButtonDialog
