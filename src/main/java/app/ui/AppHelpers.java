/*
 * Static helpers shared across the app's screens. Most send methods first pass isAccessAllowed,
 * then build a command string from raw char codes, fields and NUL-terminated names, and hand it to
 * SmsWifiDialogs.showSendConfirmDialog; several then clear a ScenarioRunner received flag.
 * refreshCurrentPage dispatches on MainActivity.currentState to redraw whichever page is showing.
 * showAboutDevice builds or updates the about page using the same currentState convention. The
 * rest are conversions: phone-number normalisation, bit packing, date and time formatting,
 * swapping char 255 and carriage returns, and computeCalendarDate, which writes its result into
 * the shared static date fields.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import java.util.Calendar;

public final class AppHelpers {

    /**
     * Keys 33 and above fall back to entry 0, matching the length of scheduleLabels; a negative
     * key is not caught and throws ArrayIndexOutOfBoundsException.
     */
    public static String getScheduleLabel(int key){
        return (key < 33) ? AppHelpers.scheduleLabels[key] : AppHelpers.scheduleLabels[0];
    }
    /**
     * Same fallback as getScheduleLabel, bounded by the 60-entry alertLabels array.
     */
    public static String getAlertLabel(int key){
        return (key < 60) ? AppHelpers.alertLabels[key] : AppHelpers.alertLabels[0];
    }
    /**
     * Sized to the bounds the getters check; any slot not yet stored returns null from its getter.
     */
    public static String[] scheduleLabels = new String[33];
    public static String[] alertLabels = new String[60];
    /**
     * Written by computeCalendarDate: dayOfYear holds the Gregorian day of the year used as the
     * loop count, and the other three hold the computed year, month and day; yearOffset holds the
     * full year only after that method finishes.
     */
    public static int dayOfYear;
    public static int yearOffset;
    public static int monthOfYear;
    public static int dayOfMonth;

    /**
     * The command is two fixed header chars followed by the mode code as a single char. Nothing is
     * sent when access is denied, and statusReceived is cleared only after the confirmation dialog
     * has been requested.
     */
    public static void sendSecurityMode(int code){
        if(AppHelpers.isAccessAllowed("myAccountAccessChangeSecurityMode")){
            final char[] command = {0x15, 0x14, (char) code};
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(command));
            ScenarioRunner.statusReceived = false;
        }
    }
    /**
     * After the two-char header, each Boolean becomes a 0 or 1 char, followed by number as one
     * char. The Boolean parameters are unboxed, so a null one throws NullPointerException.
     */
    public static void sendDevicesAccess(Boolean accessType1, Boolean accessType2, Boolean accessType3, Boolean accessType4, int number){
        if(AppHelpers.isAccessAllowed("myAccountAccessDevices")){
            final char[] command = {0x15, 0x15, (char) (accessType1 ? 1:0), (char) (accessType2 ? 1:0), (char) (accessType3 ? 1:0), (char) (accessType4 ? 1:0), (char) number};
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(command));
            ScenarioRunner.outputsReceived = false;
        }
    }
    /**
     * The header is followed by the user number and a 0/1 state char; outputsReceived is cleared
     * as in sendDevicesAccess.
     */
    public static void sendDeviceState(int userNumber, Boolean state){
        if(AppHelpers.isAccessAllowed("myAccountAccessDevices")){
            final char[] command = {0x15, 0x16, (char) userNumber, (char) (state ? 1:0)};
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(command));
            ScenarioRunner.outputsReceived = false;
        }
    }
    /**
     * Redraws the page named by MainActivity.currentState. List pages only invalidate their
     * ListView, while the "ad", "ob", "de", "we", "vm", "sme" and "spe" cases call that page's
     * show or build method. Unknown codes do nothing, including the empty string that
     * showAboutDevice and showWifiSettings leave behind.
     */
    @SuppressLint("")
    public static void refreshCurrentPage(){
        switch (MainActivity.currentState) {
            case "1":
                ControlPanel.refresh();
                CoolerDialogHelper.updateCoolerView();

                MainActivity.homeGrid.invalidateViews();
                break;
            case "2":
                MainActivity.historyList.invalidateViews();
                final TextView titleText2 = (TextView) MainActivity.currentTitleView.findViewById(R.id.titleText2);
                // The title shows the count and a label; for example, 3 programs give "3 "
                // followed by the scenario string. An empty list shows the empty string resource
                // instead.
                if (MainActivity.programs.size() > 0) {
                    titleText2.setText(MainActivity.programs.size() + " " + MainActivity.appContextActivity.getResources().getString(R.string.scenario));
                } else {
                    titleText2.setText(R.string.empty);
                }
                break;
            case "4":
                MainActivity.historyList.smoothScrollBy(0, 0);
                MainActivity.historyList.invalidateViews();
                final TextView titleText4 = (TextView) MainActivity.currentTitleView.findViewById(R.id.titleText2);
                // Same count-plus-label title as the scenario page, here using the size of
                // eventList.
                if (MainActivity.eventList.size() > 0) {
                    titleText4.setText(MainActivity.eventList.size() + " " + MainActivity.appContextActivity.getResources().getString(R.string.recentEvent));
                } else {
                    titleText4.setText(R.string.empty);
                }
                break;
            case "ad":
                AppHelpers.showAboutDevice();
                break;
            case "ae":
                MainActivity.historyList.invalidateViews();
                break;
            case "ob":
                BatteryPage.buildBatteryPage();
                break;
            case "se":
                ScenarioEditor.orderList.invalidateViews();
                break;
            case "de":
                RelaySettingsPage.showRelaySettingsPage();
                MainActivity.historyList.invalidateViews();
                break;
            case "re":
                MainActivity.historyList.invalidateViews();
                break;
            case "ze":
                MainActivity.historyList.invalidateViews();
                break;
            case "we":
                // While the router dialog is open, only its list is redrawn; otherwise the Wi-Fi
                // settings page is built again.
                if (RouterConnectUi.dialogShowing) {
                    RouterConnectUi.listView.invalidateViews();
                }else{
                    RouterConnectUi.showWifiSettings();
                }
                break;
            case "vm":
                VoiceMessageUi.showVoiceMessagePage();
                // The voice dialog is shown again only if it has been built before.
                if(VoiceMessageUi.voiceDialogBuilt){
                    VoiceMessageUi.showVoiceDialog();
                }
                break;
            case "sme":
                SimPageHelper.showSimPage();
                break;
            case "spe":
                SpeakerProtectionUi.showSpeakerProtectionPage();
                break;
            case "sre":
                MainActivity.historyList.invalidateViews();
                break;
            case "wse":
                MainActivity.historyList.invalidateViews();
                break;
            default:
                break;
        }

    }
    /**
     * The per-account flags are consulted only while MainActivity.deviceOnline is false; when it
     * is true, every control type is allowed. An unrecognised controlType is denied, and every
     * denial calls DelayUtil.runAfterDelay() before false is returned.
     */
    public static boolean isAccessAllowed(String controlType){
        boolean accessAllowed;
        if(!MainActivity.deviceOnline){
            switch (controlType) {
                case "myAccountAccessEditScenario":
                    accessAllowed = MainActivity.accessEditScenario;
                    break;
                case "myAccountAccessRunScenario":
                    accessAllowed = MainActivity.accessRunScenario;
                    break;
                case "myAccountAccessDevices":
                    accessAllowed = MainActivity.accessDevices;
                    break;
                case "myAccountAccessChangeSettings":
                    accessAllowed = MainActivity.accessChangeSettings;
                    break;
                case "myAccountAccessChangeSecurityMode":
                    accessAllowed = MainActivity.accessChangeSecurityMode;
                    break;
                default:
                    accessAllowed = false;
            }
            if (!accessAllowed) {
                DelayUtil.runAfterDelay();
            }
        }else{
            accessAllowed = true;
        }
        return accessAllowed;
    }
    /**
     * The message is command1 as one char, then customName, then a NUL terminator. For example,
     * command1 = 5 and the name "Hall" give six chars: code 5, H, a, l, l, then code 0.
     */
    public static void sendNamedSetting(int command1, String customName) {
        if(AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            String command2 = customName;
            command2 += '\0';
            String command3 = "";
            command3 += (char) command1;
            command3 += command2;
            SmsWifiDialogs.showSendConfirmDialog(command3);
        }
    }
    /**
     * An 11-char input starting with '0' puts its last ten chars behind "98", so "01234567890"
     * becomes "981234567890". A 13-char input starting with '+' only loses the '+'. Characters
     * after the first are not checked to be digits.
     */
    public static String normalizePhoneNumber(String inputPhone) {
        // returns the number with country code and without "+",
        // or "false" if the number is invalid
        String retVal = "false";
        String tmp;
        {
            tmp = inputPhone;
            // Eleven is the shortest accepted length, so reading array[0] inside this block cannot
            // go out of range.
            if (tmp.length() >= 11) {
                final char[] array = inputPhone.toCharArray();
                if (array[0] == '0' & inputPhone.length() == 11) {
                    retVal = "98";
                    for (int i = 1; i < 11; ++i) {
                        retVal += array[i];
                    }
                }
                if (array[0] == '+' & inputPhone.length() == 13) {
                    retVal = "";
                    for (int i = 1; i < 13; ++i) {
                        retVal += array[i];
                    }
                }
            }
            // Any other length or first char leaves "false", which is returned after the toast.
            if( retVal.equals("false") ){
                UiHelpers.showToast(MainActivity.appContextActivity, R.string.correctPhoneNumber);
            }
            tmp = retVal;
        }
        return tmp;
    }
    /**
     * Reads bit bitNo (0 is least significant) by halving the value eight times and recording
     * whether each step left a remainder. For c = 5 the array starts true, false, true, so bit 2
     * is set. Only bits 0 to 7 are examined, and a bitNo outside 0..7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isBitSet(final char c, final int bitNo) {
        final boolean[] array = new boolean[8];
        char c2 = c;
        for (int i = 0; i < 8; ++i) {
            final int n = c2 / 2;
            array[i] = (n * 2 != c2);
            c2 = (char)n;
        }
        return array[bitNo];
    }
    /**
     * Inverse of isBitSet: entry i adds 2^i, so {true, false, true} gives 5. Because char
     * arithmetic wraps at 65536, entries from index 16 onward add nothing.
     */
    public static char packBitsToChar(final boolean[] array) {
        char c = '\0';
        int n = 1;
        for (int length = array.length, i = 0; i < length; ++i) {
            c += (char)(array[i] ? n : 0);
            n *= 2;
        }
        return c;
    }
    /**
     * Sends simData followed by a NUL terminator, with no header char, behind the change-settings
     * check.
     */
    public static void sendSettingName(String simData) {
        if(AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            String command2 = "";
            command2 += simData;
            command2 += '\0';
            String command3 = "";
            command3 += command2;
            SmsWifiDialogs.showSendConfirmDialog(command3);
        }
    }
    /**
     * The header is 22, 28, then group, device index and data, in an order that differs from the
     * parameter order. The name follows, or the noName string when it is empty, ended by NUL. Both
     * button-list flags are reset after the dialog is requested.
     */
    public static void sendNamedDevice(int groupNumberInt, int dataInt, int deviceIndexInt, String name){
        if(AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            String command2 = "";
            if (name.equals("")) {
                command2 = MainActivity.appContextActivity.getResources().getString(R.string.noName);
            } else {
                command2 = name;
            }
            final char[] command3 = {22, 28, (char) groupNumberInt, (char) deviceIndexInt, (char) dataInt};
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(command3) + command2 + '\0');
            ScenarioRunner.buttonListStarted = false;
            ScenarioRunner.buttonListComplete = false;
        }
    }
    /**
     * The layout is two 0/1 flag chars, then name1 and name2, each ended by a NUL.
     */
    public static void sendFlagsAndNames(boolean flag1, boolean flag2, String name1, String name2){
        if(AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            String readSwitchMessage = "";
            readSwitchMessage += (char) (flag1 ? 1 : 0);
            readSwitchMessage += (char) (flag2 ? 1 : 0);
            readSwitchMessage += name1;
            readSwitchMessage += '\0';
            readSwitchMessage += name2;
            readSwitchMessage += '\0';
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(readSwitchMessage));
            ScenarioRunner.statusReceived = false;
        }
    }
    public static void sendIndexFlag(int indexInt, boolean onFlag){
        if(AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            String fileSettingsMessage = "";
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(fileSettingsMessage));
        }
    }
    /**
     * statusReceived is cleared only when clearFlag is false.
     */
    public static void sendIndexAndClear(int indexInt, boolean clearFlag){
        if(AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            String readSwitchMessage = "";
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(readSwitchMessage));
            if(!clearFlag){
                ScenarioRunner.statusReceived = false;
            }
        }
    }
    /**
     * Maps every char with code 255 to '\r' and copies the others unchanged. Since
     * encodeCarriageReturns is the reverse, a round trip restores text only if it contained no
     * char 255 of its own.
     */
    public static String decodeCarriageReturns(String str) {
        String msg = "";
        char[] array = str.toCharArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == 255) {
                array[i] = '\r';
            }
            msg += array[i];
        }
        return msg;
    }
    /**
     * Replaces each '\r' with char 255; decodeCarriageReturns maps it back.
     */
    public static String encodeCarriageReturns(String str) {
        String msg = "";
        char[] array = str.toCharArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == '\r') {
                array[i] = 255;
            }
            msg += array[i];
        }
        return msg;
    }
    /**
     * RouterConnectUi.updateRouterDialog calls this when the router dialog opens while charging
     * and online; the message handed to the dialog is empty.
     */
    public static void sendEmptyCommand(){
        if(AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            String readSwitchMessage = "";
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(readSwitchMessage));
        }
    }
    /**
     * The year is written as is, and month and day are zero-padded to two digits: (1402, 5, 3)
     * gives "1402/05/03". Null arguments throw when unboxed.
     */
    public static String formatDate(Integer year, Integer month, Integer day) {
        String date = Integer.toString(year);
        if (month < 10) {
            date += "/0" + month;
        } else {
            date += "/" + month;
        }
        if (day < 10) {
            date += "/0" + day;
        } else {
            date += "/" + day;
        }
        return date;
    }

    /**
     * Converts today's Gregorian date by counting forward from a fixed start of month 10, day 10
     * (or day 11 for the years listed in the switch). Each loop pass advances one day, so
     * dayOfYear passes land on today's date in the calendar named below.
     */
    public static void computeCalendarDate(){
        // calc shamsi date
        {
            AppHelpers.yearOffset = Calendar.getInstance().get(Calendar.YEAR);
            dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // Years in this list start the count one day later.
            switch (AppHelpers.yearOffset) {
                case 2025:
                case 2026:
                case 2029:
                case 2030:
                case 2033:
                case 2034:
                case 2037:
                case 2038:
                    dayOfMonth = 11;
                    break;
                default:
                    dayOfMonth = 10;
            }
            AppHelpers.monthOfYear = 10;
            // From here on, yearOffset is relative to 2022 until 1400 is added at the end.
            AppHelpers.yearOffset -= 2022;
            // compute
            for (int dayCounter = 0; dayCounter < dayOfYear; dayCounter++) {
                dayOfMonth++;
                if (dayOfMonth == 32) {
                    if (AppHelpers.monthOfYear < 7) {
                        AppHelpers.monthOfYear++;
                        dayOfMonth = 1;
                    }
                }
                if (dayOfMonth == 31) {
                    if (AppHelpers.monthOfYear >= 7) {
                        AppHelpers.monthOfYear++;
                        dayOfMonth = 1;
                    }
                }
                if (dayOfMonth == 30) {
                    if (AppHelpers.monthOfYear == 12) {
                        if ((AppHelpers.yearOffset != 4) & (AppHelpers.yearOffset != 8) & (AppHelpers.yearOffset != 12) & (AppHelpers.yearOffset != 16) & (AppHelpers.yearOffset != 20) & (AppHelpers.yearOffset != 24)) {
                            AppHelpers.monthOfYear++;
                            dayOfMonth = 1;
                        }
                    }
                }
                // Month 13 means the year has wrapped, and yearOffset is incremented so that later
                // passes use the new year's month-12 test.
                if (AppHelpers.monthOfYear >= 13) {
                    AppHelpers.yearOffset++;
                    AppHelpers.monthOfYear = 1;
                }
            }
            // Turns the offset back into a full year; for example, offset 2 becomes 1402.
            AppHelpers.yearOffset += 1400;
        }
    }
    /**
     * Each field is zero-padded to two digits: (9, 5, 30) gives "09:05:30".
     */
    public static String formatTimeWithSeconds(Integer hour, Integer minute, Integer second){
        String timeString;
        if (hour < 10) {
            timeString = "0" + hour;
        } else {
            timeString = Integer.toString(hour);
        }
        if (minute < 10) {
            timeString += ":0" + minute;
        } else {
            timeString += ":" + minute;
        }
        if (second < 10) {
            timeString += ":0" + second;
        } else {
            timeString += ":" + second;
        }

        return timeString;
    }
    /**
     * Same padding as formatTimeWithSeconds but without seconds: (14, 7) gives "14:07".
     */
    public static String formatTime(Integer hour, Integer minute){
        String timeString;
        if (hour < 10) {
            timeString = "0" + hour;
        } else {
            timeString = Integer.toString(hour);
        }
        if (minute < 10) {
            timeString += ":0" + minute;
        } else {
            timeString += ":" + minute;
        }

        return timeString;
    }

    // about device
    @SuppressLint("")
    public static void showAboutDevice(){
        // A non-empty currentState means the page is being opened, so the title and page layouts
        // are inflated and added with the slide-in animation. With an empty state, the existing
        // currentPageView is reused and only its text is set.
        if (!MainActivity.currentState.equals("")) {

            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);
            final TextView title1 = (TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1);
            title1.setText(R.string.aboutDevice);

            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_about_device, null);

            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);
        }

        ((TextView) MainActivity.currentPageView.findViewById(R.id.text)).setText(MainActivity.headerText + MainActivity.messageText);

        // Clearing the state makes the next call skip inflation, and makes refreshCurrentPage fall
        // through to its default case.
        MainActivity.currentState = "";
    }
}
