package app.ui;

public final class HistoryState {
}
