package app.main.ui;

/** The binding variable ids of the app's main UI module, as data binding numbers them. */
public class BR {
    public static final int _all = 0;
    public static final int model = 1;
}
