/*
 * Runs one deferred UI step on the main activity, chosen by the action code. Code 0 selects
 * item_1, shows the page and posts code 2 for 50 ms later. Code 2, or any other unlisted code,
 * sets currentState and shows the page again. Code 1 resets the update button and opens a
 * two-button dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DelayedActionRunnable implements Runnable{
    public final MainActivity activity;

    public final int action;
    public DelayedActionRunnable(MainActivity activity,int action){
        this.action=action;
        this.activity=activity;
    }

    @Override
    public void run() {
        switch(action){
            case 0->{
                activity.currentItem = "item_1";
                activity.showSelectedPage();// انتخاب صفحه مورد نظر

                // Handler() binds to the current thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(new DelayedActionRunnable(activity,2), 50);
            }

            case 1->{
                MainActivity.updateButton.setBackgroundResource(R.drawable.frame_floating_button);

                View view = LayoutInflater.from(activity).inflate(R.layout.layout_question_updates_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();

                TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton),
                        negativeButton = (TextView) view.findViewById(R.id.negativeButton);

                positiveButton.setText(R.string.receiveState);
                negativeButton.setText(R.string.cancel);

                // Both buttons get the same dialog; only codes 6 and 7 tell their handlers apart.
                positiveButton.setOnClickListener(new DialogCancelListener2(dialog,6));
                negativeButton.setOnClickListener(new DialogCancelListener2(dialog,7));
            }

            // Also catches any code other than 0 and 1.
            default->{
                MainActivity.currentState="aaa";
                activity.showSelectedPage();
            }
        }
    }
}
