package app.ui;

public final class Page2Fragment {
}
