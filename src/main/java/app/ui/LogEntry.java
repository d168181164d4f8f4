package app.ui;

public final class LogEntry {
}
