package app.ui;

/**
 * A security remote: id, enabled flag and name.
 */
public final class Flag {
    public final int id;
    public final boolean enabled;
    public final String name;

    public Flag(int id, boolean enabled, String name) {
        this.id = id;
        this.enabled = enabled;
        this.name = name;
    }
}
