package app.ui;

/**
 * A scenario: id, flags, start time, change type, run days, its ten orders (four values each)
 * and its name. The arrays are copied, as the reader reuses its buffers for every record.
 */
public final class Program {
    public final int id;
    public final boolean enabled;
    public final boolean onlyWithApp;
    public final int hour;
    public final int minute;
    public final int changeType;
    public final boolean[] days;
    public final int[] orderTargets;
    public final int[] orderTypes;
    public final int[] orderNumbers;
    public final int[] orderValues;
    public final String name;

    public Program(int id, boolean onlyWithApp, boolean enabled, int hour, int minute, int changeType, boolean[] days,
                   int[] orderTargets, int[] orderTypes, int[] orderNumbers, int[] orderValues, String name) {
        this.id = id;
        this.enabled = enabled;
        this.onlyWithApp = onlyWithApp;
        this.hour = hour;
        this.minute = minute;
        this.changeType = changeType;
        this.days = days.clone();
        this.orderTargets = orderTargets.clone();
        this.orderTypes = orderTypes.clone();
        this.orderNumbers = orderNumbers.clone();
        this.orderValues = orderValues.clone();
        this.name = name;
    }
}
