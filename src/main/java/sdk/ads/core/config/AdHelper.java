package sdk.ads.core.config;

/** Helper the popup ad view keeps a slot for; it asks nothing of it. */
public final class AdHelper {
    private AdHelper() {
    }
}
