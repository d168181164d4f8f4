/*
 * Backs a list view with one of five static lists held by MainActivity, chosen once by the mode
 * given to the constructor: 0 shows event log rows, 1 managers, 2 users, 3 found routers, and any
 * other value security remotes. getCount, getItem and getView all switch on that same mode, so one
 * adapter always reads one list. getCount also shows or hides an empty-state view each time the
 * list view asks for the size. Log rows come from getLogView, which turns an entry's action code,
 * status and value into three text fields, resolving indexes to names through the lookup helpers
 * and other MainActivity lists.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * The adapter keeps no copy of any list. Every call indexes straight into MainActivity's static
 * lists, so a change to those lists shows up the next time the list view asks for the count or
 * redraws a row.
 */
public final class ModeListAdapter extends BaseAdapter {

    /**
     * Fixed at construction. Values 0 to 3 pick specific lists, and every other value, negatives
     * included, falls through to the security remote list in each switch.
     */
    public final int mode;
    /**
     * Used to inflate row layouts and to read string, color and drawable resources on every row,
     * including the unknown text that the lookup methods return.
     */
    public final Context context;

    /**
     * Both values are stored without checks. The context must stay usable while the adapter is
     * attached, because every getView and lookup call reads its resources.
     */
    public ModeListAdapter(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    private View getLogView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is. Inflating with attachToRoot false leaves attaching the
        // row to the list view itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_log, parent, false);
        }

        // The cast holds only because getView calls this method for mode 0 alone, where getItem
        // returns eventList entries.
        final LogEntry event = (LogEntry) getItem(position);

        final TextView logDate = view.findViewById(R.id.logDate);
        final TextView logType = view.findViewById(R.id.logType);
        final TextView logAction = view.findViewById(R.id.logAction);
        final TextView logAgent = view.findViewById(R.id.logAgent);
        final TextView logNumber = view.findViewById(R.id.logNumber);

        // The stored year is offset by 1400 before formatting, so a stored 3 shows as year 1403.
        // Date and time are joined by three spaces.
        final String date = AppHelpers.formatDate(event.getYear() + 1400, event.getMonth(), event.getDay()) + "   " + AppHelpers.formatTimeWithSeconds(event.getHour(), event.getMinute(), event.getSecond());
        logDate.setText(date);

