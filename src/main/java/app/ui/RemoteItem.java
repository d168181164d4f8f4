package app.ui;

public final class RemoteItem {
}
