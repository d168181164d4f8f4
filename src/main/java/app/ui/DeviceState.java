package app.ui;

public final class DeviceState {
}