        // A status of 127 marks an entry that was removed from the system
        if ((event.getAction() >= 1) & (event.getAction() <= 7)) {
            // For actions 1 to 7 the status is an output index, matched against each outputList
            // record's stored index. A match shows the output's name.
            final int relayIndex = event.getStatus();
            for (int n1 = 0; n1 < MainActivity.outputList.size(); n1++) {
                final AccountRecord relay = MainActivity.outputList.get(n1);
                final int index = relay.getIndex();
                if (index == relayIndex) {
                    logType.setText(context.getResources().getString(R.string.output) + " : " + relay.getName());
                    break;
                }
                // This check runs only after the match test fails. With three outputs and a status
                // of 9 that matches none, n1 reaches 2 and the label is written with nothing after
                // the colon.
                if (n1 == MainActivity.outputList.size() - 1) {
                    logType.setText(context.getResources().getString(R.string.output) + " :");
                }
            }

            // Actions 1 to 3 are operator changes, so the value is decoded as an operator
            // reference. Actions 4 and 5 instead treat the value as a program id.
            if ((event.getAction() >= 1) & (event.getAction() <= 3)) {
                logAgent.setText(lookupOperatorName(event.getValue()));
                if (event.getAction() == 1) {
                    logAction.setText(context.getResources().getString(R.string.edited));
                } else if (event.getAction() == 2) {
                    logAction.setText(context.getResources().getString(R.string.turnedOn));
                } else if (event.getAction() == 3) {
                    logAction.setText(context.getResources().getString(R.string.turnedOff));
                }
            } else if ((event.getAction() == 4) | (event.getAction() == 5)) {
                logAgent.setText(lookupScenarioName(event.getValue()));
                if (event.getAction() == 4) {
                    logAction.setText(context.getResources().getString(R.string.turnedOn));
                } else if (event.getAction() == 5) {
                    logAction.setText(context.getResources().getString(R.string.turnedOff));
                }
            } else if (event.getAction() == 6) {
                // Action 6 has no operator. The agent column shows the after-connecting-power
                // text.
                logAgent.setText(context.getResources().getString(R.string.afterConnectingPower));
                logAction.setText(context.getResources().getString(R.string.turnedOn));
            } else if (event.getAction() == 7) {
                // Action 7 reads the value as a flag. 0 shows turned off with the outage text as
                // agent, and 1 shows waiting for power with the agent cleared. Any other value
                // leaves both fields as they were.
                if (event.getValue() == 0) {
                    logAgent.setText(context.getResources().getString(R.string.dueOutage));
                    logAction.setText(context.getResources().getString(R.string.turnedOff));
                } else if (event.getValue() == 1) {
                    logAction.setText(context.getResources().getString(R.string.waitingForConnectingPower));
                    logAgent.setText(null);
                }
            }
        } else if ((event.getAction() >= 8) & (event.getAction() <= 10)) {
            // Actions 8 to 10 concern remotes. Status 127 skips the search and shows removed from
            // system; otherwise remoteList is searched by stored index, and unknown is shown when
            // the last entry also fails to match.
            final int remoteIndex = event.getStatus();
            if (remoteIndex != 127) {
                for (int n1 = 0; n1 < MainActivity.remoteList.size(); n1++) {
                    final Level remote = MainActivity.remoteList.get(n1);
                    final int index = remote.getIndex();
                    if (index == remoteIndex) {
                        logType.setText(context.getResources().getString(R.string.remote) + " : " + remote.getName());
                        break;
                    }
                    if (n1 == MainActivity.remoteList.size() - 1)
                        logType.setText(context.getResources().getString(R.string.remote) + " : " + context.getResources().getString(R.string.unknown));
                }
            } else logType.setText(context.getResources().getString(R.string.remote) + " : " + context.getResources().getString(R.string.removedFromSystem));

            // The operator is decoded from the value for all three actions, including when the
            // remote was removed.
            logAgent.setText(lookupOperatorName(event.getValue()));
            if (event.getAction() == 8) {
                logAction.setText(context.getResources().getString(R.string.added));
            } else if (event.getAction() == 9) {
                logAction.setText(context.getResources().getString(R.string.edited));
            } else if (event.getAction() == 10) {
                logAction.setText(context.getResources().getString(R.string.deleted));
            }
        } else if ((event.getAction() >= 11) & (event.getAction() <= 15)) {
            // For actions 11 to 15 the status is a button index. A matched button is shown by its
            // own name followed by the name of the remote it belongs to.
            final int buttonIndex = event.getStatus();
            if (buttonIndex != 127) {
                for (int n1 = 0; n1 < MainActivity.buttonInfos.size(); n1++) {
                    final ButtonInfo button = MainActivity.buttonInfos.get(n1);
                    final int index = button.getIndex();
                    if (index == buttonIndex) {
                        // the button's remote is found by its id, as the other lookups are
                        String remoteName = context.getResources().getString(R.string.unknown);
                        // There is no break, so when several remotes share that index the last one
                        // wins. When none matches, the preset unknown text stays.
                        for (Level remote : MainActivity.remoteList) if (remote.getIndex() == button.getLevelIndex()) remoteName = remote.getName();
                        logType.setText(button.getName() + " : " + remoteName);
                        break;
                    }
                    if (n1 == MainActivity.buttonInfos.size() - 1)
                        logType.setText(context.getResources().getString(R.string.button) + " : " + context.getResources().getString(R.string.unknown));
                }
            } else logType.setText(context.getResources().getString(R.string.button) + " : " + context.getResources().getString(R.string.removedFromSystem));

            // Action 15 was run by a scenario, so its agent comes from lookupScenarioName and its
            // action text is set right here. Action 14 gets the same ran text further down, with
            // an operator as agent.
            if (event.getAction() == 15) {
                logAgent.setText(lookupScenarioName(event.getValue()));
                logAction.setText(context.getResources().getString(R.string.runed));
            } else logAgent.setText(lookupOperatorName(event.getValue()));

            if (event.getAction() == 11) {
                logAction.setText(context.getResources().getString(R.string.added));
            } else if (event.getAction() == 12) {
                logAction.setText(context.getResources().getString(R.string.edited));
            } else if (event.getAction() == 13) {
                logAction.setText(context.getResources().getString(R.string.deleted));
            } else if (event.getAction() == 14) {
                logAction.setText(context.getResources().getString(R.string.runed));
            }
        } else if ((event.getAction() >= 16) & (event.getAction() <= 19)) {
            // Status 1 to 3 append the matching arm mode name kept in MainActivity, and status 4
            // shows the bare security label. Any other status leaves logType unset in this branch.
            final int status = event.getStatus();

            if (status == 1) {
                logType.setText(context.getResources().getString(R.string.securitySystem) + " : " + MainActivity.armMode1Name);
            }
            if (status == 2) {
                logType.setText(context.getResources().getString(R.string.securitySystem) + " : " + MainActivity.armMode2Name);
            }
            if (status == 3) {
                logType.setText(context.getResources().getString(R.string.securitySystem) + " : " + MainActivity.armMode3Name);
            }
            if (status == 4) {
                logType.setText(context.getResources().getString(R.string.securitySystem));
            }

            // For 17 to 19 the status also picks the action: 4 means disabled, and any other
            // value, including 1 to 3, means enabled. Action 16 shows edited instead.
            if ((event.getAction() >= 17) & (event.getAction() <= 19)) {
                if (status == 4) {
                    logAction.setText(context.getResources().getString(R.string.disabled));
                } else {
                    logAction.setText(context.getResources().getString(R.string.enabled));
                }
            }

            // Only 16 and 17 take an operator from the value.
            if ((event.getAction() == 16) | (event.getAction() == 17)) {
                logAgent.setText(lookupOperatorName(event.getValue()));
            }
            if (event.getAction() == 16) logAction.setText(context.getResources().getString(R.string.edited));
            // The agent source depends on the action: 16 and 17 give an operator, 18 gives a
            // program and 19 gives a securityRemoteList entry.
            if (event.getAction() == 18) {
                logAgent.setText(lookupScenarioName(event.getValue()));
            }
            if (event.getAction() == 19) {
                logAgent.setText(lookupRemoteName(event.getValue()));
            }
        } else if ((event.getAction() >= 20) & (event.getAction() <= 22)) {
            // Actions 20 to 22 here, and 23 to 25 below, share one layout. The first code is an
            // edit by an operator, the second a toggle by an operator, the third a toggle by a
            // security remote. Status 0 means disabled and 1 enabled.
            logType.setText(context.getResources().getString(R.string.zone24Hour));

            if ((event.getAction() == 20) | (event.getAction() == 21)) {
                logAgent.setText(lookupOperatorName(event.getValue()));
            }
            if (event.getAction() == 20) logAction.setText(context.getResources().getString(R.string.edited));

            final int status = event.getStatus();
            if ((event.getAction() == 21) | (event.getAction() == 22)) {
                if (status == 0) {
                    logAction.setText(context.getResources().getString(R.string.disabled));
                } else if (status == 1) {
                    logAction.setText(context.getResources().getString(R.string.enabled));
                }
            }
            if (event.getAction() == 22) {
                logAgent.setText(lookupRemoteName(event.getValue()));
            }
        } else if ((event.getAction() >= 23) & (event.getAction() <= 25)) {
            // Same layout as the 24-hour zone block above, shifted by three codes.
            logType.setText(context.getResources().getString(R.string.fireAlarm));

            if ((event.getAction() == 23) | (event.getAction() == 24)) {
                logAgent.setText(lookupOperatorName(event.getValue()));
            }
            if (event.getAction() == 23) logAction.setText(context.getResources().getString(R.string.edited));

            final int status = event.getStatus();
            if ((event.getAction() == 24) | (event.getAction() == 25)) {
                if (status == 0) {
                    logAction.setText(context.getResources().getString(R.string.disabled));
                } else if (status == 1) {
                    logAction.setText(context.getResources().getString(R.string.enabled));
                }
            }
            if (event.getAction() == 25) {
                logAgent.setText(lookupRemoteName(event.getValue()));
            }
        } else if ((event.getAction() >= 26) & (event.getAction() <= 29)) {
            // There is no 127 check here. When no trigger's index matches the status, the zone
            // number is shown as unknown.
            final int triggerIndex = event.getStatus();
            // The unknown text is written first and replaced on a match. The shown number is the
            // status plus one, so a status of 4 shows as zone 5 whether or not a name is found.
            logType.setText(context.getResources().getString(R.string.zone) + " " + (triggerIndex + 1) + " : " + context.getResources().getString(R.string.unknown));
            for (int n1 = 0; n1 < MainActivity.zoneList.size(); n1++) {
                final TriggerItem trigger = MainActivity.zoneList.get(n1);
                final int index = trigger.getIndex();
                if (index == triggerIndex) {
                    logType.setText(context.getResources().getString(R.string.zone) + " " + (triggerIndex + 1) + " : " + trigger.getName());
                    break;
                }
            }

            // Only 26 to 28 come from an operator. Action 29, a trigger, clears the agent.
            if ((event.getAction() >= 26) & (event.getAction() <= 28)) {
                logAgent.setText(lookupOperatorName(event.getValue()));
            } else logAgent.setText(null);
            if (event.getAction() == 26) logAction.setText(context.getResources().getString(R.string.edited));
            if (event.getAction() == 27) logAction.setText(context.getResources().getString(R.string.enabled));
            if (event.getAction() == 28)
                logAction.setText(context.getResources().getString(R.string.disabled));
            if (event.getAction() == 29) logAction.setText(context.getResources().getString(R.string.triggered));
        } else if ((event.getAction() >= 30) & (event.getAction() <= 35)) {
            // Sensor entries: status 127 means removed from system; otherwise sensorList is
            // searched by stored index, with unknown after the last entry fails to match.
            final int sensorIndex = event.getStatus();
            if (sensorIndex != 127) {
                for (int n1 = 0; n1 < MainActivity.sensorList.size(); n1++) {
                    final ScheduleRecord sensor = MainActivity.sensorList.get(n1);
                    final int index = sensor.getIndex();
                    if (index == sensorIndex) {
                        logType.setText(context.getResources().getString(R.string.wirelessSensor) + " : " + sensor.getName());
                        break;
                    }
                    if (n1 == MainActivity.sensorList.size() - 1)
                        logType.setText(context.getResources().getString(R.string.wirelessSensor) + " : " + context.getResources().getString(R.string.unknown));
                }
            } else logType.setText(context.getResources().getString(R.string.wirelessSensor) + " : " + context.getResources().getString(R.string.removedFromSystem));

            // Actions 30 to 34 are operator changes. Action 35 is a trigger, so its agent is
            // cleared.
            if ((event.getAction() >= 30) & (event.getAction() <= 34)) {
                logAgent.setText(lookupOperatorName(event.getValue()));
            } else logAgent.setText(null);
            if (event.getAction() == 30) logAction.setText(context.getResources().getString(R.string.added));
            if (event.getAction() == 31) logAction.setText(context.getResources().getString(R.string.edited));
            if (event.getAction() == 32) logAction.setText(context.getResources().getString(R.string.deleted));
            if (event.getAction() == 33) logAction.setText(context.getResources().getString(R.string.enabled));
            if (event.getAction() == 34) logAction.setText(context.getResources().getString(R.string.disabled));
            if (event.getAction() == 35)
                logAction.setText(context.getResources().getString(R.string.triggered));
        } else if ((event.getAction() >= 36) & (event.getAction() <= 40)) {
            // A status of 127 marks a removed scenario. Any other status goes through
            // lookupScenarioName, which matches programs by id rather than by a stored index.
            final int workIndex = event.getStatus();
            if (workIndex == 127) {
                logType.setText(context.getResources().getString(R.string.scenario) + " : " + context.getResources().getString(R.string.removedFromSystem));
            } else {
                logType.setText(context.getResources().getString(R.string.scenario) + " : " + lookupScenarioName(event.getStatus()));
            }

            // Action 40 is the only code here not done by an operator. It shows the schedule text
            // as agent and shares the ran text with 39.
            if ((event.getAction() >= 36) & (event.getAction() <= 39)) {
                logAgent.setText(lookupOperatorName(event.getValue()));
            } else logAgent.setText(context.getResources().getString(R.string.accordingSchedule));
            if (event.getAction() == 36) logAction.setText(context.getResources().getString(R.string.added));
            if (event.getAction() == 37) logAction.setText(context.getResources().getString(R.string.edited));
            if (event.getAction() == 38) logAction.setText(context.getResources().getString(R.string.deleted));
            if ((event.getAction() == 39) | (event.getAction() == 40))
                logAction.setText(context.getResources().getString(R.string.runed));
        } else if ((event.getAction() >= 41) & (event.getAction() <= 43)) {
            // Status is looked up in securityRemoteList by index through lookupRemoteName.
            final int controllerIndex = event.getStatus();
            if (controllerIndex == 127) {
                logType.setText(context.getResources().getString(R.string.securityRemoteSystem) + " : " + context.getResources().getString(R.string.removedFromSystem));
            } else {
                // lookupRemoteName compares the status with each securityRemoteList entry's id, so
                // here the status acts as an id, not a list position.
                logType.setText(context.getResources().getString(R.string.securityRemoteSystem) + " : " + lookupRemoteName(event.getStatus()));
            }

            // In all three codes the value is the operator who made the change.
            logAgent.setText(lookupOperatorName(event.getValue()));

            if (event.getAction() == 41) logAction.setText(context.getResources().getString(R.string.added));
            if (event.getAction() == 42) logAction.setText(context.getResources().getString(R.string.edited));
            if (event.getAction() == 43)
                logAction.setText(context.getResources().getString(R.string.deleted));
        } else if ((event.getAction() >= 44) & (event.getAction() <= 46)) {
            final int controllerIndex = event.getStatus();
            // Managers are matched against managerList, the same list lookupOperatorName uses when
            // bit 0 is clear.
            if (controllerIndex != 127) {
                for (int n1 = 0; n1 < MainActivity.managerList.size(); n1++) {
                    final SecuritySnapshot tempItem = MainActivity.managerList.get(n1);
                    final int index = tempItem.getIndex();
                    if (index == controllerIndex) {
                        // Managers are shown by their title field, the same field
                        // lookupOperatorName returns for them.
                        logType.setText(context.getResources().getString(R.string.manager) + " : " + tempItem.getTitle());
                        break;
                    }
                    if (n1 == MainActivity.managerList.size() - 1)
                        logType.setText(context.getResources().getString(R.string.manager) + " : " + context.getResources().getString(R.string.unknown));
                }
            } else logType.setText(context.getResources().getString(R.string.manager) + " : " + context.getResources().getString(R.string.removedFromSystem));

            // Manager and user entries read the status as the subject's stored index and the value
            // as the operator who changed it.
            logAgent.setText(lookupOperatorName(event.getValue()));

            if (event.getAction() == 44) logAction.setText(context.getResources().getString(R.string.added));
            if (event.getAction() == 45) logAction.setText(context.getResources().getString(R.string.edited));
            if (event.getAction() == 46)
                logAction.setText(context.getResources().getString(R.string.deleted));
        } else if ((event.getAction() >= 47) & (event.getAction() <= 49)) {
            // Users are matched against userList, the list lookupOperatorName uses when bit 0 is
            // set.
            final int controllerIndex = event.getStatus();
            if (controllerIndex == 127) {
                logType.setText(context.getResources().getString(R.string.user) + " : " + context.getResources().getString(R.string.removedFromSystem));
            } else {
                for (int n1 = 0; n1 < MainActivity.userList.size(); n1++) {
                    final Schedule tempItem = MainActivity.userList.get(n1);
                    final int index = tempItem.getIndex();
                    if (index == controllerIndex) {
                        logType.setText(context.getResources().getString(R.string.user) + " : " + tempItem.getName());
                        break;
                    }
                    if (n1 == MainActivity.userList.size() - 1)
                        logType.setText(context.getResources().getString(R.string.user) + " : " + context.getResources().getString(R.string.unknown));
                }
            }
            // The operator is decoded even when the user was removed.
            logAgent.setText(lookupOperatorName(event.getValue()));

            if (event.getAction() == 47) logAction.setText(context.getResources().getString(R.string.added));
            if (event.getAction() == 48) logAction.setText(context.getResources().getString(R.string.edited));
            if (event.getAction() == 49) logAction.setText(context.getResources().getString(R.string.deleted));
        } else if ((event.getAction() == 50) | (event.getAction() == 51) | (event.getAction() == 52) | (event.getAction() == 69) | (event.getAction() == 70)) {
            // The agent comes from an operator for 50 and 51, a scenario for 52, and the auto text
            // for 69. Action 70 sets its own agent below.
            if ((event.getAction() == 50) | (event.getAction() == 51))
                logAgent.setText(lookupOperatorName(event.getValue()));
            else if (event.getAction() == 52)
                logAgent.setText(lookupScenarioName(event.getValue()));
            else if (event.getAction() == 69) logAgent.setText(context.getResources().getString(R.string.auto));

            // Action 50 reads status 0, 1 and 2 as disabled, enabled and edited.
            final int stage = event.getStatus();
            if (event.getAction() == 50) {
                logType.setText(context.getResources().getString(R.string.cooler));
                if (stage == 0) {
                    logAction.setText(context.getResources().getString(R.string.disabled));
                } else if (stage == 1) {
                    logAction.setText(context.getResources().getString(R.string.enabled));
                } else if (stage == 2) {
                    logAction.setText(context.getResources().getString(R.string.edited));
                }
            }
            // For 51, 52 and 69, status 0 is off, 1 to 3 are on with the pump, slow or fast stage
            // added to the type, and 4 shows auto with put in. For example, action 51 with status
            // 2 first gets turned on because 2 < 4, then cooler : slow speed.
            if ((event.getAction() == 51) | (event.getAction() == 52) | (event.getAction() == 69)) {
                if (stage == 0) {
                    logType.setText(context.getResources().getString(R.string.cooler));
                    logAction.setText(context.getResources().getString(R.string.turnedOff));
                } else if (stage < 4) {
                    logAction.setText(context.getResources().getString(R.string.turnedOn));
                }

                if (stage == 1) {
                    logType.setText(context.getResources().getString(R.string.cooler) + " : " + context.getResources().getString(R.string.pump));
                } else if (stage == 2) {
                    logType.setText(context.getResources().getString(R.string.cooler) + " : " + context.getResources().getString(R.string.slowSpeed));
                } else if (stage == 3) {
                    logType.setText(context.getResources().getString(R.string.cooler) + " : " + context.getResources().getString(R.string.fastSpeed));
                } else if (stage == 4) {
                    logType.setText(context.getResources().getString(R.string.cooler) + " : " + context.getResources().getString(R.string.auto));
                    logAction.setText(context.getResources().getString(R.string.putIn));
                }
            }

            // Action 70 follows the output power codes 6 and 7. Stage 0 with value 0 is off due to
            // outage, stage 0 with value 1 is waiting for power, and stage 1 is on after power is
            // connected.
            if (event.getAction() == 70) {
                logType.setText(context.getResources().getString(R.string.cooler));
                if (stage == 0) {
                    if (event.getValue() == 0) {
                        logAction.setText(context.getResources().getString(R.string.turnedOff));
                        logAgent.setText(context.getResources().getString(R.string.dueOutage));
                    } else if (event.getValue() == 1) {
                        logAction.setText(context.getResources().getString(R.string.waitingForConnectingPower));
                        logAgent.setText(null);
                    }
                } else if (stage == 1) {
                    logAction.setText(context.getResources().getString(R.string.turnedOn));
                    logAgent.setText(context.getResources().getString(R.string.afterConnectingPower));
                }
            }
        } else if (event.getAction() == 53) {
            // Action 53 is always an operator edit of the outage alert setting.
            logType.setText(context.getResources().getString(R.string.outageAlert));
            logAction.setText(context.getResources().getString(R.string.edited));
            logAgent.setText(lookupOperatorName(event.getValue()));
        } else if (event.getAction() == 54) {
            // Status 1 and 2 pick which voice message was edited. Any other status sets only the
            // edited action and leaves logType unset.
            final int messageType = event.getStatus();
            if (messageType == 1) {
                logType.setText(context.getResources().getString(R.string.securityVoiceMassage));
                logAction.setText(context.getResources().getString(R.string.edited));
            } else if (messageType == 2) {
                logType.setText(context.getResources().getString(R.string.fireAlarmVoiceMassage));
                logAction.setText(context.getResources().getString(R.string.edited));
            } else logAction.setText(context.getResources().getString(R.string.edited));
            logAgent.setText(lookupOperatorName(event.getValue()));
        } else if (event.getAction() == 55) {
            logType.setText(context.getResources().getString(R.string.checkChargeAuto));
            logAction.setText(context.getResources().getString(R.string.edited));
            logAgent.setText(lookupOperatorName(event.getValue()));
        } else if (event.getAction() == 56) {
            logType.setText(context.getResources().getString(R.string.wifi));
            logAction.setText(context.getResources().getString(R.string.edited));
            logAgent.setText(lookupOperatorName(event.getValue()));
        } else if (event.getAction() == 57) {
            // Status 1 means the time was edited and 2 that it was synchronized. In both cases the
            // value is decoded as the operator.
            final int stage = event.getStatus();
            logType.setText(context.getResources().getString(R.string.time));
            logAgent.setText(lookupOperatorName(event.getValue()));
            if (stage == 1) {
                logAction.setText(context.getResources().getString(R.string.edited));
            } else if (stage == 2) {
                logAction.setText(context.getResources().getString(R.string.synchronize));
            }
        } else if ((event.getAction() == 58) | (event.getAction() == 59)) {
            // Codes 58 and 59 share status 0 for disconnected and 1 for connected. Only 58 carries
            // an operator in the value; 59 clears the agent.
            final int stage = event.getStatus();
            logType.setText(context.getResources().getString(R.string.routerWifi));
            if (stage == 0) {
                logAction.setText(context.getResources().getString(R.string.disconnected1));
            } else if (stage == 1) {
                logAction.setText(context.getResources().getString(R.string.connected2));
            }
            if (event.getAction() == 58) {
                logAgent.setText(lookupOperatorName(event.getValue()));
            } else logAgent.setText(null);
        } else if (event.getAction() == 60) {
            // Status 2 means the speaker lost its connection, which has no agent, so logAgent gets
            // an empty string. Status 0 and 1 are operator toggles.
            final int speakerIndex = event.getStatus();
            logType.setText(context.getResources().getString(R.string.speakerProtection));
            if (speakerIndex == 0) logAction.setText(context.getResources().getString(R.string.disabled));
            else if (speakerIndex == 1) logAction.setText(context.getResources().getString(R.string.enabled));
            else if (speakerIndex == 2)
                logAction.setText(context.getResources().getString(R.string.speakerLossConnection));
            if (speakerIndex == 2) {
                logAgent.setText("");
            } else logAgent.setText(lookupOperatorName(event.getValue()));
        } else if ((event.getAction() == 61) | (event.getAction() == 62)) {
            if (event.getAction() == 61) {
                logType.setText(context.getResources().getString(R.string.externalSpeaker));
            } else if (event.getAction() == 62) {
                logType.setText(context.getResources().getString(R.string.internalSpeaker));
            }

            // Status 1 shows enabled and 0 disabled. The agent is always cleared for both speaker
            // codes.
            if (event.getStatus() == 1) {
                logAction.setText(context.getResources().getString(R.string.enabled));
            } else if (event.getStatus() == 0) {
                logAction.setText(context.getResources().getString(R.string.disabled));
            }
            logAgent.setText(null);
        } else if ((event.getAction() == 63) | (event.getAction() == 64) | (event.getAction() == 65) | (event.getAction() == 66) | (event.getAction() == 67)) {
            // Codes 63 to 67 report device activity and clear the agent at the end. For 63 and 64
            // the decoded operator appears in the type line instead, after the send or call label.
            final String string;
            if (event.getAction() == 63) {
                string = context.getResources().getString(R.string.sendSmsTo);
                logType.setText(string + " : " + lookupOperatorName(event.getValue()));
            } else if (event.getAction() == 64) {
                string = context.getResources().getString(R.string.callThe);
                logType.setText(string + " : " + lookupOperatorName(event.getValue()));
            } else if (event.getAction() == 65) {
                // Action 65 packs source and state into the status: 0 city power disconnected, 1
                // city power connected, 2 battery disconnected, 3 battery connected. Status 4 is
                // low battery, with the charge percent taken from the value; a value of 15 shows
                // battery charge : 15%.
                if ((event.getStatus() == 0) | (event.getStatus() == 1)) {
                    logType.setText(context.getResources().getString(R.string.cityElectricity));
                } else if ((event.getStatus() == 2) | (event.getStatus() == 3)) {
                    logType.setText(context.getResources().getString(R.string.battery));
                }
                if ((event.getStatus() == 0) | (event.getStatus() == 2)) {
                    logAction.setText(context.getResources().getString(R.string.disconnected2));
                } else if ((event.getStatus() == 1) | (event.getStatus() == 3)) {
                    logAction.setText(context.getResources().getString(R.string.connected3));
                }
                if (event.getStatus() == 4) {
                    logType.setText(context.getResources().getString(R.string.batteryCharge) + " : " + event.getValue() + "%");
                }
            } else if (event.getAction() == 66) {
                logType.setText("GSM");
            } else if (event.getAction() == 67) {
                logType.setText(context.getResources().getString(R.string.wifi));
            }

            // SMS progress runs through status 0 to 2 and call progress through 0 to 4. Other
            // values leave logAction unset.
            if (event.getAction() == 63) {
                if (event.getStatus() == 0) {
                    logAction.setText(context.getResources().getString(R.string.sendingError));
                } else if (event.getStatus() == 1) {
                    logAction.setText(context.getResources().getString(R.string.sending));
                } else if (event.getStatus() == 2) {
                    logAction.setText(context.getResources().getString(R.string.sendingSuccessful));
                }
            } else if (event.getAction() == 64) {
                if (event.getStatus() == 0) {
                    logAction.setText(context.getResources().getString(R.string.callUnsuccessful));
                } else if (event.getStatus() == 1) {
                    logAction.setText(context.getResources().getString(R.string.calling));
                } else if (event.getStatus() == 2) {
                    logAction.setText(context.getResources().getString(R.string.callAlerting));
                } else if (event.getStatus() == 3) {
                    logAction.setText(context.getResources().getString(R.string.callActive));
                } else if (event.getStatus() == 4) {
                    logAction.setText(context.getResources().getString(R.string.callEnd));
                }
            } else if (event.getAction() == 65) {
                if (event.getStatus() == 4) {
                    logAction.setText(context.getResources().getString(R.string.batteryLow));
                }
            } else if (event.getAction() == 66) {
                // Status 0 to 3 step through the SIM and network states. Other values leave
                // logAction unset.
                if (event.getStatus() == 0) {
                    logAction.setText(context.getResources().getString(R.string.simNotFound));
                } else if (event.getStatus() == 1) {
                    logAction.setText(context.getResources().getString(R.string.simFound));
                } else if (event.getStatus() == 2) {
                    logAction.setText(context.getResources().getString(R.string.networkConnectedSuccessful));
                } else if (event.getStatus() == 3) {
                    logAction.setText(context.getResources().getString(R.string.operatorOutOfReach));
                }
            } else if (event.getAction() == 67) {
                if (event.getStatus() == 1) {
                    logAction.setText(context.getResources().getString(R.string.enabled));
                } else if (event.getStatus() == 0) {
                    logAction.setText(context.getResources().getString(R.string.disabled));
                }
            }
            // Clears the agent for all five codes. None of them set it earlier in this block.
            logAgent.setText(null);
        } else if (event.getAction() == 68) {
            logType.setText(context.getResources().getString(R.string.optimizedBatteryConsumption));
            logAction.setText(context.getResources().getString(R.string.edited));
            logAgent.setText(lookupOperatorName(event.getValue()));
        } else if (event.getAction() == 71) {
            // Test codes 71 and 72 decode both fields as operator references. The value fills the
            // agent and the status, decoded the same way, fills the action column.
            logType.setText(context.getResources().getString(R.string.sendSmsTestTo) + " :");
            logAgent.setText(lookupOperatorName(event.getValue()));
            logAction.setText(lookupOperatorName(event.getStatus()));
        } else if (event.getAction() == 72) {
            logType.setText(context.getResources().getString(R.string.callTestThe) + " :");
            logAgent.setText(lookupOperatorName(event.getValue()));
            logAction.setText(lookupOperatorName(event.getStatus()));
        } else if (event.getAction() == 73) {
            // Action 73 records a clear of the history by the operator in the value.
            logType.setText(context.getResources().getString(R.string.history));
            logAction.setText(context.getResources().getString(R.string.cleared));
            logAgent.setText(lookupOperatorName(event.getValue()));
        } else if (event.getAction() == 74) {
            // Action 74 has no subject index and no operator. The empty string clears the agent.
            logType.setText(context.getResources().getString(R.string.outputs));
            logAction.setText(context.getResources().getString(R.string.theyTurnedOff));
            logAgent.setText("");
        } else if ((event.getAction() >= 75) & (event.getAction() <= 76)) {
            // Actions 75 and 76 search zoneList like 26 to 29, but with no preset unknown text, so
            // logType is set only on a match. The shown number is again the status plus one.
            final int triggerIndex = event.getStatus();
            for (int n1 = 0; n1 < MainActivity.zoneList.size(); n1++) {
                final TriggerItem trigger = MainActivity.zoneList.get(n1);
                final int index = trigger.getIndex();
                if (index == triggerIndex) {
                    logType.setText(context.getResources().getString(R.string.trigger) + " " + (triggerIndex + 1) + " : " + trigger.getName());
                    break;
                }
            }

            if (event.getAction() == 75) logAction.setText(context.getResources().getString(R.string.enabled));
            if (event.getAction() == 76)
                logAction.setText(context.getResources().getString(R.string.disabled));
            logAgent.setText("");
        }

