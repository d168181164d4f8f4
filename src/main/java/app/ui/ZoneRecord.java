package app.ui;

public final class ZoneRecord {
}
