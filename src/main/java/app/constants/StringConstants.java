package app.constants;

public final class StringConstants {
    /** Upload address used until the server gives one: this machine, so no event leaves it. */
    public static final String DEFAULT_VALUE = "http://127.0.0.1:8080/stats";
}
