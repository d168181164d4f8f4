package app.ui;

public final class LatchItem {
}
