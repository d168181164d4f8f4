package app.ui;

/**
 * A Wi-Fi network the controller found: connected, encrypted, signal level and name.
 */
public final class RouterItem {
    public final boolean isConnected;
    public final boolean isEncrypted;
    public final int signal;
    public final String name;

    public RouterItem(boolean isConnected, boolean isEncrypted, int signal, String name) {
        this.isConnected = isConnected;
        this.isEncrypted = isEncrypted;
        this.signal = signal;
        this.name = name;
    }
}
