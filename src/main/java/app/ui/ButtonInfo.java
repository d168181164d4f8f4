package app.ui;

public final class ButtonInfo {
}
