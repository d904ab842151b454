/*
 * Immutable options built through Builder: debug starts off while upload and network start on, and
 * each disable call turns one off for good within that builder.
 */
package app.sdk.internal.event.launch;

/** The event SDK's launch options: debug mode, event upload and network use. */
public final class EventType {
    private final boolean debug;
    private final boolean upload;
    private final boolean network;

    /**
     * Copies the builder's flags, so later builder changes do not reach an instance already built.
     */
    private EventType(Builder b) {
        debug = b.debug;
        upload = b.upload;
        network = b.network;
    }

    public boolean getDebug() { return debug; }

    public boolean isUploadEnabled() { return upload; }

    public boolean isNetworkEnabled() { return network; }

    public static final class Builder {
        private boolean debug;
        private boolean upload = true;
        private boolean network = true;

        public Builder setDebug(boolean debug) { this.debug = debug; return this; }

        public Builder disableUpload() { upload = false; return this; }

        public Builder disableNetwork() { network = false; return this; }

        public EventType build() { return new EventType(this); }
    }
}
