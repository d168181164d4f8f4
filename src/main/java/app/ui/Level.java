package app.ui;

public final class Level {
}
