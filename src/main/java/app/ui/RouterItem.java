package app.ui;

public final class RouterItem {
}
