/*
 * Long-press handler for the up and down time buttons. Each long press paints the pressed view
 * with style_relay_on and raises one static "held" flag in ScenarioEditor or TimeSettingPage,
 * chosen by mode. Fourteen shared instances, relayListener0 to relayListener13, cover modes 0 to
 * 13, so callers can bind those instead of building new listeners. onLongClick returns false in
 * every branch, which reports the long click as not consumed.
 */
package app.ui;

import android.view.View;

import com.example.sanwexs800_v2_sms_intent.R;

public final class RelayLongClickListener implements View.OnLongClickListener {
    /**
     * Modes 0 to 3 set the ScenarioEditor flags hourUpHeld, minuteUpHeld, hourDownHeld and
     * minuteDownHeld, in that order.
     */
    public static final RelayLongClickListener relayListener0 = new RelayLongClickListener(0);

    public static final RelayLongClickListener relayListener1 = new RelayLongClickListener(1);

    public static final RelayLongClickListener relayListener2 = new RelayLongClickListener(2);

    public static final RelayLongClickListener relayListener3 = new RelayLongClickListener(3);

    /**
     * Modes 4 to 9 raise TimeSettingPage's date flags: year, month and day up, then year, month
     * and day down.
     */
    public static final RelayLongClickListener relayListener4 = new RelayLongClickListener(4);

    public static final RelayLongClickListener relayListener5 = new RelayLongClickListener(5);

    public static final RelayLongClickListener relayListener6 = new RelayLongClickListener(6);

    public static final RelayLongClickListener relayListener7 = new RelayLongClickListener(7);

    public static final RelayLongClickListener relayListener8 = new RelayLongClickListener(8);

    public static final RelayLongClickListener relayListener9 = new RelayLongClickListener(9);

    /**
     * Modes 10 to 12 raise TimeSettingPage's hourUpHeld, minuteUpHeld and hourDownHeld.
     */
    public static final RelayLongClickListener relayListener10 = new RelayLongClickListener(10);

    public static final RelayLongClickListener relayListener11 = new RelayLongClickListener(11);

    public static final RelayLongClickListener relayListener12 = new RelayLongClickListener(12);

    public static final RelayLongClickListener relayListener13 = new RelayLongClickListener(13);

    /**
     * Fixed when the instance is built; it selects the switch branch on every long press.
     */
    public final int mode;

    /**
     * Any mode above 12, including 13, falls through to default and sets minuteDownHeld.
     */
    public RelayLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0:
                v.setBackgroundResource(R.drawable.style_relay_on);
                ScenarioEditor.hourUpHeld = true;
                return false;
            case 1:
                v.setBackgroundResource(R.drawable.style_relay_on);
                ScenarioEditor.minuteUpHeld = true;
                return false;
            case 2:
                v.setBackgroundResource(R.drawable.style_relay_on);
                ScenarioEditor.hourDownHeld = true;
                return false;
            case 3:
                v.setBackgroundResource(R.drawable.style_relay_on);
                ScenarioEditor.minuteDownHeld = true;
                return false;
            case 4:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.yearUpHeld = true;
                return false;

            case 5:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.monthUpHeld = true;
                return false;

            case 6:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.dayUpHeld = true;
                return false;
            case 7:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.yearDownHeld = true;
                return false;
            case 8:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.monthDownHeld = true;
                return false;
            case 9:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.dayDownHeld = true;
                return false;
            case 10:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.hourUpHeld = true;
                return false;
            case 11:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.minuteUpHeld = true;
                return false;
            case 12:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.hourDownHeld = true;
                return false;

            // Negative modes also land here. Mode -1, for example, sets
            // TimeSettingPage.minuteDownHeld.
            default:
                v.setBackgroundResource(R.drawable.style_relay_on);
                TimeSettingPage.minuteDownHeld = true;
                return false;
        }
    }
}
