package app.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class NetworkSmsReceiver extends BroadcastReceiver {
    public final int mode;

    public NetworkSmsReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {

            case 0:
                // check whether the network is connected; if not, close the connection
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); //获取 网络连接状态信息
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();//活动的网络连接信息
                boolean isActiveNetworkOnline = info != null && info.isConnectedOrConnecting();
                // info != null 表示 已经建立了网络连接
                // info.isConnectedOrConnecting()  网络连接已建立或正在建立
                // the Wi-Fi network the phone is on, which RelayState.runRelayCheck waits for
                MainActivity.connectionText = isActiveNetworkOnline && info.getType() == ConnectivityManager.TYPE_WIFI ? info.getExtraInfo() + "" : "";

                if (!isActiveNetworkOnline) {
                    SocketManager.closeConnection();
                }

                break;


            default:
                //sms 收到短信的处理逻辑
                Bundle bundle = intent.getExtras();

                SmsMessage msgs[]; //存放接收到的短信
                StringBuilder strbuild = new StringBuilder(); //存放短信内容
                String fromNumber = "";    //存放短信的来源号码
                String str = "";         //存取具体短信内容

                if (bundle != null) {
                    /**
                     * 根据pdu格式的数据流创建Object数组
                     * PDU : Protocol Data Unit 协议数据单元
                     */
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    if (pdus == null || pdus.length == 0)
                        break;

                    msgs = new SmsMessage[pdus.length];

                    for (int i = 0; i < msgs.length; i++) {
                        /**
                         * pdus[i] 中取出的信息为byte数组格式,所以需要使用createFromPdu()来实现byte[]-->SmsMessage 类型转换
                         */
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        strbuild.append(msgs[i].getMessageBody());
                    }

                    fromNumber = msgs[0].getOriginatingAddress();
                    str = strbuild.toString();
                    if (MainActivity.deviceNamePrefs.contains("")) {
                        if (("+" + MainActivity.deviceNamePrefs.getString("", null)).equals(fromNumber)) {
                            char[] commandArray = str.toCharArray();
                            if (commandArray.length < 2)
                                return;

                            if (commandArray[0] == 1)
                                MainActivity.statusCode = commandArray[1];

                            if (commandArray[0] == 2 && commandArray.length > 2) {
                                int ZoneIndex = commandArray[1] - 1;
                                boolean ZoneStatus1 = false;

                                if (commandArray[2] == 2) ZoneStatus1 = true;
                                if (commandArray[2] == 0) ZoneStatus1 = false;

                                for (int i = 0; i < MainActivity.outputList.size(); i++) {
                                    AccountRecord model = MainActivity.outputList.get(i);

                                    if (ZoneIndex == model.id) {
                                        MainActivity.outputList.set(i, new AccountRecord(model.id, model.enabled, ZoneStatus1, model.icon, model.pulseTime, model.name));
                                        break;
                                    }
                                }

                                FilteredZoneItem.refreshFilteredList();
                                AppHelpers.refreshCurrentPage();
                            }

                            if (commandArray[0] == 3) {
                                MainActivity.restricted = AppHelpers.isBitSet(commandArray[1], 0);

                                MainActivity.allowed = AppHelpers.isBitSet(commandArray[1], 1);

                                MainActivity.firstOption = AppHelpers.isBitSet(commandArray[1], 2);

                                MainActivity.secondOption = AppHelpers.isBitSet(commandArray[1], 3);

                                MainActivity.savedFirstOption = MainActivity.firstOption;
                                MainActivity.savedSecondOption = MainActivity.secondOption;

                                if (MainActivity.restricted & !MainActivity.allowed) {
                                    MainActivity.firstOption = false;
                                    MainActivity.secondOption = false;
                                }

                                AppHelpers.refreshCurrentPage();
                            }

                            if (commandArray[0] == 4 && commandArray.length > 2) {
                                int OutputIndex = commandArray[1] - 1;
                                boolean OutputStatus1 = false;

                                if (commandArray[2] == 2) OutputStatus1 = true;
                                if (commandArray[2] == 0) OutputStatus1 = false;

                                for (int i = 0; i < MainActivity.zoneList.size(); i++) {
                                    TriggerItem model = MainActivity.zoneList.get(i);

                                    if (OutputIndex == model.id) {
                                        MainActivity.zoneList.set(i, new TriggerItem(model.id, model.enabled, OutputStatus1, model.lock1, model.lock2, model.lock3, model.hours24, model.fire, model.electrical, model.name));
                                        break;
                                    }
                                }

                                SettingsCodec.saveZones();
                                AppHelpers.refreshCurrentPage();
                            }

                            if (commandArray[0] == 5 && commandArray.length > 2) {
                                int SchedIndex = commandArray[1] - 1;
                                boolean SchedStatus1 = false;

                                if (commandArray[2] == 2) SchedStatus1 = true;
                                if (commandArray[2] == 0) SchedStatus1 = false;

                                for (int i = 0; i < MainActivity.sensorList.size(); i++) {
                                    ScheduleRecord model = MainActivity.sensorList.get(i);

                                    if (SchedIndex == model.id) {
                                        MainActivity.sensorList.set(i, new ScheduleRecord(model.id, model.enabled, SchedStatus1, model.lock1Flag, model.lock2Flag, model.lock3Flag, model.hours24Flag, model.fireFlag, model.name));
                                        break;
                                    }
                                }

                                SettingsCodec.saveSensors();
                                AppHelpers.refreshCurrentPage();
                            }

                            if (commandArray[0] == 6)
                                AccountState.updateItem(commandArray[1] - 1);

                            if (commandArray[0] == 20) {

                                if (commandArray[1] == 10 && commandArray.length > 3) {

                                    boolean isCompatible = ((commandArray[2] == 2) & (commandArray[3] == 1));
                                    if (!isCompatible) {
                                        View layout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                                        builder.setView(layout);
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                        dialog.setCancelable(false);

                                        TextView textExitP = (TextView) layout.findViewById(R.id.textView);
                                        TextView btnPositiveP = (TextView) layout.findViewById(R.id.positiveButton);

                                        textExitP.setText(R.string.incompatibleVersion);

                                        btnPositiveP.setText(R.string.exit);

                                        btnPositiveP.setOnClickListener(ButtonActions.EXIT_APP);
                                    }


                                    if (isCompatible) {
                                        // The permission byte follows the account data that starts at position 4
                                        int permissionsPosition = SettingsCodec.readAccount(commandArray, 4, true) + 1;
                                        int extraPermissionsPosition = permissionsPosition + 1;
                                        if (permissionsPosition < 0 || extraPermissionsPosition >= commandArray.length)
                                            return;
                                        char permissions = commandArray[permissionsPosition];

                                        SettingsCodec.readFlagGroup(commandArray, extraPermissionsPosition, true);

                                        if (MainActivity.accessLevel == 0) {
                                            MainActivity.managerList.add(new SecuritySnapshot(MainActivity.accountId, MainActivity.accountCode,
                                                    new boolean[]{AppHelpers.isBitSet(permissions, 0), AppHelpers.isBitSet(permissions, 1), AppHelpers.isBitSet(permissions, 2), AppHelpers.isBitSet(permissions, 3), AppHelpers.isBitSet(permissions, 4), AppHelpers.isBitSet(permissions, 5)},
                                                    MainActivity.appContextActivity.getResources().getString((R.string.you))));

                                            SharedPreferences.Editor editor = MainActivity.deviceNamePrefs.edit();
                                            String itemListDefault;
                                            itemListDefault =
                                                    AppHelpers.encodeCarriageReturns(((((String.valueOf('\u0001') + (char)
                                                            MainActivity.managerList.get(0).index) + MainActivity.managerList.get(0).label) + AppHelpers.packBitsToChar(MainActivity.managerList.get(0).flags)) + MainActivity.managerList.get(0).title) + '\0');
                                            editor.putString("", itemListDefault);
                                            editor.apply();
                                        } else if (MainActivity.accessLevel == 1) {
                                            MainActivity.userList.add(new Schedule(MainActivity.accountId, MainActivity.accountCode,
                                                    new boolean[]{AppHelpers.isBitSet(permissions, 0), AppHelpers.isBitSet(permissions, 1), AppHelpers.isBitSet(permissions, 2), AppHelpers.isBitSet(permissions, 3), AppHelpers.isBitSet(permissions, 4), AppHelpers.isBitSet(permissions, 5)},
                                                    new boolean[]{AppHelpers.isBitSet(commandArray[extraPermissionsPosition], 0), AppHelpers.isBitSet(commandArray[extraPermissionsPosition], 1), AppHelpers.isBitSet(commandArray[extraPermissionsPosition], 2), AppHelpers.isBitSet(commandArray[extraPermissionsPosition], 3), AppHelpers.isBitSet(commandArray[extraPermissionsPosition], 4), AppHelpers.isBitSet(commandArray[extraPermissionsPosition], 5)},
                                                    MainActivity.appContextActivity.getResources().getString((R.string.you))));

                                            SharedPreferences.Editor editor = MainActivity.deviceNamePrefs.edit();
                                            String itemListDefault;
                                            itemListDefault =
                                                    AppHelpers.encodeCarriageReturns((((((String.valueOf('\u0001') + (char)
                                                            MainActivity.userList.get(0).id) + MainActivity.userList.get(0).number) + AppHelpers.packBitsToChar(MainActivity.userList.get(0).receiveFlags)) + AppHelpers.packBitsToChar(MainActivity.userList.get(0).accessFlags)) + MainActivity.userList.get(0).name) + '\0');
                                            editor.putString("", itemListDefault);
                                            editor.apply();
                                        }

                                        if (MainActivity.currentState.equals(""))
                                            LoginController.showStep(7);
                                    }

                                } else if (commandArray[1] == 1 && commandArray.length > 14) {

                                    boolean[] value5bit = new boolean[8];

                                    MainActivity.yearValue = commandArray[2] + 1400;

                                    value5bit[0] = AppHelpers.isBitSet(commandArray[3], 0);
                                    value5bit[1] = AppHelpers.isBitSet(commandArray[3], 1);
                                    value5bit[2] = AppHelpers.isBitSet(commandArray[3], 2);
                                    value5bit[3] = AppHelpers.isBitSet(commandArray[3], 3);
                                    value5bit[4] = false;
                                    value5bit[5] = false;
                                    value5bit[6] = false;
                                    MainActivity.monthValue = AppHelpers.packBitsToChar(value5bit);

                                    value5bit[0] = AppHelpers.isBitSet(commandArray[3], 4);
                                    value5bit[1] = AppHelpers.isBitSet(commandArray[3], 5);
                                    value5bit[2] = AppHelpers.isBitSet(commandArray[3], 6);
                                    value5bit[3] = AppHelpers.isBitSet(commandArray[4], 0);
                                    value5bit[4] = AppHelpers.isBitSet(commandArray[4], 1);
                                    value5bit[5] = false;
                                    value5bit[6] = false;
                                    MainActivity.dayValue = AppHelpers.packBitsToChar(value5bit);

                                    value5bit[0] = AppHelpers.isBitSet(commandArray[4], 2);
                                    value5bit[1] = AppHelpers.isBitSet(commandArray[4], 3);
                                    value5bit[2] = AppHelpers.isBitSet(commandArray[4], 4);
                                    value5bit[3] = false;
                                    value5bit[4] = false;
                                    value5bit[5] = false;
                                    value5bit[6] = false;
                                    MainActivity.weekdayValue = AppHelpers.packBitsToChar(value5bit);

                                    MainActivity.hourValue = commandArray[5];
                                    MainActivity.minuteValue = commandArray[6];
                                    MainActivity.secondValue = commandArray[7];
                                    MainActivity.clockRunning = true;

                                    SettingsCodec.readFlagGroup(commandArray, 8, true);

                                    MainActivity.powerPlugged = AppHelpers.isBitSet(commandArray[9], 0);

                                    MainActivity.batteryKnown = AppHelpers.isBitSet(commandArray[9], 1);

                                    SettingsCodec.readRelays(commandArray, 9, true);

                                    MainActivity.batteryLevel = (int) commandArray[10];
                                    MainActivity.batteryTemp = (int) commandArray[11];
                                    MainActivity.signalLevel = (int) commandArray[12];

                                    MainActivity.statusCode = commandArray[13];

                                    // Each section starts right after the end position returned by the previous one
                                    int AfterButtonPosition = SettingsCodec.readArmButton1(commandArray, 14, true, true) + 1;
                                    int AfterButton2Position = SettingsCodec.readArmButton2(commandArray, AfterButtonPosition, true, true) + 1;
                                    int AfterButton3Position = SettingsCodec.readArmButton3(commandArray, AfterButton2Position, true, true) + 1;

                                    int AfterOptionsPosition = SettingsCodec.readOptions(commandArray, AfterButton3Position, true) + 1;

                                    int AfterCountersPosition = SettingsCodec.readVoiceLengths(commandArray, AfterOptionsPosition, true) + 1;

                                    int AfterSlotsPosition = SettingsCodec.readTextSettings(commandArray, AfterCountersPosition, true, false, true) + 1;

                                    int AfterHeaderPosition = SettingsCodec.readCooler(commandArray, AfterSlotsPosition, true) + 1;

                                    int AfterOutputSettingsPosition = SettingsCodec.readOutputs(commandArray, AfterHeaderPosition, true, true) + 1;

                                    SettingsCodec.readZones(commandArray, AfterOutputSettingsPosition, true, true);


                                    if (StartScreen.busy) {
                                        StartScreen.busy = false;
                                        MainActivity.currentState = "";
                                        MainActivity.needsRebuild = true;
                                    }

                                } else if (commandArray[1] == 2) {
                                    int DataPosition = 2;

                                    SettingsCodec.readFlagGroup(commandArray, DataPosition, true);
                                    SettingsCodec.readUsers(commandArray, DataPosition + 1, true);

                                    DelayUtil.runAfterDelay();
                                } else if (commandArray[1] == 24) {
                                    SettingsCodec.readOutputs(commandArray, SettingsCodec.readCooler(commandArray, 2, true) + 1, true, false);
                                } else if (commandArray[1] == 25)
                                    SettingsCodec.readRemotes(commandArray, 2, true);

                                else if (commandArray[1] == 26)
                                    SettingsCodec.readButtons(commandArray, 2, true);

                                else if (commandArray[1] == 27) {
                                    SettingsCodec.readPrograms(commandArray, 2, true, true);
                                } else if (commandArray[1] == 28)
                                    SettingsCodec.readZones(commandArray, 2, true, false);

                                else if (commandArray[1] == 29)
                                    SettingsCodec.readSensors(commandArray, 2, true);

                                else if (commandArray[1] == 30)
                                    SettingsCodec.readManagers(commandArray, 2, true);

                                else if (commandArray[1] == 31)
                                    SettingsCodec.readUsers(commandArray, 2, true);

                                else if (commandArray[1] == 32)
                                    SettingsCodec.readSecurityRemotes(commandArray, 2, true);

                            } else if (commandArray[0] == 22) {
                                if (commandArray[1] == 21) {
                                    ScenarioRunner.showScenarioStatus(commandArray);
                                } else if (commandArray[1] == 101) {
                                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.error);
                                }
                            } else if (commandArray[0] == 23) {

                                if (commandArray[1] == 1)
                                    SettingsCodec.readArmButton1(commandArray, 2, true, false);

                                if (commandArray[1] == 2)
                                    SettingsCodec.readTextSettings(commandArray, 2, true, false, false);

                                if (commandArray[1] == 3)
                                    SettingsCodec.readMessages(commandArray, 1, true);
                            }

                            AppHelpers.refreshCurrentPage();
                        }
                    }
                }
                break;
        }
    }
}
