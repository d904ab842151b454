package ad.view;

import ad.bridge.AdRequest;

/** What a network reports when an ad of a request has loaded. */
public class LoadedInfo {
    private final AdRequest request;

    public LoadedInfo(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }
}
