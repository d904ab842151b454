package app.sdk.internal.event.launch;

/** The event SDK's runtime: debug flag and its start-up state (0 not started, 1 started). */
public final class AdHost {
    private static final AdHost INSTANCE = new AdHost();
    private volatile boolean debug;
    private volatile int state;
    private volatile String stateDetail = "";

    public static AdHost getInstance() { return INSTANCE; }

    public void setDebug(boolean debug) { this.debug = debug; }

    public int getState() { return state; }

    public String getStateDetail() { return stateDetail + (debug ? " debug" : ""); }
}
