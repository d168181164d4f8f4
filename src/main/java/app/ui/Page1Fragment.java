package app.ui;

public final class Page1Fragment {
}
