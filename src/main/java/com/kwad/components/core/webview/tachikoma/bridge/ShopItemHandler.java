/*
 * Receives shop item data from a web page as JSON, logs the raw text, parses it into a
 * TKAdLiveShopItemInfo and passes it to the listener given to the constructor. Parsing runs on the
 * calling thread, while delivery is posted to the UI thread. The reply callback is unused, and
 * onDestroy releases nothing, so the listener stays referenced for the handler's lifetime.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;

import com.decode.text.StringCipher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.utils.ThreadUtils;

import org.json.JSONObject;

public final class ShopItemHandler implements WebHandler {

    private Callback2 listener;

    public ShopItemHandler(Callback2 listener) {
        this.listener = listener;
    }

    /**
     * Static accessor that the posted Runnable uses to read the listener.
     */
    public static Callback2 getListener(ShopItemHandler shopItemHandler) {
        return shopItemHandler.listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 144);
    }

    @Override
    public final void handleJsCall(String json, @NonNull ResponseCallback responseCallback) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            String stringDecryptString = StringCipher.decryptString(new byte[]{}, 31);
            Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 66), stringBuilder.append(stringDecryptString).append(json).toString());
            TKAdLiveShopItemInfo tkAdLiveShopItemInfo = new TKAdLiveShopItemInfo();
            tkAdLiveShopItemInfo.parseJson(new JSONObject(json));
            ThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The listener is read when the Runnable runs, and the call is skipped if it
                    // is null at that moment.
                    if (getListener(ShopItemHandler.this) != null) {
                        getListener(ShopItemHandler.this).onItemLoaded(tkAdLiveShopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    public final void onDestroy() {

    }

    public interface Callback2 {
        void onItemLoaded(TKAdLiveShopItemInfo tkAdLiveShopItemInfo);
    }


}
