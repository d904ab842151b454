package ad.bridge;

import com.adsdk.bridge.NativeAdBridge;

import ad.view.AdInfo2;
import app.remote.Payload;

/** What the self-drawn ad views ask of the engine: an ad's data by its id, and a fresh start for a slot. */
public final class NativeDispatchProxy {
    private static final NativeDispatchProxy INSTANCE = new NativeDispatchProxy();

    public static NativeDispatchProxy getInstance() {
        return INSTANCE;
    }

    public AdInfo2 fetchValue(String adId) {
        return AdManager2.getInstance().findAdInfo(adId);
    }

    /** Hands the request to the native engine and wraps the url it answers. */
    public Payload getPayload(String data, String key) {
        return new Payload(NativeAdBridge.gocbdP(data, key));
    }

    public void resetSlot(int slot) {
        AdManager2.getInstance().releaseGroup(slot);
    }
}
