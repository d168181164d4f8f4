package app.ui;

public final class ResultItem {
}
