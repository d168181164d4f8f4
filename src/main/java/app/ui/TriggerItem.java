/*
 * Holds one zone's values in final fields that only the constructor sets, so an item never changes
 * once built and a changed zone needs a new instance. The two getters hand back the id and the
 * name unchanged.
 */
package app.ui;

/**
 * A wired zone: id, enabled flag, current state, the modes it is used in, and its name.
 */
public final class TriggerItem {
    public final int id;
    public final boolean enabled;
    public final boolean state;
    public final boolean lock1;
    public final boolean lock2;
    public final boolean lock3;
    public final boolean hours24;
    public final boolean fire;
    public final boolean electrical;
    public final String name;

    public TriggerItem(int id, boolean enabled, boolean state, boolean lock1, boolean lock2, boolean lock3,
                       boolean hours24, boolean fire, boolean electrical, String name) {
        this.id = id;
        this.enabled = enabled;
        this.state = state;
        this.lock1 = lock1;
        this.lock2 = lock2;
        this.lock3 = lock3;
        this.hours24 = hours24;
        this.fire = fire;
        this.electrical = electrical;
        this.name = name;
    }

    /**
     * The index is the id field itself, exactly as passed to the constructor; no separate position
     * is stored.
     */
    public final int getIndex() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
