package app.ui;

public final class OrderItem {
}
