/*
 * Tracks one ad placement and reports its progress through a RenderListener. The private
 * constructor registers each instance with AdManager. The layout is set through setLayout or
 * setBounds, and loadRender then asks AdManager to load. A loaded AdRequest is bound once through
 * bindSource, which is reached from onSourceReady or attachSource. After that, sendRequest or
 * loadAd copy the size and position into the request and pass it to AdManager2.requestShow with a
 * host. closeAd closes through AdManager once a show was requested, and release unregisters the
 * instance and drops the source and listener.
 */
package ad.bridge;

import app.util.Logger2;
import ad.view.AdInfo2;
import app.util.crypt.text.codec.StringCipher;
import com.adsdk.bridge.NativeAdBridge;
import com.d.wa.StringDecoder;

public class AdRender {
    /**
     * Set by create. bindSource also stores it as the bound source's tag.
     */
    public String placementId = "";

    /**
     * The bound ad, set once by bindSource and cleared by release. While it is null, sendRequest
     * and loadAd return early and isReady is false.
     */
    private AdRequest source = null;
    private RenderListener listener = null;
    private int width, height, left, top, gravity;
    /**
     * Last value returned by AdManager.loadAD, and -1 before loadRender first runs. In loadRender,
     * a negative value selects the error payload.
     */
    private int loadResult = -1;
    /**
     * Set when sendRequest or loadAd passes the source on. closeAd does nothing until it is true.
     */
    private boolean requested = false;
    /**
     * Set by closeAd so that a second call does not close again.
     */
    private boolean closed = false;
    /**
     * Set by disableWith and never cleared in this class. Once set, it turns sendRequest and
     * loadAd into no-ops.
     */
    private boolean disabled = false;
    /**
     * Ensures the body of onSourceReady runs at most once per instance.
     */
    private boolean started = false;

    private AdRender() {}
    /**
     * Every instance made through create is registered with AdManager here, and release is the
     * matching removal.
     */
    private AdRender(String placementId) {
        this.placementId = placementId;
        AdManager.getInstance().addRender(this);
    }

    public static AdRender create(String placementId) {
        return new AdRender(placementId);
    }

    public void notifyError(Payload payload){
        if (listener != null){
            listener.onError(payload);
        }
    }

    /**
     * The listener is notified before destroy, because destroy nulls the listener.
     */
    public void close() {
        if (listener != null) {
            listener.onClose();
        }
        destroy();
    }

    /**
     * Unlike setBounds, this also sets gravity, which only feeds the cache key in loadRender.
     */
    public void setLayout(int w, int h, int l, int t, int g){
        this.width = w;
        this.height = h;
        this.left = l;
        this.top = t;
        this.gravity = g;
    }

    /**
     * The first call binds info if no source is held yet, then fires onLoaded and
     * onLoadResult(true). With info null and no source, only onLoadResult(false) fires. Because
     * res stays true, the reported result is just whether a source is bound.
     */
    public void onSourceReady(AdRequest info) {
        if (this.started){
            return;
        }
        boolean res = true;
        // The flag is set before binding, so a listener callback that calls back in returns at
        // once.
        this.started = true;
        if (info != null && this.source == null){
            bindSource(info);
            if (this.listener != null){
                this.listener.onLoaded();
            }
        }
        if (this.listener != null){
            this.listener.onLoadResult(this.source != null && res);
        }

    }

