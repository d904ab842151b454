/*
 * One shared flag, off until setDebug; volatile, so a change on one thread is seen by readers on
 * others.
 */
package app.sdk.internal.base.log;

/** Whether the SDK's logs are verbose. */
public final class LogSettings {
    private static final LogSettings INSTANCE = new LogSettings();
    private volatile boolean debug;

    public static LogSettings getInstance() { return INSTANCE; }

    public void setDebug(boolean debug) { this.debug = debug; }

    public boolean isDebug() { return debug; }
}
