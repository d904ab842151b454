package ad.bridge;

import android.app.Activity;

/** Base of an ad network adapter: the engine loads, opens, checks and closes ads of its network through it. */
public abstract class AdSource {
    public abstract String getName();

    public boolean init(Activity activity) {
        AdManager2.getInstance().addSource(this);
        return true;
    }

    public abstract void loadAD(AdRequest request);

    public abstract void openAD(AdRequest request, ActivityHost host);

    public abstract void closeAD(AdRequest request);

    public abstract void checkAD(AdRequest request);

    public abstract void clearTimeOutAd(AdRequest request);

    public abstract void loadAdSource(ResponseParser parser);

    public abstract void openSplash(String id, String name, String from, String type);

    public boolean onBackPressed() {
        return false;
    }
}
