package app.ui;

/**
 * A user account: id, phone number, the alarms it receives, its access rights and its name.
 */
public final class Schedule {
    public final int id;
    public final String number;
    public final boolean[] receiveFlags;
    public final boolean[] accessFlags;
    public final String name;

    public Schedule(int id, String number, boolean[] receiveFlags, boolean[] accessFlags, String name) {
        this.id = id;
        this.number = number;
        this.receiveFlags = receiveFlags;
        this.accessFlags = accessFlags;
        this.name = name;
    }

    public final int getIndex() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
