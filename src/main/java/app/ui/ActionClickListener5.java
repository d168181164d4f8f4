/*
 * Handles taps on the voice-message controls. The constructor used fixes the action. onClick then
 * either sends a true or false flag for VoiceMessageUi.playMode through AppHelpers.sendIndexFlag,
 * or opens a yes/no dialog before deleting. The lock, recording and message-count values are fixed
 * when the listener is built, so a change in any of them needs a new listener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * The two constructors differ only in parameter order. (boolean, boolean, int) sets action 0, the
 * play toggle. (int, boolean, boolean) sets action 1, delete.
 */
public final class ActionClickListener5 implements View.OnClickListener{
    /**
     * These values are set at construction, and onClick never reads the live state again.
     */
    public final boolean isLocked, isRecording;

    /**
     * A count of zero blocks both the true flag and the delete dialog.
     */
    public final int messages;

    /**
     * Any value other than 0 falls to the default branch, so it acts as delete.
     */
    public final int action;// صفر:ضبط جدید؛آغاز یا توقف ضبط
    public ActionClickListener5(boolean isLocked, boolean isRecording,int messages){
        this.action=0;
        this.isLocked=isLocked;
        this.isRecording =isRecording;
        this.messages=messages;
    }
    public ActionClickListener5(int messages, boolean isLocked, boolean isRecording){
        this.action=1;
        this.messages=messages;
        this.isLocked=isLocked;
        this.isRecording=isRecording;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0 -> {
                //صفر:ضبط جدید؛آغاز یا توقف ضبط
                if (MainActivity.deviceOnline) {
                    // While online, a locked control ignores the tap. The toast below is shown
                    // only when offline, whether locked or not.
                    if (!isLocked) {

                        // Recording takes priority and always sends false. With no recording and
                        // zero messages no flag is sent; for example, messages=0 and
                        // isRecording=false do nothing.
                        if (isRecording)
                            AppHelpers.sendIndexFlag(VoiceMessageUi.playMode, false);
                        else if (messages > 0)
                            AppHelpers.sendIndexFlag(VoiceMessageUi.playMode, true);

                    }
                } else
                    Toast.makeText(MainActivity.appContextActivity, R.string.onlyPossibleRecordMassageOnline, Toast.LENGTH_SHORT).show();
            }
            default -> {
                // حذف پیام
                if ((messages > 0) & (!isLocked) & (!isRecording)) {
                    View view5 = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(view5);
                    AlertDialog dialog = builder.create();
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.windowAnimations = R.style.AlertDialogAnimation;
                    dialog.show();
                    TextView textView = (TextView) view5.findViewById(R.id.textView),
                            positiveButton = (TextView) view5.findViewById(R.id.positiveButton), negativeButton = (TextView) view5.findViewById(R.id.negativeButton);

                    textView.setText(R.string.removeMessage);
                    positiveButton.setText(R.string.yes);
                    negativeButton.setText(R.string.no);

                    // Both listeners share this dialog and differ only by the code passed.
                    positiveButton.setOnClickListener(new DialogCancelListener(dialog, 23));

                    negativeButton.setOnClickListener(new DialogCancelListener(dialog, 24));
                }
            }
        }
    }
}
