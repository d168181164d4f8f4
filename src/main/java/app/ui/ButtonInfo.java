package app.ui;

/**
 * A button of a remote device: its id, the remote it belongs to, its icon and its name.
 */
public final class ButtonInfo {
    public final int id;
    public final int remoteId;
    public final int icon;
    public final String name;

    public ButtonInfo(int id, int remoteId, int icon, String name) {
        this.id = id;
        this.remoteId = remoteId;
        this.icon = icon;
        this.name = name;
    }

    public final int getIndex() {
        return id;
    }

    public final int getLevelIndex() {
        return remoteId;
    }

    public final String getName() {
        return name;
    }
}
