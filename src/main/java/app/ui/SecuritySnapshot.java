/*
 * Holds one security mode's index, label, flag array and title in final fields. The array is kept
 * as passed, so later changes by the caller show through.
 */
package app.ui;

public final class SecuritySnapshot {
    public final int index;
    public final String label;
    public final boolean[] flags;
    public final String title;

    public SecuritySnapshot(int index, String label, boolean[] flags, String title) {
        this.index = index;
        this.label = label;
        this.flags = flags;
        this.title = title;
    }

    public final int getIndex() {
        return index;
    }

    public final String getTitle() {
        return title;
    }
}
