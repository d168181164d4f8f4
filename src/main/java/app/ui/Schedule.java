package app.ui;

public final class Schedule {
}
