/*
 * Click handler for a row of the scenario list, with mode choosing one of two actions. Mode 0
 * toggles the row's program by building a four-char command and passing it to the send-confirm
 * dialog when access is allowed. It then clears two ScenarioRunner flags. Any other mode opens a
 * non-cancelable confirm dialog, kept in ScenarioAdapter.dialog. Its yes button runs the program
 * through OptionClickListener mode 0, and its no button uses the shared cancel action.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;

public final class ItemClickListener implements View.OnClickListener {

    public final  ScenarioAdapter adapter;
    public final  int position;
    /**
     * 0 selects the enable toggle; any other value selects the run-confirm dialog.
     */
    public final  int mode;

    public ItemClickListener(ScenarioAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:

                Program program = (Program) adapter.getItem(position);
                int code = program.id;
                Boolean isDisable = !program.enabled;
                // Without access the click does nothing: no command is offered and the
                // ScenarioRunner flags keep their values.
                if(AppHelpers.isAccessAllowed("myAccountAccessEditScenario")) {
                    // The last char is the new state, the inverse of enabled: 1 enables, 0 disables. The
                    // code cast keeps its low 16 bits.
                    char[] programface = new char[]{0x15, 0x18, (char) code, (char) (isDisable.booleanValue() ? 1 : 0)};
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(programface));
                    ScenarioRunner.scenarioListComplete = ScenarioRunner.scenarioListStarted = Boolean.FALSE;
                }
                return;
            default:
                ScenarioAdapter adapter = this.adapter;
                Program selectedProgram = (Program) adapter.getItem(position);

                View menuView = LayoutInflater.from(adapter.context).inflate(R.layout.layout_simple_dialog_2, null);
                AlertDialog.Builder builder_2 = new AlertDialog.Builder(adapter.context);

                builder_2.setView(menuView);

                // Stored in a static field so OptionClickListener can cancel it later; each click
                // replaces the previous reference.
                ScenarioAdapter.dialog = builder_2.create();
                // 获取弹窗属性 设置动画
                WindowManager.LayoutParams attribute = ScenarioAdapter.dialog
                        .getWindow()
                        .getAttributes();
                // The animation is set on the attributes before show(), so it applies when the
                // dialog appears.
                attribute.windowAnimations = R.style.AlertDialogAnimation;

                // 不可以被取消
                ScenarioAdapter.dialog
                        .setCancelable(false);

                ScenarioAdapter.dialog
                        .show();

                TextView nameText = (TextView) menuView.findViewById(R.id.nameText);

                TextView msgText = (TextView) menuView.findViewById(R.id.messageText);

                TextView op = (TextView) menuView.findViewById(R.id.positiveButton);

                TextView no = (TextView) menuView.findViewById(R.id.negativeButton);

                // The name is padded with one space on each side.
                nameText.setText(" " + selectedProgram.name + " ");

                msgText.setText(R.string.toRun);

                op.setText(R.string.yes);

                no.setText(R.string.no);

                // Yes runs the selected program through OptionClickListener mode 0.
                op.setOnClickListener(new OptionClickListener(selectedProgram,0));

                no.setOnClickListener(ClickDispatcher.cancelDialogAction);
                return;
        }
    }
}
