/*
 * Immutable record pairing a display label with an integer code and an index.
 */
package app.ui;

public final class OptionEntry {
    public final String label;
    public final int code;
    public final int index;

    public OptionEntry(int opt, String name, int idx) {
        this.code = opt;
        this.index = idx;
        this.label = name;
    }
}
