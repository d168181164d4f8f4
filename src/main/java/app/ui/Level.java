package app.ui;

/**
 * A remote device: id, enabled flag, icon number and name.
 */
public final class Level {
    public final int id;
    public final boolean enabled;
    public final int icon;
    public final String name;

    public Level(int id, boolean enabled, int icon, String name) {
        this.id = id;
        this.enabled = enabled;
        this.icon = icon;
        this.name = name;
    }

    public final int getIndex() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
