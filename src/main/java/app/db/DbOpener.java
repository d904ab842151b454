package app.db;

/** Session state of the hidden settings screen: whether its password was entered in this process. */
public final class DbOpener {
    public static boolean isInputPass = false;

    private DbOpener() {
    }
}
