package ad.express.loader;

import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;

/** Base of the Pangle loaders: what the adapter asks of each kind of ad; a loader overrides what its kind does. */
public abstract class SplashPlaceholder {
    public void initSdk() {
    }

    public void loadAd(AdRequest request) {
    }

    public void showAd(AdRequest request, ActivityHost activityHost) {
    }

    public void removeAd(AdRequest request) {
    }

    public void reportLoss(AdRequest request) {
    }

    public void discardAd(AdRequest request) {
    }

    public void onAdClosed(AdRequest request) {
    }

    public void loadSplash(AdRequest request) {
    }

    public void displaySplash(AdRequest request, ActivityHost activityHost) {
    }

    public void dismissSplash(AdRequest request) {
    }

    public void release(AdRequest request) {
    }

    public void closeAd(AdRequest request) {
    }
}
