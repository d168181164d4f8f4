/*
 * Handles clicks in the voice-message flow; the constructor's int picks one of two behaviours. In
 * mode 0, a recording sends the play mode through AppHelpers.sendIndexAndClear. With neither flag
 * set, a prompt dialog appears with cancel and continue buttons. Any other mode first closes
 * VoiceMessageUi.voiceDialog and then sends according to the two flags.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class RecordButtonListener implements View.OnClickListener {
    /**
     * Assigned from the constructor's isRecording and canRecord arguments in that order.
     */
    public final boolean recording, pending;
    public final int mode;

    public RecordButtonListener(boolean isRecording, boolean canRecord, int k) {
        mode = k;
        recording = isRecording;
        pending = canRecord;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final boolean recorded = recording, pending = this.pending;
                // In mode 0, recording = false with pending = true does nothing.
                if (recorded) {
                    AppHelpers.sendIndexAndClear(VoiceMessageUi.playMode,false);
                } else if (!pending) {
                    // SHOW RECORDING ALERT MESSAGE
                    View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_press_record_button_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    dialog.show();

                    TextView textView = dialogView.findViewById(R.id.textView);
                    TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = dialogView.findViewById(R.id.negativeButton);

                    textView.setText(R.string.NowSelectYourRecordingOptionAndLeaveYourMessageAfterHearingTheBeep);
                    positiveButton.setText(R.string.cancel);
                    negativeButton.setText(R.string.Continue);

                    // The button labelled Continue gets code 25 and the one labelled cancel gets
                    // code 26. The labels follow these codes, not the view ids.
                    negativeButton.setOnClickListener(new DialogCancelListener(dialog, 25));
                    positiveButton.setOnClickListener(new DialogCancelListener(dialog, 26));

                }
                break;
            default:
                final boolean recording = this.recording, recordPending = this.pending;

                // Clearing voiceDialogBuilt before the cancel marks the stored dialog as unbuilt
                // for any code that rebuilds it later.
                VoiceMessageUi.voiceDialogBuilt = false;
                VoiceMessageUi.voiceDialog.cancel();

                // Both sends may run, sendIndexFlag first, when both flags are true. With neither
                // flag set, this branch only closes the dialog.
                if (recording) AppHelpers.sendIndexFlag(VoiceMessageUi.playMode,false);
                if (recordPending) AppHelpers.sendIndexAndClear(VoiceMessageUi.playMode,false);
                break;
        }
    }
}