    /**
     * Copies the layout fields into locals and builds a lookup key from them, then checks
     * AdManager2 for a cached ad whose status is not 1.
     */
    public void loadRender() {
        this.loadResult = AdManager.getInstance().loadAD(this.placementId);
        String szPlacementId = this.placementId;
        int left = this.left;
        int top = this.top;
        int width = this.width;
        int height = this.height;
        int gravity = this.gravity;
        // A negative load result is reported as an error unless a usable ad is already cached
        if (this.loadResult < 0) {
            // The key is computed from the placement id and the current left, top, width, height
            // and gravity values.
            String szKey = NativeAdBridge.TjTFZwmgtxMdEeSu(szPlacementId, left, top, width, height, gravity);
            AdRequest adInfo2 = AdManager2.getInstance().getAdByKey(szKey);
            // A cached ad rescues a failed load. For example, loadResult -2 with such an ad goes
            // to onSourceReady, giving onLoadResult(true) and no onError, unless started was
            // already set, in which case nothing is reported.
            if (adInfo2 != null && adInfo2.getStatus() != 1) {
                this.onSourceReady(adInfo2);
                return;
            }
            Payload error;
            // Codes -1 through -5 each get a fixed code and message pair. Any other negative
            // value, such as -7, becomes a Payload whose first field is "-7" and whose other
            // fields are empty.
            if (this.loadResult == -1) {
                error = new Payload(
                        StringDecoder.decode(new byte[]{}, 241),
                        StringCipher.decrypt2(new byte[]{}, 141), "", "");
            } else if (this.loadResult == -2) {
                error = new Payload(
                        StringDecoder.decode(new byte[]{}, 24),
                        StringDecoder.decode(new byte[]{}, 41), "", "");
            } else if (this.loadResult == -3) {
                error = new Payload(
                        StringCipher.decrypt2(new byte[]{}, 204),
                        StringCipher.decrypt2(new byte[]{}, 193), "", ""
                );
            } else if (this.loadResult == -4) {
                error = new Payload(
                        StringCipher.decrypt2(new byte[]{}, 197),
                        StringDecoder.decode(new byte[]{}, 187), "", ""
                );
            } else if (this.loadResult == -5) {
                error = new Payload(
                        StringDecoder.decode(new byte[]{}, 185),
                        StringCipher.decrypt2(new byte[]{}, 122), "", ""
                );
            } else {
                error = new Payload(this.loadResult + "", "", "", "");
            }
            // onError comes before onLoadResult(false). Without a listener, the failure shows only
            // in loadResult.
            if (this.listener != null) {
                this.listener.onError(error);
                this.listener.onLoadResult(false);
            }
            return;
        }
        String szKey = NativeAdBridge.TjTFZwmgtxMdEeSu(szPlacementId, left, top, width, height, gravity);
        AdRequest adInfo2 = AdManager2.getInstance().getAdByKey(szKey);
        // On a non-negative result, a cached usable ad suppresses onRenderSuccess. The callback
        // fires only when no such ad is found.
        if (adInfo2 != null && adInfo2.getStatus() != 1) {
            return;
        }
        if (this.listener != null) {
            this.listener.onRenderSuccess();
        }
    }

    /**
     * Derived from placementId alone. bindSource stamps it onto the bound source.
     */
    public String getPlacementKey() {
        return NativeAdBridge.LrSUiKGkncASYuudkPrg(this.placementId);
    }

