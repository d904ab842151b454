package ad.view;

import ad.bridge.AdRequest;

/** A message ad handed to the facade for showing: the ad it carries. */
public class MsgAdData {
    private final AdRequest adInfo;

    public MsgAdData(AdRequest adInfo) {
        this.adInfo = adInfo;
    }

    public AdRequest getAdInfo() {
        return adInfo;
    }
}
