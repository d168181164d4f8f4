package app.ui;

public final class SavedEntry {
}
