/*
 * Reacts to the user picking a reason in an express ad's dislike menu. The reason is logged, the
 * ad view may be taken out of its container, a placeholder is shown for the placement and the
 * request is dismissed. Opening and closing of the dislike window are only logged.
 */
package ad.express.loader2;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.d.wa.StringDecoder;

import app.util.Logger2;
import ad.bridge.AdManager2;

class DislikeHandler implements ExpressResponse.ExpressDislikeListener {
    private final InteractionListener listener;

    DislikeHandler(InteractionListener listener) {
        this.listener=listener;
    }
    @Override
    public void onDislikeItemClick(String reason) {
        Logger2.debug(listener.loadListener.provider.getLogTag(),StringDecoder.decode(new byte[]{},165)+reason);
        // The container removal runs only when the request's render type equals one decoded
        // string; for every other type only the placeholder and dismiss steps run.
        if(listener.loadListener.request.getRenderType().equals(StringDecoder.decode(new byte[]{},163))){
            listener.loadListener.request.removeFromContainer();
        }
        AdManager2.getInstance().showAdPlaceholder(listener.loadListener.request.getPlacementId());
        listener.loadListener.request.dismiss();
    }

    @Override
    public void onDislikeWindowClose() {
        Logger2.debug(listener.loadListener.provider.getLogTag(),StringDecoder.decode(new byte[]{},97));
    }

    @Override
    public void onDislikeWindowShow() {
        Logger2.debug(listener.loadListener.provider.getLogTag(),StringDecoder.decode(new byte[]{},230));
    }
}
