package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * 充值码相关的点击处理
 */
public final class ChargeCodeClickListener implements View.OnClickListener {

    public final EditText codeInput;

    public final TextView statusText;

    public final int mode;

    public ChargeCodeClickListener(EditText codeInput, TextView statusText, int mode) {
        this.mode = mode;
        this.codeInput = codeInput;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EditText codeInput = this.codeInput;
                TextView statusText = this.statusText;
                // 如果可用
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.FALSE; // 设置为不可用状态
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        View ViewRef = view;
                        ViewRef.setBackgroundResource(R.drawable.style_click_after);
                    }
                    new Handler().postDelayed(new ToggleTask2(view, codeInput, statusText, 5), 200);
                    return;
                }
                return;
            default:
                EditText become = this.codeInput;
                View hintView = this.statusText;
                if (become.getText().toString().equals("") & SimPageHelper.smsEnabled) {
                    MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseEnterCheckChargeCode));
                    hintView.setVisibility(0);

                } else {
                    String codeStr = become.getText().toString();
                    // 代码需以 * 开头并以 # 结尾
                    if (!codeStr.isEmpty() && codeStr.charAt(0) == 0x2a && codeStr.charAt(codeStr.length() + (-1)) == 0x23) {
                        if (MainActivity.deviceOnline) {
                            PendingState.setPendingCode(18);
                        } else {
                            SimPageHelper.secondDialog.cancel();
                        }
                        Boolean SimEnabled = SimPageHelper.smsEnabled;
                        int cachedNumber = SimPageHelper.cachedNumber;
                        boolean[] savedFlagsA = SimPageHelper.savedFlagsA;
                        if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                            StringBuilder wireless = new StringBuilder(64);
                            StringBuilder wired = new StringBuilder(64);
                            int i2 = 0;
                            int wirelessCount = MainActivity.managerList.size();
                            while (i2 < savedFlagsA.length) {
                                if (i2 < wirelessCount) {
                                    wireless.append((char) MainActivity.managerList.get(i2).index);
                                    wireless.append((char) (savedFlagsA[i2] ? 1 : 0));
                                } else {
                                    wired.append((char) MainActivity.userList.get(i2 - wirelessCount).id);
                                    wired.append((char) (savedFlagsA[i2] ? 1 : 0));
                                }
                                i2++;
                            }
                            char c = (char) (SimEnabled.booleanValue() ? 1 : 0);
                            StringBuilder builder = new StringBuilder(394);
                            builder.append(String.valueOf(new char[]{0x16, 0x34}));
                            builder.append(c);
                            builder.append((char) cachedNumber);
                            builder.append(wireless);
                            builder.append((char) 0x7F);
                            builder.append(wired);
                            builder.append((char) 0x7F);
                            builder.append(codeStr);
                            builder.append('\u0000');
                            SmsWifiDialogs.showSendConfirmDialog(builder.toString());
                            Boolean initialFlag = Boolean.FALSE;
                            ScenarioRunner.statusReceived = initialFlag;
                            ScenarioRunner.managersReceived = initialFlag;
                            ScenarioRunner.usersReceived = initialFlag;
                            return;
                        }
                        return;
                    }
                    MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseEnterCodeCorrectly));

                }
                return;
        }
    }

}
