package app.ui;

/**
 * Notes the account the controller reported as changed, and asks for the account lists again.
 */
public final class AccountState {
    public static int changedIndex;

    public static void updateItem(int index) {
        changedIndex = index;
        ScenarioRunner.managersReceived = ScenarioRunner.usersReceived = Boolean.FALSE;
    }
}
