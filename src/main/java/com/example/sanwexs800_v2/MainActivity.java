package com.example.sanwexs800_v2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui.AccountRecord;
import app.ui.AddButtonDialog;
import app.ui.AddSecurityRemoteDialog;
import app.ui.AddWirelessSensorDialog;
import app.ui.AlertDialogs;
import app.ui.AppHelpers;
import app.ui.ButtonClickListener;
import app.ui.ButtonInfo;
import app.ui.CheckBoxListAdapter;
import app.ui.ClickDispatcher;
import app.ui.ControlPanel;
import app.ui.CoolerDialogHelper;
import app.ui.DelayUtil;
import app.ui.DelayedActionRunnable;
import app.ui.DeviceItemClickListener;
import app.ui.DeviceListAdapter;
import app.ui.DeviceListAdapter2;
import app.ui.DialogCancelListener;
import app.ui.DialogCancelListener2;
import app.ui.DialogHolder;
import app.ui.EditTextDialogListener;
import app.ui.FilteredZoneItem;
import app.ui.Flag;
import app.ui.FloatingButtonClickListener;
import app.ui.IconSelectAdapter;
import app.ui.IconSelectAdapter2;
import app.ui.Level;
import app.ui.LoadingViews;
import app.ui.LogEntry;
import app.ui.LoginController;
import app.ui.MainActivityClickListener;
import app.ui.ModeListAdapter;
import app.ui.NavigationListener;
import app.ui.NetworkSmsReceiver;
import app.ui.OptionEntry;
import app.ui.OrderAdapter;
import app.ui.OrderItem;
import app.ui.Page1Fragment;
import app.ui.Page2Fragment;
import app.ui.PageBuilder;
import app.ui.PendingState;
import app.ui.Program;
import app.ui.RadioIconAdapter;
import app.ui.RelayListAdapter;
import app.ui.RelayState;
import app.ui.RemoteButtonAdapter;
import app.ui.RemoteDialogs;
import app.ui.RemoteListAdapter;
import app.ui.RouterConnectUi;
import app.ui.RouterItem;
import app.ui.ScenarioAdapter;
import app.ui.ScenarioRunner;
import app.ui.Schedule;
import app.ui.ScheduleRecord;
import app.ui.SecuritySnapshot;
import app.ui.SettingsCodec;
import app.ui.SimPageHelper;
import app.ui.SmsPermissionHelper;
import app.ui.SmsWifiDialogs;
import app.ui.SocketManager;
import app.ui.StartScreen;
import app.ui.TabPagerAdapter;
import app.ui.TestDialogs;
import app.ui.TriggerItem;
import app.ui.UiActionRunnable;
import app.ui.UiActionTask;
import app.ui.UiHelpers;
import app.ui.VoiceMessageUi;
import app.ui.VpnChecker;
import app.ui.ZoneListItem;
import app.ui.ZoneSecurityAdapter;
import app.ui.ZoneSecurityAdapter2;

@SuppressLint("StaticFieldLeak")
public class MainActivity extends AppCompatActivity {

