/*
 * Builds three top-level screens (the program list, the security menu and the settings menu) into
 * frames and fields shared on MainActivity. Each method calls resetPagerToHome, inflates a title
 * layout into titleFrame, and inflates a page layout whose rows get click listeners. It then
 * publishes the new views through MainActivity static fields. The security and settings methods
 * choose a slide animation from MainActivity.currentState before overwriting it at their end, so
 * that write must stay last. All work touches views and must run on the main thread.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("SetTextI18n")
public final class PageBuilder {

    /**
     * The title shows the program count followed by the scenario word, or the empty text when
     * there are none. The list uses the shared scenarioAdapter.
     */
    @SuppressLint("InflateParams")
    public static void showProgramPage() {

        MainActivity.settingsScrollY = 0;
        MainActivity.resetPagerToHome();

        LayoutInflater inflater = LayoutInflater.from(MainActivity.appContextActivity);
        // Inflated with no parent, so the view is attached only by the addView on titleFrame
        // below.
        MainActivity.currentTitleView = inflater.inflate(R.layout.title_simple_include_detail, null);
        MainActivity.titleFrame.addView(MainActivity.currentTitleView);

        TextView programTitleLabel = MainActivity.currentTitleView.findViewById(R.id.titleText1);
        TextView programCountLabel = MainActivity.currentTitleView.findViewById(R.id.titleText2);

        programTitleLabel.setText(R.string.program);

        if(MainActivity.programs.size() > 0) {
            // Example: three programs give "3 " followed by the scenario string.
            programCountLabel.setText(String.valueOf(MainActivity.programs.size()) + " " +
                    MainActivity.appContextActivity.getResources().getString(R.string.scenario));
        }
        else {
            programCountLabel.setText(R.string.empty);
        }

        MainActivity.currentPageView = inflater.inflate(R.layout.page_listview_include_addbutton, null);

        // historyList is reused to hold this page's list, so code that works through historyList
        // acts on the scenario list while this page is shown.
        MainActivity.historyList = MainActivity.currentPageView.findViewById(R.id.listView);
        MainActivity.historyList.setAdapter(MainActivity.scenarioAdapter);

        // new Handler() binds to the calling thread's looper, so TASK_12 runs on that thread 50 ms
        // later, after this method has finished wiring the list.
        new Handler().postDelayed(UiActionTask.TASK_12, 50);

        // Restore the previously selected list position
        if(MainActivity.scenarioListPosition != 0) {
            MainActivity.historyList.setSelection(MainActivity.scenarioListPosition);
        }

        // Both handlers are shared static instances, not made per page.
        MainActivity.historyList.setOnItemClickListener(DeviceItemClickListener.clickOpenScenario);
        MainActivity.historyList.setOnItemLongClickListener(LongClickHandler.scenarioMenu);

        RelativeLayout addButton = MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd);
        // The floating add button gets its own listener of type 1, which is also given the button
        // view.
        addButton.setOnClickListener(new FloatingButtonClickListener(addButton, 1));
    }

    @SuppressLint("InflateParams")
    public static void showSecurityPage() {

        // One counter serves both loops below.
        int loopIndex;

        MainActivity.settingsScrollY = 0;
        MainActivity.resetPagerToHome();

        LayoutInflater inflater = LayoutInflater.from(MainActivity.appContextActivity);
        MainActivity.currentTitleView = inflater.inflate(R.layout.title_simple_margin_bottom_5, null);
        MainActivity.titleFrame.addView(MainActivity.currentTitleView);

        TextView t5 = MainActivity.currentTitleView.findViewById(R.id.titleText1);
        t5.setText(R.string.security);


        // Pick the page animation from the state we are coming from; no animation when already on this page
        if(MainActivity.currentState.equals("sye") || MainActivity.currentState.equals("pe") || MainActivity.currentState.equals("vm") || MainActivity.currentState.equals("spe")){
            MainActivity.viewPager.startAnimation(MainActivity.slideInLeftAnim);
        }
        else if(!MainActivity.currentState.equals("3")) {
            MainActivity.viewPager.startAnimation(MainActivity.slideOutLeftAnim);
        }


        MainActivity.currentPageView = inflater.inflate(R.layout.page_security_main, null);
        MainActivity.pageFrame1.addView(MainActivity.currentPageView);


        // Row order matters: indices 0 to 4 get indexed listeners and 5 to 7 get the dedicated
        // listeners set below.
        RelativeLayout[] container = {
                MainActivity.currentPageView.findViewById(R.id.relativeLayout1),
                MainActivity.currentPageView.findViewById(R.id.relativeLayout2),
                MainActivity.currentPageView.findViewById(R.id.relativeLayout3),
                MainActivity.currentPageView.findViewById(R.id.relativeLayout4),
                MainActivity.currentPageView.findViewById(R.id.relativeLayout5),
                MainActivity.currentPageView.findViewById(R.id.relativeLayout6),
                MainActivity.currentPageView.findViewById(R.id.relativeLayout7),
                MainActivity.currentPageView.findViewById(R.id.relativeLayout8)
        };

        TextView securityName1 = MainActivity.currentPageView.findViewById(R.id.securityName1);
        TextView securityName2 = MainActivity.currentPageView.findViewById(R.id.securityName2);
        TextView securityName3 = MainActivity.currentPageView.findViewById(R.id.securityName3);

        TextView securityDetail4 = MainActivity.currentPageView.findViewById(R.id.securityDetail4);
        TextView securityDetail5 = MainActivity.currentPageView.findViewById(R.id.securityDetail5);
        TextView securityDetail6 = MainActivity.currentPageView.findViewById(R.id.securityDetail6);
        TextView securityDetail7 = MainActivity.currentPageView.findViewById(R.id.securityDetail7);


        // Rows 1 to 3 show the three arm-mode names; detail rows 4 to 7 show enable or disable for
        // the 24-hour zone, fire alarm, power alert and speaker protection flags, in that order.
        securityName1.setText(MainActivity.armMode1Name);
        securityName2.setText(MainActivity.armMode2Name);
        securityName3.setText(MainActivity.armMode3Name);


        if(MainActivity.speakerProtection) {
            securityDetail7.setText(R.string.enable);
        }
        else {
            securityDetail7.setText(R.string.disable);
        }

        if(MainActivity.zone24HourEnabled) {
            securityDetail4.setText(R.string.enable);
        }
        else {
            securityDetail4.setText(R.string.disable);
        }

        if(MainActivity.fireAlarmEnabled) {
            securityDetail5.setText(R.string.enable);
        }
        else {
            securityDetail5.setText(R.string.disable);
        }

        if(MainActivity.powerAlertEnabled) {
            securityDetail6.setText(R.string.enable);
        }
        else {
            securityDetail6.setText(R.string.disable);
        }


        // click_effect is applied only on API 21 and above; older devices keep each row's layout
        // background.
        if (MainActivity.sdkVersion >= 21) {
            for (loopIndex = 0; loopIndex < 8; loopIndex++) {
                container[loopIndex].setBackgroundResource(R.drawable.click_effect);
            }
        }

        for (loopIndex = 0; loopIndex < 5; loopIndex++) {
            // Each of the first five rows passes its own index with type 5, so the listener tells
            // which row was tapped.
            container[loopIndex].setOnClickListener(new ActionClickListener6(loopIndex, 5));
        }

        container[5].setOnClickListener(ClickDispatcher.modeFlagAction);
        container[6].setOnClickListener(ClickDispatcher.flagAckAction);
        container[7].setOnClickListener(ClickDispatcher.channelCancelAction);

        // Set after the animation check above, which must see the state being left.
        MainActivity.currentState = "3";
    }

    /**
     * Fourteen rows, each tapped through a MultiClickListener that also holds the scroll view.
     */
    @SuppressLint("InflateParams")
    public static void showSettingPage() {

        int loopIndex;

        // Unlike the other two pages, settingsScrollY is not zeroed here.
        MainActivity.resetPagerToHome();

        LayoutInflater inflater = LayoutInflater.from(MainActivity.appContextActivity);
        MainActivity.currentTitleView = inflater.inflate(R.layout.title_simple_margin_bottom_20, null);
        MainActivity.titleFrame.addView(MainActivity.currentTitleView);

        TextView t4 = MainActivity.currentTitleView.findViewById(R.id.titleText1);
        t4.setText(R.string.setting);


        // Pick the page animation from the state we are coming from
        if(MainActivity.currentState.equals("de") || MainActivity.currentState.equals("re") || MainActivity.currentState.equals("wse") || MainActivity.currentState.equals("sme") || MainActivity.currentState.equals("we") || MainActivity.currentState.equals("te") || MainActivity.currentState.equals("ae") || MainActivity.currentState.equals("sre") || MainActivity.currentState.equals("ob") || MainActivity.currentState.equals("ape") || MainActivity.currentState.equals("ad") || MainActivity.currentState.equals("ze")){
            MainActivity.viewPager.startAnimation(MainActivity.slideInLeftAnim);
        }
        else {
            // Every state not listed, including this page's own "5", plays slideOutLeftAnim; this page
            // has no case without animation.
            MainActivity.viewPager.startAnimation(MainActivity.slideOutLeftAnim);
        }

        // Added to pageFrame1, as the security page is.
        MainActivity.currentPageView = inflater.inflate(R.layout.page_setting_main, null);
        MainActivity.pageFrame1.addView(MainActivity.currentPageView);

        final ScrollView scrollView = MainActivity.currentPageView.findViewById(R.id.scrollViewMain);

        // Array size and the relativeLayout1 to relativeLayout14 lookups must stay in step with
        // both loops below.
        RelativeLayout[] container = new RelativeLayout[14];
        container[0] = MainActivity.currentPageView.findViewById(R.id.relativeLayout1);
        container[1] = MainActivity.currentPageView.findViewById(R.id.relativeLayout2);
        container[2] = MainActivity.currentPageView.findViewById(R.id.relativeLayout3);
        container[3] = MainActivity.currentPageView.findViewById(R.id.relativeLayout4);
        container[4] = MainActivity.currentPageView.findViewById(R.id.relativeLayout5);
        container[5] = MainActivity.currentPageView.findViewById(R.id.relativeLayout6);
        container[6] = MainActivity.currentPageView.findViewById(R.id.relativeLayout7);
        container[7] = MainActivity.currentPageView.findViewById(R.id.relativeLayout8);
        container[8] = MainActivity.currentPageView.findViewById(R.id.relativeLayout9);
        container[9] = MainActivity.currentPageView.findViewById(R.id.relativeLayout10);
        container[10] = MainActivity.currentPageView.findViewById(R.id.relativeLayout11);
        container[11] = MainActivity.currentPageView.findViewById(R.id.relativeLayout12);
        container[12] = MainActivity.currentPageView.findViewById(R.id.relativeLayout13);
        container[13] = MainActivity.currentPageView.findViewById(R.id.relativeLayout14);

        if (MainActivity.sdkVersion >= 21) {
            for (loopIndex = 0; loopIndex < 14; loopIndex++) {
                container[loopIndex].setBackgroundResource(R.drawable.click_effect);
            }
        }

        for (loopIndex = 0; loopIndex < 14; loopIndex++) {
            // Each row passes its index, the scroll view and type 3.
            container[loopIndex].setOnClickListener(new MultiClickListener(loopIndex, scrollView, 3));
        }

        // A zero delay still defers DelayedAction to a later pass of the message loop, after this
        // method returns and the page has been added.
        new Handler().postDelayed(new DelayedAction(scrollView, 1), 0);

        // Set last so the animation choice above sees the previous state.
        MainActivity.currentState = "5";
    }
}
