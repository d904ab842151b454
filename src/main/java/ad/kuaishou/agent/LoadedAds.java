package ad.kuaishou.agent;

import android.util.SparseArray;

import ad.bridge.AdRequest;

/** The ads an agent has loaded, by request id, until they are shown, closed or timed out. */
abstract class LoadedAds<T> {
    final SparseArray<T> ads = new SparseArray<>();

    /** The loaded ad of the request, taken out; null (and the open fails) when there is none. */
    T take(AdRequest request) {
        T ad = ads.get(request.getId());
        ads.remove(request.getId());
        if (ad == null) {
            request.onShowFail("", "no ad loaded");
        }
        return ad;
    }

    public void clearTimeOutAd(AdRequest request) {
        ads.remove(request.getId());
    }

    public void closeAd(AdRequest request) {
        ads.remove(request.getId());
        request.notifyClosed();
    }
}
