package app.ui;

public final class Store {
}
