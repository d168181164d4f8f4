package app.ui;

/**
 * One order of a scenario: delay, type, target and action.
 */
public final class OrderItem {
    public final int delay;
    public final int type;
    public final int targetId;
    public final int action;

    public OrderItem(int delay, int type, int targetId, int action) {
        this.delay = delay;
        this.type = type;
        this.targetId = targetId;
        this.action = action;
    }
}
