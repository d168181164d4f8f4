package app.ui;

/**
 * An output (relay) as the controller reports it: enabled, current state, icon, pulse time.
 */
public final class AccountRecord {
    public final int id;
    public final boolean enabled;
    public final boolean state;
    public final int icon;
    public final int pulseTime;
    public final String name;

    public AccountRecord(int id, boolean enabled, boolean state, int icon, int pulseTime, String name) {
        this.id = id;
        this.enabled = enabled;
        this.state = state;
        this.icon = icon;
        this.pulseTime = pulseTime;
        this.name = name;
    }

    public final int getIndex() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
