/*
 * Edits one scenario across two page frames. On first entry openScenario loads a stored program,
 * or defaults, into static fields and into MainActivity.orderItems, then draws the texts and row
 * listeners from those fields. saveScenario packs the same fields and orders into one character
 * string and passes it to the send-confirm dialog. Because this state is shared, openScenario must
 * run before saveScenario. The value "se" in currentState marks the editor as already loaded.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import java.util.Arrays;

@SuppressLint("StaticFieldLeak")
public final class ScenarioEditor {
    /**
     * These values are used by the hour and minute text updaters. They are separate from timeHour
     * and timeMinute, which openScenario loads and saveScenario sends.
     */
    public static int hour, minute;

    /**
     * scenarioNumber is the id of the program being edited; it stays unchanged for a new scenario,
     * and saving a new one does not use it. changeType values 0 to 4 choose the change text.
     */
    public static Integer scenarioNumber, changeType;

    public static String scenarioName;

    /**
     * isNew starts false and is recomputed by every openScenario call.
     */
    public static Boolean onlyWithApp,isNew=false;

    public static int timeHour, timeMinute;

    public static boolean hourUpHeld, hourDownHeld, minuteUpHeld, minuteDownHeld;

    /**
     * One flag per weekday; openScenario copies the program's days into it or sets all seven to
     * true.
     */
    public static final boolean[] runDays = new boolean[7];

    /**
     * The entry from programs being edited; it keeps an earlier value while isNew is true.
     */
    public static Program scenario;

    public static AlertDialog dialog;

    /**
     * Targets of updateHourText and updateMinuteText, which need them assigned before either runs.
     */
    public static TextView hourText, minuteText;

    public static View runView, ordersView;

    public static ListView orderList;

    public static RelativeLayout floatingAddButton;

    /**
     * position -1 opens a new scenario; any other value is an index into programs. Views and
     * state load only when currentState is not "se". A repeat call on this page refreshes texts
     * and listeners from the current static fields and keeps unsaved edits.
     */
    @SuppressLint({"InflateParams", "SetTextI18n", "NonConstantResourceId"})
    public static void openScenario(int position) {
        // Recomputed even on a repeat call, so the same position must be passed again to keep the
        // new-versus-edit choice consistent.
        ScenarioEditor.isNew = position==-1;

        if (!MainActivity.currentState.equals("se")) {
            // Cleared so that orders from a scenario opened earlier do not carry over.
            MainActivity.orderItems.clear();

            // اگر ویرایش هستیم دستورات قبلی را بخوانیم
            if(!ScenarioEditor.isNew){
                Program temp= MainActivity.programs.get(position);
                int[] targets=temp.orderTargets,types=temp.orderTypes,numbers=temp.orderNumbers,values=temp.orderValues;
                // Each of the four order arrays needs at least 10 entries. A slot with type 0 or
                // less is empty and skipped; for example, types {3,0,5,0,0,0,0,0,0,0} give items
                // from slots 0 and 2.
                for (int x = 0; x < 10; x++)
                    if (types[x] > 0) {
                        OrderItem newOrder = new OrderItem(targets[x],types[x],numbers[x],values[x]);
                        MainActivity.orderItems.add(newOrder);
                    }
            }

            runView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_scenario_run_main_set, null);
            ordersView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_scenario_orders_main_set, null);

            runView.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.removeAllViews();
            MainActivity.pageFrame1.addView(runView);
            MainActivity.pageFrame2.removeAllViews();
            MainActivity.pageFrame2.addView(ordersView);
            orderList = ordersView.findViewById(R.id.listView);
            // Posted after orderList is found, so orderList is already set when TASK_19 runs 700
            // ms later.
            new Handler().postDelayed(UiActionTask.TASK_19, 700);
            floatingAddButton = (RelativeLayout) ordersView.findViewById(R.id.buttonFloatingAdd);

            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_include_detail, null);
            MainActivity.titleFrame.removeAllViews();
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);

            // برای نمایش در بخش اصلی
            if (!ScenarioEditor.isNew) {
                // The page shows these fields, not scenario, and saveScenario sends these fields.
                ScenarioEditor.scenario = MainActivity.programs.get(position);
                ScenarioEditor.scenarioNumber=ScenarioEditor.scenario.id;
                ScenarioEditor.changeType=ScenarioEditor.scenario.changeType;
                ScenarioEditor.scenarioName=ScenarioEditor.scenario.name;
                ScenarioEditor.onlyWithApp=ScenarioEditor.scenario.onlyWithApp;
                ScenarioEditor.timeHour=ScenarioEditor.scenario.hour;
                ScenarioEditor.timeMinute=ScenarioEditor.scenario.minute;
                // Copies scenario.days.length entries, so that array must hold at most 7.
                System.arraycopy(ScenarioEditor.scenario.days, 0, ScenarioEditor.runDays, 0, ScenarioEditor.scenario.days.length);
            }else{
                // A new scenario starts unsaved, so the apply button is shown at once. The
                // defaults are no change, onlyWithApp false, all days and 07:00.
                MainActivity.showApplyButton();
                ScenarioEditor.changeType=0;
                ScenarioEditor.scenarioName= MainActivity.appContextActivity.getResources().getString(R.string.newScenario);
                ScenarioEditor.onlyWithApp=false;
                Arrays.fill(ScenarioEditor.runDays, true);// تنظیم همه روزها روی true
                ScenarioEditor.timeHour = 7;
                ScenarioEditor.timeMinute = 0;
            }
        }



        TextView scenarioName=runView.findViewById(R.id.scenarioName),changeText=(TextView) runView.findViewById(R.id.changeARM),scenarioRun=(TextView) runView.findViewById(R.id.scenarioRun), scenarioText1=(TextView) runView.findViewById(R.id.scenarioText1), scenarioText2=(TextView) runView.findViewById(R.id.scenarioText2),scenarioText3=(TextView) runView.findViewById(R.id.scenarioText3);
        RelativeLayout relativeLayout1 = (RelativeLayout) runView.findViewById(R.id.relativeLayout1), relativeLayout2 = (RelativeLayout) runView.findViewById(R.id.relativeLayout2), relativeLayout3 = (RelativeLayout) runView.findViewById(R.id.relativeLayout3);
        LinearLayout addLayout1 = (LinearLayout) runView.findViewById(R.id.addLinearLayout1), addLayout2 = (LinearLayout) runView.findViewById(R.id.addLinearLayout2);
        
        TextView titleText1=(TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1),titleText2=(TextView) MainActivity.currentTitleView.findViewById(R.id.titleText2);
        
        // The title shows the stored name, while scenarioName below shows the edited one. If
        // scenarioName is changed to B while the program is named A, the title shows A and the row
        // shows B.
        if (ScenarioEditor.isNew)
            titleText1.setText(R.string.newScenario);
        else
            titleText1.setText(ScenarioEditor.scenario.name);

        scenarioName.setText(ScenarioEditor.scenarioName);
        // Counts the order items in the list, not the ten stored slots.
        if (MainActivity.orderItems.size() != 0)
            titleText2.setText(MainActivity.orderItems.size() + " دستور");
        else
            titleText2.setText(R.string.notOrder);

        // Only values 0 to 4 set a text; any other value leaves changeText unchanged.
        if (ScenarioEditor.changeType==0)
            changeText.setText(R.string.noChange);
        if (ScenarioEditor.changeType==1)
            changeText.setText(MainActivity.armMode1Name);
        if (ScenarioEditor.changeType==2)
            changeText.setText(MainActivity.armMode2Name);
        if (ScenarioEditor.changeType==3)
            changeText.setText(MainActivity.armMode3Name);
        if (ScenarioEditor.changeType==4)
            changeText.setText(R.string.disable);

        // The two branches are exclusive: timed scenarios show the day and time rows, and app-only
        // ones hide them with GONE.
        if (!ScenarioEditor.onlyWithApp) {
            scenarioRun.setText(R.string.determinateTime);

            addLayout1.setVisibility(View.VISIBLE);
            addLayout2.setVisibility(View.VISIBLE);

            scenarioText1.setText(R.string.runDays);

            boolean[] daysStatus = ScenarioEditor.runDays;
            // Counts the true flags; 7 gives everyday, 0 gives no day, and 3 gives the number
            // followed by a per-week suffix.
            int selectedDays = 0;
            for (int i = 0; i < 7; i++)
                if (daysStatus[i])
                    selectedDays++;

            if (selectedDays == 7)
                scenarioText2.setText(R.string.everyday);
            if (selectedDays == 0)
                scenarioText2.setText(R.string.noSelectedDay);
            if ((selectedDays < 7) & (selectedDays > 0))
                scenarioText2.setText(selectedDays + " روز در هفته");

            scenarioText3.setText(AppHelpers.formatTime(ScenarioEditor.timeHour,ScenarioEditor.timeMinute));
        }


        if(ScenarioEditor.onlyWithApp) {
            scenarioRun.setText(R.string.onlyWithApp);

            addLayout1.setVisibility(View.GONE);
            addLayout2.setVisibility(View.GONE);
        }

        // Below API 21 the rows keep the backgrounds from their layout.
        if (MainActivity.sdkVersion >= 21) {
            relativeLayout1.setBackgroundResource(R.drawable.click_effect);
            relativeLayout2.setBackgroundResource(R.drawable.click_effect);
            relativeLayout3.setBackgroundResource(R.drawable.click_effect);
            addLayout1.setBackgroundResource(R.drawable.click_effect);
            addLayout2.setBackgroundResource(R.drawable.click_effect);
        }


        // Codes 6 to 11 tell the rows apart, and all of them share this position.
        relativeLayout1.setOnClickListener(new ActionClickListener6(position, 6));

        relativeLayout2.setOnClickListener(new ActionClickListener6(position, 7));

        relativeLayout3.setOnClickListener(new ActionClickListener6(position, 8));

        addLayout1.setOnClickListener(new ActionClickListener6(position, 9));

        addLayout2.setOnClickListener(new ActionClickListener6(position, 10));

        MainActivity.applyButton.setOnClickListener(ClickDispatcher.relayPageAction);
        floatingAddButton.setOnClickListener(new ActionClickListener6(position,11));

        orderList.setOnItemLongClickListener(LongClickHandler.removeMenu);

        // Set last, so if any step above throws, the next call takes the full load path again.
        MainActivity.currentState="se";
    }

    /**
     * Builds the device message from the edit fields and orderItems, and shows it for send
     * confirmation only when isAccessAllowed passes for scenario editing. An existing scenario
     * carries its number in the message; a new one does not.
     */
    public static void saveScenario(){
        // Packs the seven runDays flags into one char, which is sent as the last header char.
        char days=AppHelpers.packBitsToChar(ScenarioEditor.runDays);

        // This step runs before the access check, so the pending code or the hidden apply button
        // takes effect even when no message is built.
        if (MainActivity.deviceOnline)
            PendingState.setPendingCode(1);
        else
            MainActivity.hideApplyButton();

        if (!ScenarioEditor.isNew) {
            // اگر ویرایش هستیم
            int number = ScenarioEditor.scenarioNumber;// شماره
            Boolean onlyWithApp = ScenarioEditor.onlyWithApp; // تنها با برنامه اجرا شود
            int hour = ScenarioEditor.timeHour; // ساعت
            int minute = ScenarioEditor.timeMinute; // دقیقه
            int send = ScenarioEditor.changeType; // نوع ارسال¨
            String name = ScenarioEditor.scenarioName; // نام
            // نام در طول دستورات گرفته شود

            //------------------------------------
            if (AppHelpers.isAccessAllowed("myAccountAccessEditScenario")) {
                // An empty name is replaced with the noName string.
                if(name.equals("")) name=MainActivity.appContextActivity.getResources().getString(R.string.noName);

                // For an edit the header is 8 chars, with the scenario number at index 2. The
                // 40-char body holds 10 orders of 4 chars each.
                char[] one = new char[8], two = new char[40];
                one[0] = 22;
                one[1] = 30;
                one[2] = (char) number;
                one[3] = (char) (onlyWithApp ? 1 : 0);
                one[4] = (char) hour;
                one[5] = (char) minute;
                one[6] = (char) send;
                one[7] = (char) days;

                // Order slot a fills two[4a] to two[4a+3] with delay, type, targetId and action,
                // and slots past the list are zeros. For example, 2 orders fill two[0..7] and
                // leave two[8..39] as zero. Items after the tenth are not included.
                int x = 0;
                for (int a = 0; a < 10; a++)
                    if (MainActivity.orderItems.size() > a) {
                        OrderItem temp = MainActivity.orderItems.get(a);
                        two[x] = (char) temp.delay;
                        x++;
                        two[x] = (char) temp.type;
                        x++;
                        two[x] = (char) temp.targetId;
                        x++;
                        two[x] = (char) temp.action;
                        x++;
                    } else {
                        two[x] = 0;
                        x++;
                        two[x] = 0;
                        x++;
                        two[x] = 0;
                        x++;
                        two[x] = 0;
                        x++;
                    }
                // The message is header, body, name and a closing char 0; for the name "A" in an
                // edit this is 8+40+1+1 = 50 chars.
                String MyReadString6 = String.valueOf(one) + String.valueOf(two) + name + (char) 0;
                SmsWifiDialogs.showSendConfirmDialog(MyReadString6);

                // Both list flags are set to FALSE once the message has been offered for sending.
                ScenarioRunner.scenarioListComplete = ScenarioRunner.scenarioListStarted = Boolean.FALSE;
            }
        } else {
            // اگر سناریوی جدید است
            Boolean onlyWithApp = ScenarioEditor.onlyWithApp; // تنها با برنامه اجرا شود
            int hour = ScenarioEditor.timeHour; // ساعت
            int minute = ScenarioEditor.timeMinute; // دقیقه
            int send = ScenarioEditor.changeType; // نوع ارسال
            String name = ScenarioEditor.scenarioName; // نام
            // نام در طول دستورات گرفته شود

            if (AppHelpers.isAccessAllowed("myAccountAccessEditScenario")) {
                if(name.equals("")) name=MainActivity.appContextActivity.getResources().getString(R.string.noName);

                // A new scenario's header has 7 chars and no number, so every field after index 1
                // sits one place earlier than in the edit form.
                char[] one = new char[7], two = new char[40];
                one[0] = 22;
                // Here the second header char is 31; the edit form uses 30.
                one[1] = 31;
                one[2] = (char) (onlyWithApp ? 1 : 0);
                one[3] = (char) hour;
                one[4] = (char) minute;
                one[5] = (char) send;
                one[6] = (char) days;

                int x = 0;
                for (int a = 0; a < 10; a++)
                    if (MainActivity.orderItems.size() > a) {
                        OrderItem temp = MainActivity.orderItems.get(a);
                        two[x] = (char) temp.delay;
                        x++;
                        two[x] = (char) temp.type;
                        x++;
                        two[x] = (char) temp.targetId;
                        x++;
                        two[x] = (char) temp.action;
                        x++;
                    } else {
                        two[x] = 0;
                        x++;
                        two[x] = 0;
                        x++;
                        two[x] = 0;
                        x++;
                        two[x] = 0;
                        x++;
                    }

                // Same layout as the edit message minus the number; for the name "A" this gives
                // 7+40+1+1 = 49 chars.
                String MyReadString6 = String.valueOf(one) + String.valueOf(two) + name + (char) 0;
                SmsWifiDialogs.showSendConfirmDialog(MyReadString6);

                ScenarioRunner.scenarioListComplete = ScenarioRunner.scenarioListStarted = Boolean.FALSE;
            }
        }
    }

    /**
     * Keeps hour in 0..23 before display: 24 becomes 0 and -1 becomes 23. A larger jump such as 30
     * is set to 0 and not reduced by 24. Values below 10 get a leading zero, so 5 shows as 05.
     */
    @SuppressLint("SetTextI18n")
    public static void updateHourText() {
        // اگر عدد ساعت از ۲۳ اضافه تر شود
        if (ScenarioEditor.hour >= 24)
            ScenarioEditor.hour = 0;

        // اگر عدد ساعت از ۰ کمتر شود
        if (ScenarioEditor.hour < 0)
            ScenarioEditor.hour = 23;

        // ساعت های کمتر از ۱۰ با صفر در ابتدا نمایش داده شوند
        if (ScenarioEditor.hour < 10)
            hourText.setText("0" + ScenarioEditor.hour);
        else
            hourText.setText(Integer.toString(ScenarioEditor.hour));
    }

    /**
     * Uses the same wrap for minute over 0..59: 60 becomes 0, -1 becomes 59, and 7 shows as 07.
     */
    @SuppressLint("SetTextI18n")
    public static void updateMinuteText() {
        // اگر عدد دقیقه از ۵۹ اضافه تر شود
        if (ScenarioEditor.minute >= 60)
            ScenarioEditor.minute = 0;

        // اگر عدد دقیقه از ۰ کمتر شود
        if (ScenarioEditor.minute < 0)
            ScenarioEditor.minute = 59;

        // دقیقه های کمتر از ۱۰ با صفر در ابتدا نمایش داده شوند
        if (ScenarioEditor.minute < 10)
            minuteText.setText("0" + ScenarioEditor.minute);
        else
            minuteText.setText(Integer.toString(ScenarioEditor.minute));
    }
}
