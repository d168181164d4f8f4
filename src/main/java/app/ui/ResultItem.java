package app.ui;

/**
 * A saved device: its preference file, name and SIM number.
 */
public final class ResultItem {
    public final String id;
    public final String name;
    public final String phone;

    public ResultItem(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }
}
