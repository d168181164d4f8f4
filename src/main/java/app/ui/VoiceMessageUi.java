/*
 * Shows the voice message page and a dialog to record, play or delete one of two messages. The
 * page lists the length of each message and opens the dialog through its row listeners.
 * showVoiceDialog builds the dialog once and keeps its views in static fields. On every call it
 * redraws the dialog from playMode (1 for the security message, 2 for the fire alarm message), the
 * playing and recording flags and playPosition. It then attaches new listeners that carry that
 * snapshot, so it must be called again whenever any of these values change.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class VoiceMessageUi {
    /**
     * voiceDialogBuilt is set after the first showVoiceDialog call so the dialog is built only
     * once; the other flags hold play and record activity for the security message (no prefix) and
     * the fire message.
     */
    public static boolean voiceDialogBuilt, playing, firePlaying, recording, fireRecording;
    public static TextView titleView, closeButton, timeView, detailView;
    public static SeekBar playSeekBar;
    public static ImageView playButton, recordButton, deleteButton;
    public static AlertDialog voiceDialog;
    /**
     * playMode picks the message shown in the dialog; playPosition holds the elapsed seconds shown
     * while playing or recording.
     */
    public static int playMode, playPosition;

    @SuppressLint({"SetTextI18n","InflateParams"})
    public static void showVoiceMessagePage() {
        // Views are inflated only when coming from another page; when the state is already "vm",
        // the current views are refreshed in place.
        if (!MainActivity.currentState.equals("vm")) {
            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_include_detail, null);
            // The title frame is cleared first, so only this page's title is shown.
            MainActivity.titleFrame.removeAllViews();
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);
            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_security_edit_voice_file, null);
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);
        }
        TextView titleText = MainActivity.currentTitleView.findViewById(R.id.titleText1);
        RelativeLayout relativeLayout1 = MainActivity.currentPageView.findViewById(R.id.relativeLayout1);
        RelativeLayout relativeLayout2 = MainActivity.currentPageView.findViewById(R.id.relativeLayout2);
        TextView voiceDetail1 = MainActivity.currentPageView.findViewById(R.id.voiceDetail1);
        TextView voiceDetail2 = MainActivity.currentPageView.findViewById(R.id.voiceDetail2);
        titleText.setText(R.string.recordMessage);
        // A length of zero seconds means no message is stored.
        if (MainActivity.voice1Seconds == 0) {
            voiceDetail1.setText(R.string.noMessage);
        } else {
            // The length is shown as 00 minutes and padded seconds: 7 gives "00:07" and 42 gives
            // "00:42".
            voiceDetail1.setText((MainActivity.voice1Seconds < 10 ? "00:0" : "00:") + MainActivity.voice1Seconds);
        }
        if (MainActivity.voice2Seconds == 0) {
            voiceDetail2.setText(R.string.noMessage);
        } else {
            voiceDetail2.setText((MainActivity.voice2Seconds < 10 ? "00:0" : "00:") + MainActivity.voice2Seconds);
        }
        if (MainActivity.sdkVersion >= 21) {
            relativeLayout1.setBackgroundResource(R.drawable.click_effect);
            relativeLayout2.setBackgroundResource(R.drawable.click_effect);
        }
        relativeLayout1.setOnClickListener(ButtonClickListener.clickAnimationFive);
        relativeLayout2.setOnClickListener(ButtonClickListener.clickAnimationDefault);
        MainActivity.currentState = "vm";
    }

    @SuppressLint({"ClickableViewAccessibility","SetTextI18n"})
    public static void showVoiceDialog() {
        // These locals shadow the recording field and hold the flags for whichever message
        // playMode picks; if playMode is neither 1 nor 2, they stay false with a length of 0.
        boolean playingA = false, recording = false;
        int totalPlayTime = 0;
        if (!voiceDialogBuilt) {
            @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_voice_dialog, null);
            titleView = dialogView.findViewById(R.id.title);
            closeButton = dialogView.findViewById(R.id.positiveButton);
            timeView = dialogView.findViewById(R.id.textTime);
            detailView = dialogView.findViewById(R.id.textDetail);
            playSeekBar = dialogView.findViewById(R.id.playTime);
            playButton = dialogView.findViewById(R.id.playButton);
            recordButton = dialogView.findViewById(R.id.recordButton);
            deleteButton = dialogView.findViewById(R.id.deleteButton);

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(dialogView);
            voiceDialog = builder.create();
            voiceDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            // The dialog cannot be dismissed with the back key or an outside tap; it closes
            // through the listener on closeButton.
            voiceDialog.setCancelable(false);
            voiceDialog.show();
        }
        playSeekBar.setOnTouchListener(NoOpTouchListener.INSTANCE);
        if (playMode == 1) {
            playingA = playing;
            recording = VoiceMessageUi.recording;
            totalPlayTime = MainActivity.voice1Seconds;
            titleView.setText(R.string.securityVoiceMassage);
            detailView.setText(R.string.voicePlayWhenSecurity);
        } else if (playMode == 2) {
            playingA = firePlaying;
            recording = fireRecording;
            totalPlayTime = MainActivity.voice2Seconds;
            titleView.setText(R.string.fireAlarmVoiceMassage);
            detailView.setText(R.string.voicePlayWhenFireAlarm);
        }
        // While playing or recording, the time shows the elapsed playPosition, so 5 shows "00:05".
        // Otherwise it shows the total length, or noMessage with the bar hidden when the length is
        // 0.
        if (playingA | recording) {
            playSeekBar.setVisibility(View.VISIBLE);
            timeView.setText(playPosition < 10 ? "00:0" + playPosition : "00:" + playPosition);
        } else {
            if (totalPlayTime == 0) {
                playSeekBar.setVisibility(View.GONE);
                timeView.setText(R.string.noMessage);
            } else {
                playSeekBar.setVisibility(View.VISIBLE);
                timeView.setText(totalPlayTime < 10 ? "00:0" + totalPlayTime : "00:" + totalPlayTime);
            }
        }
        // Play is shown greyed when there is no message or while recording. While playing, the
        // bar's maximum is the total length and its progress is the position, so a 12-second
        // message at 4 seconds is one third full.
        if (totalPlayTime == 0 | recording) {
            playButton.setBackgroundResource(R.drawable.icon_play_reactive);
        } else {
            if (playingA) {
                playSeekBar.setMax(totalPlayTime);
                playSeekBar.setProgress(playPosition);
                playButton.setBackgroundResource(R.drawable.icon_stop);
                detailView.setText(R.string.playingFromDeviceSpeaker);
            } else {
                playButton.setBackgroundResource(R.drawable.icon_play);
                playSeekBar.setProgress(0);
            }
        }
        if (playingA) {
            recordButton.setBackgroundResource(R.drawable.icon_start_record_reactive);
        } else {
            if (recording) {
                // This overrides the VISIBLE set above, so the bar is never shown while recording.
                playSeekBar.setVisibility(View.GONE);
                recordButton.setBackgroundResource(R.drawable.icon_stop_record);
                detailView.setText(R.string.recordingFromDeviceMicrophone);
            } else {
                recordButton.setBackgroundResource(R.drawable.icon_start_record);
            }
        }
        // Delete is active only when a message exists and nothing is playing or recording.
        if (totalPlayTime == 0 | playingA | recording) {
            deleteButton.setBackgroundResource(R.drawable.icon_delete_reactive);
        } else {
            deleteButton.setBackgroundResource(R.drawable.icon_delete);
        }
        // New listeners are made on each call so they hold the current flags and length; note that
        // the play and delete listeners take the same values in different argument orders.
        playButton.setOnClickListener(new ActionClickListener5(recording, playingA, totalPlayTime));
        recordButton.setOnClickListener(new RecordButtonListener(recording, playingA, 0));
        deleteButton.setOnClickListener(new ActionClickListener5(totalPlayTime, playingA, recording));
        closeButton.setText(R.string.close);
        closeButton.setOnClickListener(new RecordButtonListener(playingA, recording, 1));
        // Set last, so later calls skip building and reuse the stored views and dialog.
        voiceDialogBuilt = true;
    }

}
