package app.ui;

public final class Program {
}
