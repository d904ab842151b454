package ad.bridge;

import ad.view.AdInfo2;

/** What the self-drawn ad views ask of the engine: an ad's data by its id, and a fresh start for a slot. */
public final class NativeDispatchProxy {
    private static final NativeDispatchProxy INSTANCE = new NativeDispatchProxy();

    public static NativeDispatchProxy getInstance() {
        return INSTANCE;
    }

    public AdInfo2 fetchValue(String adId) {
        return AdManager2.getInstance().findAdInfo(adId);
    }

    public void resetSlot(int slot) {
        AdManager2.getInstance().releaseGroup(slot);
    }
}
