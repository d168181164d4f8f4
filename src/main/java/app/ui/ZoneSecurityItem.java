package app.ui;

public final class ZoneSecurityItem {
}