        // Row numbers are 1-based list positions and do not depend on the entry's stored data.
        logNumber.setText(Integer.toString(position + 1));

        return view;
    }

    /**
     * Decodes an operator reference from the low eight bits of value, the only bits read. Returns
     * the matching title or name, unknown when the chosen list has entries but none matches, and
     * null when that list is empty. The null is passed straight to setText by the callers.
     */
    public final String lookupOperatorName(int value) {
        // Bit 0 chooses between the manager and user lists, bits 1..7 hold the index
        final boolean[] ch = new boolean[7];
        // Flag k holds bit k+1, and the seven flags are packed by AppHelpers.packBitsToChar into
        // the number compared below. For value 7, bits 0 to 2 are set, so flags 0 and 1 are true
        // and bit 0 picks the user list.
        for (int k = 0; k < 7; k++) {
            ch[k] = AppHelpers.isBitSet((char) value, k + 1);
        }
        final int valueOperator = (int) AppHelpers.packBitsToChar(ch);

        String o = null;
        // A clear bit 0 searches the manager list (managerList, matched on index, returning title).
        // A set bit 0 searches the user list (userList, returning name). A caller that passes a
        // plain list index without this layout will get the wrong entry.
        if (!AppHelpers.isBitSet((char) value, 0)) {
            for (int n1 = 0; n1 < MainActivity.managerList.size(); n1++) {
                final SecuritySnapshot tempItem = MainActivity.managerList.get(n1);
                if (tempItem.index == valueOperator) {
                    o = tempItem.title;
                    break;
                }
                // Unknown is written only after the last element fails, so a match anywhere
                // earlier leaves the loop through break first.
                if (n1 == MainActivity.managerList.size() - 1) {
                    o = context.getResources().getString(R.string.unknown);
                }
            }
        } else {
            for (int n1 = 0; n1 < MainActivity.userList.size(); n1++) {
                final Schedule tempItem = MainActivity.userList.get(n1);
                if (tempItem.id == valueOperator) {
                    o = tempItem.name;
                    break;
                }
                if (n1 == MainActivity.userList.size() - 1) {
                    o = context.getResources().getString(R.string.unknown);
                }
            }
        }
        return o;
    }

    /**
     * Matches the whole value against each program's id, with none of the bit decoding that
     * lookupOperatorName does. Returns the name, unknown when programs has entries but no match,
     * or null when programs is empty.
     */
    public final String lookupScenarioName(int value) {
        String o = null;
        for (int n1 = 0; n1 < MainActivity.programs.size(); n1++) {
            final Program p = MainActivity.programs.get(n1);
            if (p.id == value) {
                o = p.name;
                break;
            }
            if (n1 == MainActivity.programs.size() - 1) {
                o = context.getResources().getString(R.string.unknown);
            }
        }
        return o;
    }

    /**
     * Same rule as lookupScenarioName, but searching securityRemoteList, the list that the default mode of
     * this adapter displays.
     */
    public final String lookupRemoteName(int value) {
        // Starts null, so an empty securityRemoteList gives null rather than the unknown text.
        String o = null;
        for (int n1 = 0; n1 < MainActivity.securityRemoteList.size(); n1++) {
            final Flag f = MainActivity.securityRemoteList.get(n1);
            if (f.id == value) {
                o = f.name;
                break;
            }
            if (n1 == MainActivity.securityRemoteList.size() - 1) {
                o = context.getResources().getString(R.string.unknown);
            }
        }
        return o;
    }


    @Override
    public int getCount() {
        // The mode-to-list mapping must match getItem and getView: 0 is eventList, 1 is managerList,
        // 2 is userList, 3 is routerList and anything else is securityRemoteList.
        switch (mode) {
            case 0: {
                // Side effect: the shared historyList view is hidden when the chosen list is empty
                // and shown otherwise. Android views must be touched on the UI thread, which is
                // where the list view calls getCount.
                if (MainActivity.eventList.size() == 0) {
                    MainActivity.historyList.setVisibility(View.INVISIBLE);
                } else {
                    MainActivity.historyList.setVisibility(View.VISIBLE);
                }
                return MainActivity.eventList.size();
            }
            case 1: {
                if (MainActivity.managerList.size() == 0) {
                    MainActivity.historyList.setVisibility(View.INVISIBLE);
                } else {
                    MainActivity.historyList.setVisibility(View.VISIBLE);
                }
                return MainActivity.managerList.size();
            }
            case 2: {
                if (MainActivity.userList.size() == 0) {
                    MainActivity.historyList.setVisibility(View.INVISIBLE);
                } else {
                    MainActivity.historyList.setVisibility(View.VISIBLE);
                }
                return MainActivity.userList.size();
            }
            case 3: {
                // The router mode toggles RouterConnectUi.notFoundText instead, the other way
                // round: the not-found text is visible when no routers are listed.
                if (MainActivity.routerList.size() == 0) {
                    RouterConnectUi.notFoundText.setVisibility(View.VISIBLE);
                } else {
                    RouterConnectUi.notFoundText.setVisibility(View.INVISIBLE);
                }
                return MainActivity.routerList.size();
            }
            default: {
                if (MainActivity.securityRemoteList.size() == 0) {
                    MainActivity.historyList.setVisibility(View.INVISIBLE);
                } else {
                    MainActivity.historyList.setVisibility(View.VISIBLE);
                }
                return MainActivity.securityRemoteList.size();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode) {
            case 0:
                return MainActivity.eventList.get(position);
            case 1:
                return MainActivity.managerList.get(position);
            case 2:
                return MainActivity.userList.get(position);
            case 3:
                return MainActivity.routerList.get(position);
            default:
                return MainActivity.securityRemoteList.get(position);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int positionRoot, View view, ViewGroup parent) {
        // Starts null, but every case assigns it, since default covers every mode the other cases
        // don't.
        View currentView = null;
        switch (mode) {
            case 0: {
                currentView = getLogView(positionRoot, view, parent);
                break;
            }
            case 1: {
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_setting_account, parent, false);
                }

                int position = positionRoot;
                final SecuritySnapshot tempItem = (SecuritySnapshot) getItem(position);
                // The tag holds the account's stored index, not its list position. Code reading
                // the tag gets a managerList index.
                position = tempItem.index;
                final RelativeLayout linAccount = view.findViewById(R.id.style);
                final TextView tvAccountName = view.findViewById(R.id.accountName);
                final TextView tvPhoneNumber = view.findViewById(R.id.phoneNumber);
                final ImageView imgAccount = view.findViewById(R.id.accountIcon);
                // The click_effect background is applied only when MainActivity.sdkVersion is 21
                // or more. Below that, the layout's own background stays.
                if (MainActivity.sdkVersion >= 21) {
                    linAccount.setBackgroundResource(R.drawable.click_effect);
                }
                view.setTag(position);

                tvAccountName.setText(tempItem.title);
                // The stored label is shown with a plus sign added in front.
                tvPhoneNumber.setText("+" + tempItem.label);
                imgAccount.setBackgroundResource(R.drawable.icon_account_manager_secondary);

                currentView = view;
                break;
            }
            case 2: {
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_setting_account, parent, false);
                }

                int position = positionRoot;
                final Schedule tempItem = (Schedule) getItem(position);
                // Users are tagged with their id field, the field lookupOperatorName compares for
                // users, while managers are tagged with index.
                position = tempItem.id;
                final RelativeLayout linAccount = view.findViewById(R.id.style);
                final TextView tvAccountName = view.findViewById(R.id.accountName);
                final TextView tvPhoneNumber = view.findViewById(R.id.phoneNumber);
                final ImageView imgAccount = view.findViewById(R.id.accountIcon);
                if (MainActivity.sdkVersion >= 21) linAccount.setBackgroundResource(R.drawable.click_effect);
                view.setTag(position);

                tvAccountName.setText(tempItem.name);
                tvPhoneNumber.setText("+" + tempItem.number);
                imgAccount.setBackgroundResource(R.drawable.icon_account_user_secondary);

                currentView = view;
                break;
            }
            case 3: {
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_found_router, parent, false);
                }

                // Router rows set no view tag, unlike the manager, user and remote rows.
                final int position = positionRoot;
                final RouterItem tempItem = (RouterItem) getItem(position);
                final RelativeLayout linContact = view.findViewById(R.id.style);
                final TextView tvName = view.findViewById(R.id.routerName);
                final TextView tvNumber = view.findViewById(R.id.routerDetail);
                final ImageView imgState = view.findViewById(R.id.routerSignal);
                if (MainActivity.sdkVersion >= 21) linContact.setBackgroundResource(R.drawable.click_effect);

                // A connected router is drawn in the primary color and labeled connected.
                // Otherwise it uses the normal text color and shows encrypted or open.
                if (tempItem.isConnected) {
                    tvName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    tvNumber.setText(R.string.connected1);
                } else {
                    tvName.setTextColor(context.getResources().getColor(R.color.colorText1));
                    if (tempItem.isEncrypted) {
                        tvNumber.setText(R.string.encrypted);
                    } else {
                        tvNumber.setText(R.string.opening);
                    }
                }
                tvName.setText(tempItem.name);

                // Signal levels 0 to 3 each map to one icon. Any other level sets no icon here, so
                // a recycled row keeps the one it had.
                if (tempItem.signal == 0)
                    imgState.setBackgroundResource(R.drawable.icon_signal_cellular_0);
                if (tempItem.signal == 1)
                    imgState.setBackgroundResource(R.drawable.icon_signal_cellular_1);
                if (tempItem.signal == 2)
                    imgState.setBackgroundResource(R.drawable.icon_signal_cellular_2);
                if (tempItem.signal == 3)
                    imgState.setBackgroundResource(R.drawable.icon_signal_cellular_3);

                currentView = view;
                break;
            }
            default: {
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_setting_security_remote, parent, false);
                }

                int position = positionRoot;
                final Flag tempItem = (Flag) getItem(position);
                // Security remotes are tagged with their id, the same field lookupRemoteName
                // matches.
                position = tempItem.id;
                final RelativeLayout linRemote = view.findViewById(R.id.style);
                final TextView tvRemoteName = view.findViewById(R.id.remoteName);
                final TextView tvDetail = view.findViewById(R.id.detail);
                if (MainActivity.sdkVersion >= 21) linRemote.setBackgroundResource(R.drawable.click_effect);
                view.setTag(position);

                tvRemoteName.setText(tempItem.name);
                // The enabled flag picks between the enable and disable strings for the detail
                // line.
                if (tempItem.enabled) tvDetail.setText(R.string.enable);
                else tvDetail.setText(R.string.disable);

                currentView = view;
                break;
            }
        }
        return currentView;
    }
}
