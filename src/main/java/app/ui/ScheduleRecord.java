package app.ui;

public final class ScheduleRecord {
}
