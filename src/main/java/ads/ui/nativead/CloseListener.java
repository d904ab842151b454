/*
 * Callback that BaseAdView invokes from closeAd(1) after removing its child views.
 */
package ads.ui.nativead;

public interface CloseListener {
    void onClose();
}
