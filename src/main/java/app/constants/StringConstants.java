package app.constants;

public final class StringConstants {
    /** Upload address used until the server gives one: this machine, so no event leaves it. */
    public static final String DEFAULT_VALUE = "http://127.0.0.1:8080/stats";
    /** The diagnostics screen's fixed row, and the marker its log row writes and shows. */
    public static final String STATIC_TEXT = "diagnostics";
    public static final String LOG_VALUE = "log written";
}