    public static GridView homeGrid;
    public static RadioIconAdapter buttonRadioAdapter;
    public static int pageOffset;
    public static View currentTitleView;
    public static View currentPageView;
    public static TabPagerAdapter pagerAdapter;
    public static ViewPager viewPager;
    public static TabLayout tabLayout;
    public static FrameLayout pageFrame1;
    public static FrameLayout pageFrame2;
    public static RelativeLayout applyButton;
    public static RelativeLayout updateButton;
    public static boolean[] zoneChecks;
    public static boolean[] relayChecks;
    public static boolean[] outputChecks;
    public static boolean[] sensorChecks;
    public static boolean[] remoteChecks;
    public static boolean[] scheduleChecks;
    public static int selectedZone;
    public static int accessLevel;
    public static int selectedRelay;
    public static int selectedOutput;
    public static int selectedSensor;
    public static int selectedRemote;
    public static int selectedSchedule;
    public static int selectedContact;
    public static int selectedButton;
    public static int selectedDevice;
    public static int selectedIcon;
    public static Boolean relayEditing;
    public static Boolean outputEditing;
    public static Boolean sensorEditing;
    public static Boolean remoteEditing;
    public static Boolean scheduleEditing;
    public static Boolean zoneEditing;
    public static Boolean contactEditing;
    public static Boolean buttonEditing;
    public static Boolean deviceEditing;
    public static Boolean iconEditing;
    public static Boolean modeEditing;
    public static Boolean levelEditing;
    public static Boolean programEditing;
    public static Boolean[] zoneStates;
    public static Boolean[] relayStates;
    public static Boolean[] outputStates;
    public static Animation slideInRightAnim;
    public static Animation slideInLeftAnim;
    public static Animation slideInBottomAnim;
    public static Animation slideOutLeftAnim;
    public static Animation slideInBottomPassKeyAnim;
    public static Animation slideAppLogoAnim;
    public static Integer sdkVersion;
    public static SharedPreferences deviceNamePrefs;
    public static SharedPreferences appDataPrefs;
    public static InputMethodManager inputMethodManager;
    public static boolean needsRebuild;
    public static ScenarioAdapter scenarioAdapter;
    public static OrderAdapter orderAdapter;
    public static DeviceListAdapter2 gridAdapter;
    public static boolean pendingStatusRefresh;
    public static AlertDialog currentDialog;
    public static boolean pendingLoginCheck;
    public static boolean loginFlag;
    public static boolean zoneChanged;
    public static boolean relayChanged;
    public static boolean outputChanged;
    public static boolean sensorChanged;
    public static RemoteButtonAdapter remoteButtonAdapter;
    public static Boolean powerPlugged;
    public static Boolean batteryKnown;
    public static String zoneName;
    public static String relayName;
    public static String outputName;
    public static ModeListAdapter routerAdapter;
    public static Boolean powerAlertEnabled;
    public static IconSelectAdapter2 deviceIconAdapter;
    public static IconSelectAdapter buttonIconAdapter;
    public static boolean syncDone;
    public static ModeListAdapter historyAdapter;
    public static boolean clockRunning;
    public static MainActivity instance;
    public static int hourValue;
    public static int minuteValue;
    public static int secondValue;
    public static String lastCommandText;
    public static RelayListAdapter relayAdapter;
    public static RemoteListAdapter remoteAdapter;
    public static boolean isForeground;
    public static MainActivity appContextActivity;
    public static ZoneSecurityAdapter2 zoneAdapter;
    public static ZoneSecurityAdapter sensorAdapter;
    public static CheckBoxListAdapter receiveAccountAdapter;
    public static LinearLayout titleApp;
    public static ModeListAdapter managerAdapter;
    public static ModeListAdapter userAdapter;
    public static ModeListAdapter securityRemoteAdapter;
    public static DeviceListAdapter orderDeviceAdapter;
    public static FrameLayout titleFrame;
    public static ListView historyList;
    public static ListView secondList;
    public static String timeText;
    public static String dateText;
    public static Integer pendingValue;
    public static Integer settingsScrollY;
    public static Boolean firstLaunch;
    public static Boolean applyVisible;
    public static Boolean pendingBackNavigation;
    public static Boolean pendingItemSelection;
    public static String currentState;
    public static Integer scenarioListPosition;
    public static Integer selectedTilePosition;
    public static ArrayList<Program> programs;
    public static ArrayList<OrderItem> orderItems;
    public static ArrayList<AccountRecord> outputList;
    public static ArrayList<FilteredZoneItem> deviceList;
    public static ArrayList<Level> remoteList;
    public static ArrayList<ZoneListItem> enabledRemoteList;
    public static ArrayList<ButtonInfo> buttonInfos;
    public static ArrayList<OptionEntry> filteredButtonList;
    public static ArrayList<SecuritySnapshot> managerList;
    public static ArrayList<Schedule> userList;
    public static ArrayList<TriggerItem> zoneList;
    public static ArrayList<ScheduleRecord> sensorList;
    public static ArrayList<LogEntry> eventList;
    public static ArrayList<Flag> securityRemoteList;
    public static Integer batteryTemp;
    public static Integer batteryLevel;
    public static Integer signalLevel;
    public static String signalText;
    public static int statusCode;
    public static String sensorName;
    public static String remoteName;
    public static String scheduleName;
    public static String contactName;
    public static ArrayList<RouterItem> routerList;
    public static boolean chargingFlag;
    public static boolean autoTimeSync;
    public static int yearValue;
    public static int monthValue;
    public static int dayValue;
    public static int weekdayValue;
    public static boolean remoteChanged;
    public static boolean scheduleChanged;
    public static boolean contactChanged;
    public static boolean buttonChanged;
    public static boolean deviceChanged;
    public static boolean iconChanged;
    public static boolean modeChanged;
    public static boolean deviceOnline;
    public static String buttonName;
    public static String deviceLabel;
    public static String iconName;
    public static String modeName;
    public static String messageText;
    public static boolean readyFlag;
    // gate against repeated taps, reopened by UiActionTask id 10
    public static Boolean enabled = Boolean.TRUE;
    // security modes: name, schedule, minutes and alternate schedule of each
    public static String armMode1Name;
    public static String armMode2Name;
    public static String armMode3Name;
    public static boolean[] armMode1Schedule, armMode1AltSchedule, armMode2Schedule, armMode2AltSchedule, armMode3Schedule, armMode3AltSchedule;
    public static int armMode1Minutes, armMode2Minutes, armMode3Minutes;
    public static Boolean[] zone24HourSchedule, fireAlarmSchedule, powerAlertOptions;
    public static int zone24HourMinutes, fireAlarmMinutes;
    public static Boolean zone24HourEnabled, fireAlarmEnabled;
    // cooler state and settings
    public static boolean coolerPumpOn, coolerSlowOn, coolerFastOn, coolerAutoOn, coolerOutputOn, coolerAuxOutputOn, coolerEnabled;
    public static int coolerSetTemp, coolerSeconds;
    // the logged-in account and its access flags
    public static int accountId;
    public static String accountCode;
    public static boolean accessFlag1, accessEditScenario, accessRunScenario, accessDevices, accessChangeSettings, accessChangeSecurityMode;
    public static boolean restricted, allowed, firstOption, secondOption, savedFirstOption, savedSecondOption;
    // values read by SettingsCodec
    public static int voice1Seconds, voice2Seconds;
    public static int checkCycleDays;
    public static Integer daysUntilCheck;
    public static String codePrefix, codeSuffix, fullCode;
    public static boolean relayFlag, messageFlag;
    public static boolean textEnabled;
    public static int textFlags, textValue;
    public static String settingText, headerText = "", nameText, shortMessage, phoneNumber;
    // settings pages
    public static boolean batteryCheck1, batteryCheck2, batteryRadio1, batteryRadio2, voltageCheckEnabled;
    public static boolean speakerConnected, speakerProtection;
    public static boolean wifiEnabled, wifiPasswordEnabled;
    public static String wifiName, wifiSsid, wifiPassword, wifiStateText;
    // connection to the controller
    public static String serverHost;
    public static String connectionText = "";
    public static String messagePrefix = "";
    // bottom navigation
    public static int itemId, interactionState, pageNumber, sensorListLoaded;
    public static boolean isConnecting, buttonDelayPending;
    public long lastBackPressTime;
    // receivers and endless timers that onCreate starts, released at onDestroy
    private NetworkSmsReceiver smsReceiver, networkReceiver;
    private CountDownTimer timer, animationTimer, counterTimer, receiverTimer, socketTimer;
    public String currentItem = "";

    static {
        settingsScrollY = 0;
        firstLaunch = Boolean.TRUE;
        applyVisible = Boolean.FALSE;
        pendingBackNavigation = Boolean.FALSE;
        pendingItemSelection = Boolean.FALSE;
        currentState = "null";
        scenarioListPosition = 0;
        selectedTilePosition = -1;
        programs = new ArrayList<>();
        orderItems = new ArrayList<>();
        outputList = new ArrayList<>();
        deviceList = new ArrayList<>();
        remoteList = new ArrayList<>();
        enabledRemoteList = new ArrayList<>();
        buttonInfos = new ArrayList<>();
        filteredButtonList = new ArrayList<>();
        managerList = new ArrayList<>();
        userList = new ArrayList<>();
        zoneList = new ArrayList<>();
        sensorList = new ArrayList<>();
        eventList = new ArrayList<>();
        securityRemoteList = new ArrayList<>();
        batteryTemp = null;
        batteryLevel = null;
        signalLevel = null;
        signalText = null;
        statusCode = 0;
        sensorName = null;
        remoteName = null;
        scheduleName = null;
        contactName = "";
        routerList = new ArrayList<>();
        chargingFlag = false;
        autoTimeSync = true;
        yearValue = 1400;
        monthValue = 1;
        dayValue = 1;
        remoteChanged = false;
        scheduleChanged = false;
        contactChanged = false;
        buttonChanged = false;
        deviceChanged = false;
        iconChanged = false;
        modeChanged = false;
        deviceOnline = false;
        buttonName = "";
        deviceLabel = "";
        iconName = "";
        modeName = "";
        messageText = "";
        readyFlag = true;
    }

    public static void showToast(String text) {
        View layout = instance.getLayoutInflater().inflate(R.layout.toast, (ViewGroup) instance.findViewById(R.id.toast_layout_root));
        TextView textView = layout.findViewById(R.id.text);
        textView.setText(text);

        Toast toast = new Toast(instance.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContextActivity = this;
        instance = this;

        // receiver for incoming sms
        smsReceiver = new NetworkSmsReceiver(1);
        IntentFilter mFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, mFilter);

        // receiver for network changes
        networkReceiver = new NetworkSmsReceiver(0);
        IntentFilter networkFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, networkFilter);

        // shared preferences to get app data
        appDataPrefs = getSharedPreferences("appData", MODE_PRIVATE);

        inputMethodManager = (InputMethodManager) appContextActivity.getSystemService(INPUT_METHOD_SERVICE);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        sdkVersion = Build.VERSION.SDK_INT;

