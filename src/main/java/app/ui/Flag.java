package app.ui;

public final class Flag {
}
