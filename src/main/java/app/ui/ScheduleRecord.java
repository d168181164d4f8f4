/*
 * Holds one wireless sensor as MainActivity.sensorList stores it; all values are set once by the
 * constructor and read directly or through the index and name getters.
 */
package app.ui;

/**
 * A wireless sensor: id, enabled flag, current state, the modes it is used in, and its name.
 */
public final class ScheduleRecord {
    public final int id;
    public final boolean enabled;
    public final boolean stateOn;
    public final boolean lock1Flag;
    public final boolean lock2Flag;
    public final boolean lock3Flag;
    public final boolean hours24Flag;
    public final boolean fireFlag;
    public final String name;

    /**
     * The five mode flags come in the order the settings dialog shows them: three arm modes, then
     * the 24-hour zone, then the fire alarm.
     */
    public ScheduleRecord(int id, boolean enabled, boolean stateOn, boolean lock1Flag, boolean lock2Flag, boolean lock3Flag,
                          boolean hours24Flag, boolean fireFlag, String name) {
        this.id = id;
        this.enabled = enabled;
        this.stateOn = stateOn;
        this.lock1Flag = lock1Flag;
        this.lock2Flag = lock2Flag;
        this.lock3Flag = lock3Flag;
        this.hours24Flag = hours24Flag;
        this.fireFlag = fireFlag;
        this.name = name;
    }

    public final int getIndex() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
