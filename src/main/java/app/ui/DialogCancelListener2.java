package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.core.PermissionRequester;
import com.example.sanwexs800_v2.MainActivity;

public final class DialogCancelListener2 implements android.view.View.OnClickListener {

    public final int caseId;
    public final android.app.AlertDialog dialog;

    public DialogCancelListener2(AlertDialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.dialog.cancel();
                return;
            case 1:
                this.dialog.cancel();
                return;
            case 2:
                Dialog dialog = this.dialog;
                int viewTypea = ZoneSecurityAdapter.defaultViewType;
                dialog.cancel();
                return;
            case 3:
                Dialog dialog3 = this.dialog;
                dialog3.cancel();
                return;
            case 4:
                Dialog dialog4 = this.dialog;
                dialog4.cancel();
                LoginController.showStep(0);
                return;
            case 5:
                Dialog dialog5 = this.dialog;
                dialog5.cancel();
                return;
            case 6:
                Dialog dialog6 = this.dialog;
                dialog6.cancel();
                SmsPermissionHelper.checkPermission(String.valueOf(new char[]{'\u0014', '\u0001'}));
                return;
            case 7:
                Dialog dialog7 = this.dialog;
                dialog7.cancel();
                return;
            case 8:
                Dialog dialog8 = this.dialog;
                Boolean bool = RelayDialogHelper.relayOn;
                dialog8.cancel();
                return;
            case 9:
                this.dialog.cancel();
                PermissionRequester.requestPermissions(MainActivity.appContextActivity, new String[]{"android.permission.RECEIVE_SMS"});
                return;
            case 10:
                this.dialog.cancel();
                return;
            case 11:
                Dialog dialog9 = this.dialog;
                dialog9.cancel();
                return;
            case 12:
                Dialog dialog10 = this.dialog;
                dialog10.cancel();
                return;
            case 13:
                Dialog dialog11 = this.dialog;
                dialog11.cancel();
                return;
            case 14:
                Dialog dialog12 = this.dialog;
                dialog12.cancel();
                return;
            case 15:
                Dialog dialog13 = this.dialog;
                dialog13.cancel();
                return;
            case 16:
                this.dialog.cancel();
                return;
            case 17:
                this.dialog.cancel();
                return;
            case 18:
                this.dialog.cancel();
                return;
            case 19:
                this.dialog.cancel();
                SecurityModePage.minuteDuration = SecurityModePage.pendingValue;
                MainActivity.showApplyButton();
                SecurityModePage.showModePage(SecurityModePage.pageMode);
                return;
            case 20:
                this.dialog.cancel();
                return;
            case 21:
                this.dialog.cancel();
                return;
            case 22:
                this.dialog.cancel();
                return;
            case 23:
                this.dialog.cancel();
                return;
            case 24:
                this.dialog.cancel();
                return;
            case 25:
                this.dialog.cancel();
                return;
            case 26:
                this.dialog.cancel();
                return;
            case 27:
                this.dialog.cancel();
                return;
            case 28:
                this.dialog.cancel();
                return;
            default:
                this.dialog.cancel();
                return;
        }
    }
}
