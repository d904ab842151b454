package sdk.solar.engine.core;

/** Stand-in for the SolarEngine SDK's config and its builder. */
public final class ScreenUtils2 {
    AdCallback attributionCallback;

    public void setAttributionCallback(AdCallback callback) { attributionCallback = callback; }

    public static final class Builder {
        public Builder withDefaults() { return this; }

        public Builder setEnabled(boolean enabled) { return this; }

        public Builder setDebug(boolean debug) { return this; }

        public ScreenUtils2 build() { return new ScreenUtils2(); }
    }
}
