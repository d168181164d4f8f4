package app.ui;

public final class AccountRecord {
}