        // adapters used in the program
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        scenarioAdapter = new ScenarioAdapter(this);
        orderAdapter = new OrderAdapter(this);
        gridAdapter = new DeviceListAdapter2(this);
        relayAdapter = new RelayListAdapter(this);
        remoteAdapter = new RemoteListAdapter(this);
        zoneAdapter = new ZoneSecurityAdapter2(this);
        sensorAdapter = new ZoneSecurityAdapter(this);
        receiveAccountAdapter = new CheckBoxListAdapter(this);
        managerAdapter = new ModeListAdapter(this, 1);
        userAdapter = new ModeListAdapter(this, 2);
        securityRemoteAdapter = new ModeListAdapter(this, 4);
        orderDeviceAdapter = new DeviceListAdapter(this);
        buttonRadioAdapter = new RadioIconAdapter(this);
        historyAdapter = new ModeListAdapter(this, 0);
        remoteButtonAdapter = new RemoteButtonAdapter(this);
        deviceIconAdapter = new IconSelectAdapter2(this);
        buttonIconAdapter = new IconSelectAdapter(this);
        routerAdapter = new ModeListAdapter(this, 3);

        // animations used in the program
        slideInRightAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideInLeftAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideInBottomAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        slideOutLeftAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideInBottomPassKeyAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom_pass_key);
        slideAppLogoAnim = AnimationUtils.loadAnimation(this, R.anim.slide_app_logo);
        AnimationUtils.loadAnimation(this, R.anim.slide_out_right);

        // read the automatic time synchronization setting
        if (appDataPrefs.contains("")) {
            if (appDataPrefs.getString("", null).equals("0")) autoTimeSync = false;
            else if (appDataPrefs.getString("", null).equals("1")) autoTimeSync = true;
        }

        // timer that keeps the controller clock and the title bar up to date
        timer = new ClockTimer();
        timer.start();

        // timer that blinks the cooler icons
        animationTimer = new BlinkTimer();
        animationTimer.start();

        // timer that repeats held up/down buttons
        counterTimer = new CounterTimer();
        counterTimer.start();

        // timer that marks polling ticks
        receiverTimer = new PollTimer();
        receiverTimer.start();

        // timer that processes data received from the controller
        socketTimer = new CountDownTimer(10000, 40) {

            @Override
            public void onTick(long millisUntilFinished) {
                // only while the app is in the foreground
                if (isForeground) {
                    if (!RelayState.tickBusy) {
                        RelayState.tickBusy = true;

                        // if new data is received, process it
                        if (SocketManager.lastCommand != null) {
                            RelayState.vpnWarned = false;

                            // hide the refresh button
                            try {
                                updateButton.clearAnimation();
                                updateButton.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                            }

                            // get the last received value
                            String message = SocketManager.lastCommand;
                            char[] data = message.toCharArray();

                            if (data[0] == '\u0002' && data[1] == '\u0001') {
                                loginFlag = true;
                            }
                            // data sent by the controller
                            else if (data[0] == '\u0014') {
                                deviceOnline = true;

                                ScenarioRunner.index = 1;
                                // status text
                                if (data[1] == '\u0014') {
                                    if (!message.equals(ScenarioRunner.lastTextFrame)) {
                                        ScenarioRunner.index = SettingsCodec.readHeader(data, ScenarioRunner.index, true);
                                        // collect the characters up to the terminating zero
                                        StringBuilder text = new StringBuilder();
                                        for (int i = 0; i < data.length; i++) {
                                            ScenarioRunner.index++;
                                            if (data[ScenarioRunner.index] == '\u0000') break;
                                            if (i == 0) text.append("\n\n");
                                            text.append(data[ScenarioRunner.index]);
                                        }
                                        messageText = text.toString();

                                        // save the last value received
                                        ScenarioRunner.lastTextFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.textReceived = true;

                                }
                                // controller status: clock, power, battery, signal and settings
                                else if (data[1] == '\u0016') {
                                    try {
                                        boolean[] flags = new boolean[8];
                                        ScenarioRunner.index = 2;
                                        yearValue = 1400 + data[ScenarioRunner.index];
                                        flags[0] = AppHelpers.isBitSet(data[++ScenarioRunner.index], 0);
                                        flags[1] = AppHelpers.isBitSet(data[ScenarioRunner.index], 1);
                                        flags[2] = AppHelpers.isBitSet(data[ScenarioRunner.index], 2);
                                        flags[3] = AppHelpers.isBitSet(data[ScenarioRunner.index], 3);
                                        flags[4] = false;
                                        flags[5] = false;
                                        flags[6] = false;
                                        monthValue = AppHelpers.packBitsToChar(flags);
                                        flags[0] = AppHelpers.isBitSet(data[ScenarioRunner.index], 4);
                                        flags[1] = AppHelpers.isBitSet(data[ScenarioRunner.index], 5);
                                        flags[2] = AppHelpers.isBitSet(data[ScenarioRunner.index], 6);
                                        flags[3] = AppHelpers.isBitSet(data[++ScenarioRunner.index], 0);
                                        flags[4] = AppHelpers.isBitSet(data[ScenarioRunner.index], 1);
                                        flags[5] = false;
                                        flags[6] = false;
                                        dayValue = AppHelpers.packBitsToChar(flags);
                                        flags[0] = AppHelpers.isBitSet(data[ScenarioRunner.index], 2);
                                        flags[1] = AppHelpers.isBitSet(data[ScenarioRunner.index], 3);
                                        flags[2] = AppHelpers.isBitSet(data[ScenarioRunner.index], 4);
                                        flags[3] = false;
                                        flags[4] = false;
                                        flags[5] = false;
                                        flags[6] = false;
                                        weekdayValue = AppHelpers.packBitsToChar(flags);
                                        hourValue = data[++ScenarioRunner.index];
                                        minuteValue = data[++ScenarioRunner.index];
                                        secondValue = data[++ScenarioRunner.index];
                                        clockRunning = true;
                                    } catch (Exception e) {
                                    }

                                    // if the new value is not the same as the previous value
                                    if (!message.substring(ScenarioRunner.index + 1).equals(ScenarioRunner.lastStatusFrame)) {
                                        // save the last value received
                                        ScenarioRunner.lastStatusFrame = message.substring(ScenarioRunner.index + 1);

                                        try {
                                            SettingsCodec.readFlagGroup(data, ++ScenarioRunner.index, true);

                                            // power and battery status
                                            powerPlugged = AppHelpers.isBitSet(data[++ScenarioRunner.index], 0);
                                            batteryKnown = AppHelpers.isBitSet(data[ScenarioRunner.index], 1);

                                            SettingsCodec.readRelays(data, ScenarioRunner.index, true);

                                            batteryLevel = (int) data[++ScenarioRunner.index];
                                            batteryTemp = (int) data[++ScenarioRunner.index];
                                            signalLevel = (int) data[++ScenarioRunner.index];
                                            statusCode = data[++ScenarioRunner.index];

                                            ScenarioRunner.index = SettingsCodec.readArmButton1(data, ++ScenarioRunner.index, true, false) + 1;
                                            ScenarioRunner.index = SettingsCodec.readArmButton2(data, ScenarioRunner.index, true, false) + 1;
                                            ScenarioRunner.index = SettingsCodec.readArmButton3(data, ScenarioRunner.index, true, false) + 1;
                                            ScenarioRunner.index = SettingsCodec.readOptions(data, ScenarioRunner.index, true) + 1;
                                            ScenarioRunner.index = SettingsCodec.readVoiceLengths(data, ScenarioRunner.index, true) + 1;
                                            ScenarioRunner.index = SettingsCodec.readTextSettings(data, ScenarioRunner.index, true, false, false) + 1;

                                            // a zero marks that no charging data follows
                                            if (data[ScenarioRunner.index] == '\u0000') {
                                                chargingFlag = false;
                                            } else {
                                                chargingFlag = true;
                                                ScenarioRunner.index = SettingsCodec.readCode(data, ScenarioRunner.index, true);
                                            }

                                            ScenarioRunner.index = SettingsCodec.readNames(data, ScenarioRunner.index);
                                            ScenarioRunner.index = SettingsCodec.readMessages(data, ScenarioRunner.index, true);
                                        } catch (Exception e) {
                                        }

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.statusReceived = true;

                                }
                                // cooler and outputs
                                else if (data[1] == '\u0018') {
                                    // if the new value is not the same as the previous value
                                    if (!message.equals(ScenarioRunner.lastOutputsFrame)) {
                                        ScenarioRunner.index = SettingsCodec.readCooler(data, ++ScenarioRunner.index, true) + 1;
                                        ScenarioRunner.index = SettingsCodec.readOutputs(data, ScenarioRunner.index, true, false);

                                        // save the last value received
                                        ScenarioRunner.lastOutputsFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.outputsReceived = true;

                                }
                                // remotes
                                else if (data[1] == '\u0019') {
                                    // if the new value is not the same as the previous value
                                    if (!message.equals(ScenarioRunner.lastRemotesFrame)) {
                                        ScenarioRunner.index = SettingsCodec.readRemotes(data, ++ScenarioRunner.index, true);
                                        ZoneListItem.refreshZoneList();
                                        // save the last value received
                                        ScenarioRunner.lastRemotesFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.remotesReceived = true;

                                }
                                // remote buttons, sent in two parts
                                else if (data[1] == '\u001a') {
                                    ScenarioRunner.index = 2;

                                    if (data[2] == '\u0000') {
                                        ScenarioRunner.applyMessageTypeOne(data, data[2]);
                                        ScenarioRunner.buttonListStarted = true;
                                        ScenarioRunner.buttonListComplete = false;

                                    } else if (data[2] == '\u0001') {
                                        ScenarioRunner.applyMessageTypeOne(data, data[2]);
                                        ScenarioRunner.buttonListComplete = true;

                                        AppHelpers.refreshCurrentPage();
                                    }

                                }
                                // scenarios, sent in two parts
                                else if (data[1] == '\u001b') {
                                    ScenarioRunner.index = 2;

                                    if (data[2] == '\u0000') {
                                        ScenarioRunner.applyMessageTypeTwo(data, data[2]);
                                        ScenarioRunner.scenarioListStarted = true;
                                        ScenarioRunner.scenarioListComplete = false;

                                    } else if (data[2] == '\u0001') {
                                        ScenarioRunner.applyMessageTypeTwo(data, data[2]);
                                        ScenarioRunner.scenarioListComplete = true;

                                        AppHelpers.refreshCurrentPage();
                                    }

                                }
                                // zones
                                else if (data[1] == '\u001c') {
                                    // if the new value is not the same as the previous value
                                    if (!message.equals(ScenarioRunner.lastZonesFrame)) {
                                        SettingsCodec.readZones(data, ++ScenarioRunner.index, true, false);

                                        // save the last value received
                                        ScenarioRunner.lastZonesFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.zonesReceived = true;

                                }
                                // sensors
                                else if (data[1] == '\u001d') {
                                    // if the new value is not the same as the previous value
                                    if (!message.equals(ScenarioRunner.lastSensorsFrame)) {
                                        SettingsCodec.readSensors(data, ++ScenarioRunner.index, true);

                                        // save the last value received
                                        ScenarioRunner.lastSensorsFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.sensorsReceived = true;

                                }
                                // managers
                                else if (data[1] == '\u001e') {
                                    // if the new value is not the same as the previous value
                                    if (!message.equals(ScenarioRunner.lastManagersFrame)) {
                                        SettingsCodec.readManagers(data, ++ScenarioRunner.index, true);

                                        // save the last value received
                                        ScenarioRunner.lastManagersFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.managersReceived = true;

                                }
                                // users
                                else if (data[1] == '\u001f') {
                                    // if the new value is not the same as the previous value
                                    if (!message.equals(ScenarioRunner.lastUsersFrame)) {
                                        SettingsCodec.readUsers(data, ++ScenarioRunner.index, true);

                                        // save the last value received
                                        ScenarioRunner.lastUsersFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.usersReceived = true;

                                }
                                // security remotes
                                else if (data[1] == ' ') {
                                    // if the new value is not the same as the previous value
                                    if (!message.equals(ScenarioRunner.lastSecurityRemotesFrame)) {
                                        SettingsCodec.readSecurityRemotes(data, ++ScenarioRunner.index, true);

                                        // save the last value received
                                        ScenarioRunner.lastSecurityRemotesFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.securityRemotesReceived = true;

                                }
                                // history
                                else if (data[1] == '!') {
                                    // if the new value is not the same as the previous value
                                    if (!message.equals(ScenarioRunner.lastHistoryFrame)) {
                                        SettingsCodec.readHistory(data, ++ScenarioRunner.index, true);

                                        // save the last value received
                                        ScenarioRunner.lastHistoryFrame = message;

                                        AppHelpers.refreshCurrentPage();
                                    }
                                    ScenarioRunner.historyReceived = true;

                                }
                                // Wi-Fi networks the controller found
                                else if (data[1] == '"') {
                                    try {
                                        routerList.clear();

                                        // number of entries
                                        char routerLength = data[++ScenarioRunner.index];

                                        for (int i = 0; i < routerLength; i++) {
                                            ScenarioRunner.index += 2;
                                            boolean flagA = AppHelpers.isBitSet(data[ScenarioRunner.index], 0);
                                            boolean flagB = AppHelpers.isBitSet(data[ScenarioRunner.index], 1);
                                            char status = data[++ScenarioRunner.index];

                                            // network name of at most 31 characters, ended by a zero
                                            StringBuilder number = new StringBuilder();
                                            for (int j = 0; j < 31; j++) {
                                                ScenarioRunner.index++;
                                                if (data[ScenarioRunner.index] == '\u0000') break;
                                                number.append(data[ScenarioRunner.index]);
                                            }

                                            routerList.add(new RouterItem(flagA, flagB, status, number.toString()));
                                        }
                                    } catch (Exception e) {
                                    }

                                }
                            }
                            // responses to requests
                            else if (data[0] == '\u0015') {

                                ScenarioRunner.index = 1;
                                if (data[1] == '\u0014') {
                                    AddButtonDialog.updateState(data[2]);

                                } else if (data[1] == '\u0015') {
                                    AddWirelessSensorDialog.showDialog(data[2]);

                                } else if (data[1] == '\u0016') {
                                    AddSecurityRemoteDialog.showDialog(data[2]);

                                }
                                // ussd dialing status
                                else if (data[1] == '\u0017') {

                                    // dialing started
                                    if (data[2] == '\u0001') {
                                        if (SimPageHelper.dialogShowing) {
                                            SimPageHelper.simDialog.cancel();
                                            SimPageHelper.dialogShowing = false;
                                        }

                                        View progressView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_sms_send_progress_dialog, null);

                                        AlertDialog.Builder progressDialog = new AlertDialog.Builder(MainActivity.appContextActivity);
                                        progressDialog.setView(progressView);
                                        DialogHolder.dialog = progressDialog.create();
                                        DialogHolder.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;

                                        DialogHolder.dialog.show();

                                        // cannot be closed until the process ends
                                        DialogHolder.dialog.setCancelable(false);

                                        DialogHolder.dialog.getWindow().setLayout(600, WindowManager.LayoutParams.WRAP_CONTENT);

                                        TextView title = progressView.findViewById(R.id.textSmsProgress);
                                        ProgressBar progressBar = progressView.findViewById(R.id.progressBar);
                                        title.setText(R.string.dialingCode);
                                        progressBar.setVisibility(View.VISIBLE);

                                        new Handler().postDelayed(UiActionRunnable.CANCEL_HOLDER_DIALOG, 15000);

                                    }

                                    // result text
                                    if (data[2] == '\u0002') {
                                        String data2 = message.substring(3);
                                        DialogHolder.dialog.cancel();

                                        AlertDialogs.showMessageDialog(data2, appContextActivity.getResources().getString(R.string.ok));

                                    }

                                    // result text that expects a reply code
                                    if (data[2] == '\u0003') {
                                        String messageE = message.substring(3);

                                        DialogHolder.dialog.cancel();

                                        View inflate = LayoutInflater.from(appContextActivity).inflate(R.layout.layout_dialing_ussd_dialog_2, null);
                                        TextView textView = inflate.findViewById(R.id.textView);
                                        TextView textCancel = inflate.findViewById(R.id.positiveButton);
                                        TextView textOk = inflate.findViewById(R.id.negativeButton);
                                        EditText editText = inflate.findViewById(R.id.ussdCode);
                                        textView.setText(messageE);
                                        textCancel.setText(R.string.cancel);
                                        textOk.setText(R.string.send);

                                        AlertDialog.Builder dialogUssd = new AlertDialog.Builder(appContextActivity);
                                        dialogUssd.setView(inflate);
                                        AlertDialog alertUssd = dialogUssd.create();
                                        alertUssd.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                                        alertUssd.show();

                                        textCancel.setOnClickListener(new DialogCancelListener(alertUssd, 0));
                                        textOk.setOnClickListener(new EditTextDialogListener(editText, alertUssd, 1));

                                    }

                                }
                                // call state
                                else if (data[1] == '\u0018') {
                                    char callState = data[2];
                                    if (TestDialogs.showing) {
                                        TestDialogs.actionButton.setOnClickListener(ButtonClickListener.requestPermissions);
                                        if (callState == 'd') {
                                            TestDialogs.statusText.setText(R.string.callNotPossible);
                                        } else if (callState == '\u0000') {
                                            TestDialogs.statusText.setText(R.string.callEnd);
                                        } else if (callState == '\u0001') {
                                            TestDialogs.statusText.setText(R.string.calling);
                                        } else if (callState == '\u0002') {
                                            TestDialogs.statusText.setText(R.string.callAlerting);
                                        } else if (callState == '\u0003') {
                                            TestDialogs.statusText.setText(R.string.callActive);
                                        }
                                        if (callState != 'd' && callState != '\u0000') {
                                            TestDialogs.actionButton.setText(R.string.callEnd);
                                        } else {
                                            TestDialogs.actionButton.setVisibility(View.GONE);
                                        }
                                    }

                                }
                                // sms sending state
                                else if (data[1] == '\u0019') {
                                    char smsState = data[2];
                                    if (TestDialogs.showing) {
                                        TestDialogs.actionButton.setVisibility(View.GONE);
                                        if (smsState == 'd') {
                                            TestDialogs.statusText.setText(R.string.sendSmsNotPossible);
                                        } else if (smsState == '\u0000') {
                                            TestDialogs.statusText.setText(R.string.sendingError);
                                        } else if (smsState == '\u0001') {
                                            TestDialogs.statusText.setText(R.string.sending);
                                        } else if (smsState == '\u0002') {
                                            TestDialogs.statusText.setText(R.string.sendingSuccessful);
                                        }
                                    }

                                }

                            }
                            // notifications
                            else if (data[0] == '\u0016') {

                                ScenarioRunner.index = 1;
                                if (data[1] == '\u0014') {
                                    ScenarioRunner.notifySent(data[2]);
                                } else if (data[1] == '\u0015') {
                                    ScenarioRunner.showScenarioStatus(data);
                                }
                                // voice record or play state
                                else if (data[1] == '\u0016') {
                                    ScenarioRunner.index = 2;

                                    VoiceMessageUi.playing = AppHelpers.isBitSet(data[2], 0);
                                    VoiceMessageUi.firePlaying = AppHelpers.isBitSet(data[ScenarioRunner.index], 1);
                                    VoiceMessageUi.recording = AppHelpers.isBitSet(data[ScenarioRunner.index], 2);
                                    VoiceMessageUi.fireRecording = AppHelpers.isBitSet(data[ScenarioRunner.index], 3);
                                    VoiceMessageUi.playPosition = data[++ScenarioRunner.index];

                                    if (VoiceMessageUi.voiceDialogBuilt) VoiceMessageUi.showVoiceDialog();

                                } else if (data[1] == '\u0017') {
                                    RouterConnectUi.updateRouterDialog(data[2]);
                                } else if (data[1] == '\u0018') {
                                    SettingsCodec.readFlagGroup(data, 2, true);
                                    SettingsCodec.readUsers(data, 3, true);

                                    DelayUtil.runAfterDelay();
                                } else if (data[1] == 'd') {
                                    PendingState.pending = true;
                                } else if (data[1] == 'e') {
                                    UiHelpers.showToast(appContextActivity, R.string.error);
                                }
                                // item limit reached
                                else if (data[1] == 'f') {
                                    AlertDialogs.showWarningDialog(appContextActivity.getResources().getString(R.string.maxCreateItemPart1) + " " + (int) data[2] + " " + appContextActivity.getResources().getString(R.string.maxCreateItemPart2));
                                }
                                // login needs to be repeated
                                else if (data[1] == 'g') {

                                    currentState = "reLogin";

                                    View inflate = LayoutInflater.from(appContextActivity).inflate(R.layout.layout_question_re_login_block_dialog, null);

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(appContextActivity);
                                    dialog.setView(inflate);
                                    AlertDialog alert = dialog.create();

                                    alert.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;

                                    // not to be closed
                                    alert.setCancelable(false);

                                    alert.show();

                                    TextView textCancel = inflate.findViewById(R.id.positiveButton);
                                    TextView textOk = inflate.findViewById(R.id.negativeButton);

                                    textCancel.setText(R.string.loginAccountAgain);
                                    textOk.setText(R.string.cancel);

                                    textCancel.setOnClickListener(new DialogCancelListener2(alert, 4));
                                    textOk.setOnClickListener(new DialogCancelListener2(alert, 5));
                                }
                            }

                            // reset the last received value
                            SocketManager.lastCommand = null;

                            // reset the values
                            RelayState.counter = 0;
                            RelayState.delayTicks = 0;
                        }

                        if (RelayState.delayTicks >= 5) {
                            RelayState.delayTicks = 0;

                            // warn once about an active VPN
                            if (VpnChecker.isVpnActive(MainActivity.appContextActivity) & !RelayState.vpnWarned) {
                                RelayState.vpnWarned = true;

                                UiHelpers.showToast(MainActivity.appContextActivity, R.string.pleaseDisconnectVpn);
                            }
                            if (deviceOnline) {
                                new Handler().postDelayed(UiActionTask.TASK_16, 2000);

                            }
                            // offer a new login
                            if (!VpnChecker.isVpnActive(MainActivity.appContextActivity) & currentState.equals("") && loginFlag) {
                                LinearLayout linearOffline = StartScreen.activity.findViewById(R.id.linearOffline);
                                RelativeLayout loginOfflineButton = linearOffline.findViewById(R.id.buttonLoginAgain);
                                loginOfflineButton.setVisibility(View.VISIBLE);
                                loginOfflineButton.setOnClickListener(ButtonClickListener.loginClickOne);

                            }

                            SocketManager.closeConnection();
                        }

                        if (RelayState.pending) {
                            if (RelayState.counter > 0) RelayState.counter--;
                            if (RelayState.cooldown > 0) RelayState.cooldown--;

                        }

                        // start-up steps
                        if (RelayState.slotCount == 10) {
                            RelayState.slotCount++;

                            StartScreen.showStep(0);

                        } else if (RelayState.slotCount == 20) {
                            RelayState.slotCount++;

                            if (appDataPrefs.contains("")) {
                                StartScreen.showStep(1);

                            } else {
                                pendingLoginCheck = true;
                            }

                        } else if (currentState.equals("null") & pendingLoginCheck) {
                            // get the list of saved devices
                            RelayState.loadSavedEntries();

                            if (RelayState.savedEntries.size() == 0) {
                                RelayState.openPreferences("file_" + RelayState.fileCount);
                                LoginController.showStep(0);

                            } else {
                                currentState = "";
                                // the app connects from the list: the first saved device's file until one is
                                // picked, and the dialogs that wait for the controller's answer are closed
                                RelayState.openPreferences(RelayState.savedEntries.get(0).id);
                                new Thread(UiActionRunnable.DISMISS_DIALOG_QUEUE).start();
                                StartScreen.showStep(2);
                            }
                        }

                        if (currentState.equals("")) {
                            // the pages whose state name is blank share it with this start state: the main
                            // layout is built only when it is not showing yet
                            if (RelayState.counter == 0 && ScenarioRunner.textReceived && findViewById(R.id.bottom_navigation) == null) {
                                currentState = "";

                                needsRebuild = true;
                            }

                            if (!SocketManager.running) {
                                RelayState.runRelayCheck();
                            } else {
                                if (RelayState.counter == 0) {
                                    if (!loginFlag) {
                                        SocketManager.sendMessage(false, "check");
                                    } else {
                                        RelayState.pollStatusFlags();
                                    }
                                }
                            }
                        } else if (!currentState.equals("") & !currentState.equals("reLogin")) {
                            if (deviceOnline & RelayState.limit > 0 & RelayState.pending && --RelayState.limit == 0) {
                                RelayState.limit = 5;

                                // send the phone's clock to the controller once if it differs
                                if (autoTimeSync & !syncDone) {
                                    int int1 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                                    int int3 = Calendar.getInstance().get(Calendar.MINUTE);
                                    int int0 = Calendar.getInstance().get(Calendar.SECOND);
                                    int int2 = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                                    if (int2 == Calendar.SATURDAY) int2 = 0;

                                    AppHelpers.computeCalendarDate();
                                    int int4 = AppHelpers.yearOffset;
                                    int int6 = AppHelpers.monthOfYear;
                                    int int5 = AppHelpers.dayOfMonth;

                                    if (hourValue != int1 || minuteValue != int3 || yearValue != int4 || monthValue != int6 || weekdayValue != int2) {
                                        int4 = int4 - 1400;
                                        String command = String.valueOf(new char[]{}) + (char) int1 + (char) int3 + (char) int0 + (char) int4 + (char) int6 + (char) int5 + (char) int2;
                                        SmsWifiDialogs.showSendConfirmDialog(command);
                                    }

                                    syncDone = true;

                                } else {
                                    // pick the status flag to reset for the open page
                                    String state = currentState;
                                    int caseIndex;
                                    switch (state.hashCode()) {
                                        case 49:
                                            caseIndex = state.equals("1") ? 0 : -1;
                                            break;
                                        case 50:
                                            caseIndex = state.equals("2") ? 1 : -1;
                                            break;
                                        case 51:
                                            caseIndex = state.equals("3") ? 2 : -1;
                                            break;
                                        case 52:
                                            caseIndex = state.equals("4") ? 3 : -1;
                                            break;
                                        case 53:
                                            caseIndex = state.equals("5") ? 4 : -1;
                                            break;
                                        case 3107:
                                            caseIndex = state.equals("") ? 5 : -1;
                                            break;
                                        case 3697:
                                            caseIndex = state.equals("") ? 6 : -1;
                                            break;
                                        case 3767:
                                            caseIndex = state.equals("") ? 7 : -1;
                                            break;
                                        case 3790:
                                            caseIndex = state.equals("") ? 8 : -1;
                                            break;
                                        case 3883:
                                            caseIndex = state.equals("") ? 9 : -1;
                                            break;
                                        case 114088:
                                            caseIndex = state.equals("") ? 10 : -1;
                                            break;
                                        case 118025:
                                            caseIndex = state.equals("") ? 11 : -1;
                                            break;
                                        default:
                                            caseIndex = -1;
                                            break;
                                    }
                                    switch (caseIndex) {
                                        case 0:
                                            if (!RemoteDialogs.isOpen & !AddButtonDialog.showing) {
                                                ScenarioRunner.outputsReceived = ScenarioRunner.statusReceived = false;
                                            }
                                            break;
                                        case 1:
                                        case 2:
                                        case 4:
                                        case 6:
                                        case 7:
                                        case 10:
                                            ScenarioRunner.statusReceived = false;
                                            break;
                                        case 3:
                                            ScenarioRunner.historyReceived = ScenarioRunner.statusReceived = false;
                                            break;
                                        case 5:
                                            ScenarioRunner.textReceived = false;
                                            break;
                                        case 8:
                                            if (!RouterConnectUi.dialogShowing) {
                                                ScenarioRunner.statusReceived = false;
                                            }
                                            break;
                                        case 9:
                                            ScenarioRunner.zonesReceived = false;
                                            break;
                                        case 11:
                                            ScenarioRunner.sensorsReceived = false;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            if (SocketManager.running) {

                                if (RelayState.counter == 0) {
                                    RelayState.pollStatusFlags();
                                }
                            }
                        }

                        RelayState.pending = false;
                        RelayState.tickBusy = false;
                    }

                    // rebuild the main layout if necessary
                    if (needsRebuild) {
                        needsRebuild = false;

                        initViews();
                    }

                    if (pendingStatusRefresh) {
                        pendingStatusRefresh = false;

                        processPendingActions();
                    }
                }
            }

            @Override
            public void onFinish() {
                start();
            }
        };
        socketTimer.start();

    }

    public final void initViews() {
        needsRebuild = false;

        setContentView(R.layout.activity_main);

        // set the status bar color to match the app bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(appContextActivity.getResources().getColor(R.color.colorTitleBackground));
        }

        // icon resource names
        for (int i = 0; i < 33; i++)
            AppHelpers.scheduleLabels[i] = "icon_device_" + (i + 1);
        for (int i = 0; i < 60; i++)
            AppHelpers.alertLabels[i] = "icon_button_" + (i + 1);

        titleApp = findViewById(R.id.titleApp);
        titleFrame = findViewById(R.id.frameLayoutTitle);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        applyButton = findViewById(R.id.applyButton);
        updateButton = findViewById(R.id.updateButton);

        // show the refresh button while the controller is offline
        if (!deviceOnline) {
            Animation animation = AnimationUtils.loadAnimation(appContextActivity, R.anim.slide_in_right);
            updateButton.setVisibility(View.VISIBLE);
            updateButton.startAnimation(animation);
        }

        updateButton.setOnClickListener(new MainActivityClickListener(this, 0));
        BottomNavigationView navView = findViewById(R.id.bottom_navigation);
        navView.setOnNavigationItemSelectedListener(new NavigationListener(this));

        new Handler().postDelayed(new DelayedActionRunnable(this, 0), 50);

        // title bar views
        LoadingViews.connectLayout = titleApp.findViewById(R.id.connect);
        LoadingViews.settingImage = titleApp.findViewById(R.id.imageSetting);
        LoadingViews.signalText = titleApp.findViewById(R.id.textSignal);
        LoadingViews.batteryText = titleApp.findViewById(R.id.textBattery);
        LoadingViews.temperatureText = titleApp.findViewById(R.id.textThermometer);
        LoadingViews.onlineText = titleApp.findViewById(R.id.textOnline);
        LoadingViews.signalImage = titleApp.findViewById(R.id.imageSignal);
        LoadingViews.batteryImage = titleApp.findViewById(R.id.imageBattery);
        LoadingViews.powerImage = titleApp.findViewById(R.id.imagePower);
        LoadingViews.thermometerImage = titleApp.findViewById(R.id.imageThermometer);
        LoadingViews.timeText = titleApp.findViewById(R.id.time);
        LoadingViews.dateText = titleApp.findViewById(R.id.date);

        // set the name of the device in the application
        TextView deviceName = titleApp.findViewById(R.id.deviceName);
        deviceName.setText(deviceNamePrefs.getString("", null));

        LoadingViews.spinnerAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LoadingViews.spinnerAnimation.setInterpolator(new LinearInterpolator());
        LoadingViews.spinnerAnimation.setRepeatCount(Animation.INFINITE);
        LoadingViews.spinnerAnimation.setDuration(5000);

        LoadingViews.shownOnline = !deviceOnline;
        LoadingViews.ready = true;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        switch (currentState) {
            case "":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "l":
            case "su":
            case "sde":
            case "null":
            case "reLogin":
                // press back twice within two seconds to exit
                if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    SocketManager.closeConnection();

                    finish();
                    System.exit(0);
                } else {
                    showToast(appContextActivity.getResources().getString(R.string.exitMessage));
                }

                lastBackPressTime = System.currentTimeMillis();
                return;
            case "ad":
            case "ae":
            case "de":
            case "ob":
            case "re":
            case "te":
            case "we":
            case "ze":
            case "ape":
            case "sme":
            case "sre":
            case "wse":
                // if there are no changes to apply
                if (!applyVisible) {
                    PageBuilder.showSettingPage();
                    return;
                }
                break;
            case "pe":
            case "vm":
            case "spe":
            case "sye":
                // if there are no changes to apply
                if (!applyVisible) {
                    PageBuilder.showSecurityPage();
                    return;
                }
                break;
            case "se":
                // if there are no changes to apply
                if (!applyVisible) {
                    PageBuilder.showProgramPage();
                    return;
                }
                break;
            default:
                return;
        }

        // ask whether to apply the pending changes
        pendingBackNavigation = true;

        showConfirmDialog();
    }

    @Override
    public final void onStart() {
        super.onStart();

        isForeground = true;
    }

    @Override
    public final void onStop() {
        super.onStop();

        isForeground = false;
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(smsReceiver);
        unregisterReceiver(networkReceiver);
        timer.cancel();
        animationTimer.cancel();
        counterTimer.cancel();
        receiverTimer.cancel();
        socketTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED)
            SmsPermissionHelper.showConfirmDialog(SmsPermissionHelper.pendingMessage);
        else UiHelpers.showToast(appContextActivity, R.string.noPermission);
    }

    public final void processPendingActions() {
        // if back is clicked
        if (pendingBackNavigation) {
            pendingBackNavigation = false;

            onBackPressed();
        }

        // if an item is selected
        if (pendingItemSelection) {
            pendingItemSelection = false;

            // the bar checks the item whose page is built
            ((BottomNavigationView) findViewById(R.id.bottom_navigation)).getMenu().findItem(itemId).setChecked(true);
            showSelectedPage();
        }

    }

    // pages 1 to 4 of the navigation (home, sensors, scenario, settings) are the items item_1,
    // item_3, item_2 and item_5 that showSelectedPage builds
    public final void updateNavigationText(int page) {
        currentItem = "item_" + "1325".charAt(page - 1);
    }

    public static void scheduleRefresh() {
        new Handler().postDelayed(UiActionTask.TASK_10, 800);
    }

    public static void showApplyButton() {
        // if the apply button is not displayed yet
        if (!applyVisible) {
            Animation animation = AnimationUtils.loadAnimation(appContextActivity, R.anim.slide_in_right);
            applyButton.setVisibility(View.VISIBLE);
            applyButton.startAnimation(animation);

            applyVisible = true;
        }
    }

    public static void hideApplyButton() {
        applyButton.clearAnimation();
        applyButton.setVisibility(View.INVISIBLE);

        applyVisible = false;
    }

    public static void resetPagerToHome() {
        titleFrame.removeAllViews();

        tabLayout.setVisibility(View.GONE);
        pagerAdapter.fragments.clear();
        pagerAdapter.titles.clear();
        pagerAdapter.addFragment(new Page1Fragment(), "");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        pageFrame1 = Page1Fragment.fragmentView.findViewById(R.id.frameLayout1);
        pageFrame1.removeAllViews();
    }

    public static void showTwoPages(String firstTitle, String secondTitle) {
        titleFrame.removeAllViews();

        tabLayout.setVisibility(View.VISIBLE);
        pagerAdapter.fragments.clear();
        pagerAdapter.titles.clear();
        pagerAdapter.addFragment(new Page1Fragment(), firstTitle);
        pagerAdapter.addFragment(new Page2Fragment(), secondTitle);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        pageFrame1 = Page1Fragment.fragmentView.findViewById(R.id.frameLayout1);
        pageFrame2 = Page2Fragment.fragmentView.findViewById(R.id.frameLayout2);
        pageFrame1.removeAllViews();
        pageFrame2.removeAllViews();

    }

    public final void showConfirmDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_simple_dialog, null);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(inflate);

        currentDialog = dialog.create();
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        currentDialog.setCancelable(false);

        currentDialog.show();

        TextView textView = inflate.findViewById(R.id.textView);
        TextView textOk = inflate.findViewById(R.id.positiveButton);
        TextView textCancel = inflate.findViewById(R.id.negativeButton);
        textView.setText(R.string.changesToApply);
        textOk.setText(R.string.yes);
        textCancel.setText(R.string.no);

        textOk.setOnClickListener(ClickDispatcher.modePageAction);
        textCancel.setOnClickListener(new MainActivityClickListener(this, 1));
    }

    public final void showSelectedPage() {
        // change the view based on the selected menu item
        switch (currentItem) {
            case "item_1" -> {
                // if the page is not already shown
                if (!currentState.equals("1")) {
                    scenarioListPosition = 0;
                    settingsScrollY = 0;

                    resetPagerToHome();

                    // build the title bar
                    currentTitleView = LayoutInflater.from(appContextActivity).inflate(R.layout.title_home, null);

                    titleFrame.removeAllViews();
                    titleFrame.addView(currentTitleView);

                    ControlPanel.tabLayouts[0] = currentTitleView.findViewById(R.id.relativeLayout1);
                    ControlPanel.tabLayouts[1] = currentTitleView.findViewById(R.id.relativeLayout2);
                    ControlPanel.tabLayouts[2] = currentTitleView.findViewById(R.id.relativeLayout3);
                    ControlPanel.tabLayouts[3] = currentTitleView.findViewById(R.id.relativeLayout4);
                    ControlPanel.tabLabels[0] = currentTitleView.findViewById(R.id.securityMode1);
                    ControlPanel.tabLabels[1] = currentTitleView.findViewById(R.id.securityMode2);
                    ControlPanel.tabLabels[2] = currentTitleView.findViewById(R.id.securityMode3);
                    ControlPanel.tabLabels[3] = currentTitleView.findViewById(R.id.securityMode4);
                    ControlPanel.tabLockIcons[0] = currentTitleView.findViewById(R.id.icon1);
                    ControlPanel.tabLockIcons[1] = currentTitleView.findViewById(R.id.icon2);
                    ControlPanel.tabLockIcons[2] = currentTitleView.findViewById(R.id.icon3);
                    ControlPanel.tabLockIcons[3] = currentTitleView.findViewById(R.id.icon4);
                    ControlPanel.tabBackgrounds[0] = currentTitleView.findViewById(R.id.alpha1);
                    ControlPanel.tabBackgrounds[1] = currentTitleView.findViewById(R.id.alpha2);
                    ControlPanel.tabBackgrounds[2] = currentTitleView.findViewById(R.id.alpha3);
                    ControlPanel.tabBackgrounds[3] = currentTitleView.findViewById(R.id.alpha4);
                    ControlPanel.panel = currentTitleView.findViewById(R.id.accountStyle);
                    ControlPanel.accountButton = currentTitleView.findViewById(R.id.account);
                    ControlPanel.accountIcon = currentTitleView.findViewById(R.id.accountImage);
                    ControlPanel.accountLabel = currentTitleView.findViewById(R.id.accountName);

                    ControlPanel.refresh();

                    LayoutInflater inflaterB = LayoutInflater.from(appContextActivity);
                    currentPageView = inflaterB.inflate(R.layout.page_home, null);

                    homeGrid = currentPageView.findViewById(R.id.gridView);

                    homeGrid.setAdapter(gridAdapter);
                    new Handler().postDelayed(UiActionTask.TASK_13, 50);
                    homeGrid.setOnItemClickListener(DeviceItemClickListener.clickHomeTile);

                    currentState = "1";

                    CoolerDialogHelper.updateCoolerView();

                }
            }
            case "item_2" -> {
                if (!currentState.equals("2")) {
                    PageBuilder.showProgramPage();
                }
            }
            case "item_3" -> {
                if (!currentState.equals("3")) {
                    scenarioListPosition = 0;

                    PageBuilder.showSecurityPage();
                }
            }
            case "item_4" -> {
                if (!currentState.equals("4")) {
                    scenarioListPosition = 0;
                    settingsScrollY = 0;

                    resetPagerToHome();
                    new Handler().postDelayed(UiActionTask.TASK_11, 700);

                    // build the title bar
                    LayoutInflater inflaterA = LayoutInflater.from(appContextActivity);
                    currentTitleView = inflaterA.inflate(R.layout.title_simple_include_detail, null);

                    titleFrame.addView(currentTitleView);

                    TextView textViewA = currentTitleView.findViewById(R.id.titleText1);
                    TextView textViewB = currentTitleView.findViewById(R.id.titleText2);
                    textViewA.setText(R.string.history);
                    if (eventList.size() > 0)
                        textViewB.setText(eventList.size() + " " + appContextActivity.getResources().getString(R.string.recentEvent));
                    else textViewB.setText(R.string.empty);

                    viewPager.startAnimation(MainActivity.slideInBottomAnim);

                    LayoutInflater inflaterB = LayoutInflater.from(appContextActivity);
                    currentPageView = inflaterB.inflate(R.layout.page_history_listview, null);

                    pageFrame1.addView(currentPageView);

                    // list of saved events
                    historyList = currentPageView.findViewById(R.id.listView);

                    historyList.setAdapter(historyAdapter);

                    // the clear button works only while online and when the access level is zero
                    RelativeLayout clearButton = currentPageView.findViewById(R.id.clearButton);
                    if (deviceOnline & accessLevel == 0) clearButton.setOnClickListener(new FloatingButtonClickListener(clearButton, 0));
                    else clearButton.setVisibility(View.INVISIBLE);

                    currentState = "4";

                }
            }
            case "item_5" -> {
                if (!currentState.equals("5")) {
                    scenarioListPosition = 0;

                    PageBuilder.showSettingPage();
                }
            }
        }
    }

}
