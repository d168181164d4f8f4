package app.ui;

public final class TriggerItem {
}