    public void notifyShow() {
        if (this.listener != null) {
            this.listener.onShow();
        }
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public void setListener(RenderListener listener) {
        this.listener = listener;
    }

    /**
     * The source passed here may be null before binding or after release.
     */
    public AdInfo2 getRenderer() {
        return AdManager2.getInstance().getAdInfo(this.source);
    }

    public int getLoadResult() {
        return loadResult;
    }

    /**
     * Unlike close, this fires no listener callback.
     */
    public void destroy() {
        this.release();
    }

    public void notifyClick(Payload payload){
        if (this.listener != null){
            this.listener.onClick(payload);
        }
    }

    /**
     * Works like the bind step of onSourceReady, but it is not guarded by started and does not
     * fire onLoadResult. It does nothing if a source is already bound or ad is null.
     */
    public void attachSource(AdRequest ad) {
        if (this.source == null && ad != null) {
            this.bindSource(ad);
            if (this.listener != null){
                this.listener.onLoaded();
            }
        }
    }

    /**
     * resultCallback must be non-null, because onSuccess is called on it synchronously right after
     * the flag is set.
     */
    public void disableWith(AdResultCallback resultCallback){
        this.disabled = true;
        resultCallback.onSuccess();
    }

    /**
     * Checks run in order: not disabled, a bound source under USE_LIMIT, then a non-null host. A
     * failed check returns without setting requested. Unlike loadAd, this replaces the source tag
     * with url, overwriting the placement id that bindSource set.
     */
    public void sendRequest(String url,ActivityHost host){
        if (this.disabled){
            return;
        }
        if (this.source == null || this.source.getUseCount() >= AdRequest.USE_LIMIT) {
            Logger2.debug(
                    StringCipher.decrypt2(new byte[]{}, 254),
                    StringDecoder.decode(new byte[]{}, 241)
            );
            return;
        }
        if (host == null){
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 142),
                    StringCipher.decrypt2(new byte[]{}, 118));
            return;
        }
        // Set before the hand-off, which is what lets closeAd proceed later.
        this.requested = true;
        this.source.setTag(url);
        // Width, height, left and top are sent as decimal strings, and gravity is not sent.
        this.source.putExtra(
                StringCipher.decrypt2(new byte[]{}, 116), ""+this.width);
        this.source.putExtra(
                StringCipher.decrypt2(new byte[]{}, 83), ""+this.height);
        this.source.putExtra(
                StringCipher.decrypt2(new byte[]{}, 126), ""+this.left);
        this.source.putExtra(
                StringDecoder.decode(new byte[]{}, 82), ""+this.top);
        AdManager2.getInstance().requestShow(this.source,host);
    }


    public boolean isRequested() {
        return requested;
    }

    public AdRequest getSource(){
        return this.source;
    }

    public void notifyExpired() {
        if (this.listener != null) {
            this.listener.onExpired();
        }
    }

    /**
     * The bound source's render state goes back to 0, undoing the 1 set by bindSource. Dropping
     * source and listener makes later notify calls do nothing and isReady return false.
     */
    public void release() {
        AdManager.getInstance().removeRender(this);
        if (this.source != null) {
            this.source.setRenderState(0);
        }
        this.source = null;
        this.listener = null;
    }

    public void notifyDismiss() {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    /**
     * Leaves gravity unchanged.
     */
    public void setBounds(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.left = x;
        this.top = y;
    }

    /**
     * Logs both flags first, then closes through AdManager only after a show was requested. closed
     * is set before the call, so repeated calls return early.
     */
    public void closeAd() {
        String task = StringDecoder.decode(new byte[]{}, 184) + this.requested +
                StringDecoder.decode(new byte[]{}, 166) + this.closed;
        Logger2.debug(StringCipher.decrypt2(new byte[]{}, 24), task);
        if (!this.requested || this.closed) {
            return;
        }
        this.closed = true;
        AdManager.getInstance().closeAD(this);
    }

    /**
     * Same checks and extras as sendRequest, but the source tag keeps the placement id that
     * bindSource set.
     */
    public void loadAd(ActivityHost Host){
        if (this.disabled){
            return;
        }
        if (this.source == null || this.source.getUseCount() >= AdRequest.USE_LIMIT) {
            Logger2.debug(
                    StringCipher.decrypt2(new byte[]{}, 231),
                    StringDecoder.decode(new byte[]{}, 220)
            );
            return;
        }
        if (Host == null){
            Logger2.debug(StringDecoder.decode(new byte[]{}, 129),
                    StringDecoder.decode(new byte[]{}, 54));
            return;
        }
        this.requested = true;
        this.source.putExtra(
                StringCipher.decrypt2(new byte[]{}, 254), ""+this.width);
        this.source.putExtra(
                StringCipher.decrypt2(new byte[]{}, 217), ""+this.height);
        this.source.putExtra(
                StringCipher.decrypt2(new byte[]{}, 112), ""+this.left);
        this.source.putExtra(
                StringDecoder.decode(new byte[]{}, 145), ""+this.top);
        AdManager2.getInstance().requestShow(this.source,Host);
    }

    /**
     * Uses the same use-count test that sendRequest and loadAd apply before showing.
     */
    public boolean isReady() {
        return source != null && source.getUseCount() < AdRequest.USE_LIMIT;
    }

    /**
     * Only the first ad bound is kept. It is stamped with the placement key, the placement id as
     * its tag, and render state 1. The argument must be non-null, since it is dereferenced right
     * after assignment, and both callers check this first.
     */
    public void bindSource(AdRequest source) {
        if (this.source != null) return;
        this.source = source;
        this.source.setPlacementKey(this.getPlacementKey());
        this.source.setTag(this.placementId);
        this.source.setRenderState(1);
    }


    /**
     * onLoaded and onLoadResult come from binding and loading, onError and onRenderSuccess come
     * from loadRender, and the rest come from close and the notify methods.
     */
    public interface RenderListener {
        void onLoaded();
        void onClose();
        void onLoadResult(boolean ok);
        void onError(Payload error);
        void onRenderSuccess();
        void onShow();
        void onClick(Payload click);
        void onDismiss();
        void onExpired();
    }
}
