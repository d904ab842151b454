/*
 * Maps the live-shop item info nested in WebCardRegisterLiveShopListener to and from JSON for the
 * d_2 interface. Reading fills the int status and the title, url and price strings. Writing emits
 * only the fields that are not 0 or empty.
 */
package com.kwad.sdk.core.b.a;

import app.crypt.strings.codec.impl.StringCipher;

import com.codec.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class ab implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // A model of another type throws ClassCastException here.
        a((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
    }

    // A JSON null string is stored as an empty one.
    private static void a(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject json) {
        // A null source leaves all four fields as they were.
        if (json == null) {
            return;
        }
        // status reads as 0 when the key is missing or not numeric.
        adLiveItemShopInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 17));
        adLiveItemShopInfo.title = json.optString(StringCipher.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = json.optString(StringCipher.decode(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        // price is kept as text; optString turns a numeric JSON value into its string form, and
        // only "null" becomes "".
        adLiveItemShopInfo.price = json.optString(StringCipher.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    // Only values other than zero or empty are written.
    private static JSONObject b(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject json) {
        // A null target makes a new object; a given one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is omitted, so when read back it cannot be told apart from a missing key.
        if (adLiveItemShopInfo.status != 0) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 14), adLiveItemShopInfo.status);
        }
        String title = adLiveItemShopInfo.title;
        if (title != null && !title.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringCipher.decode(new byte[]{}, 70), adLiveItemShopInfo.title);
        }
        String url = adLiveItemShopInfo.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 172), adLiveItemShopInfo.url);
        }
        String price = adLiveItemShopInfo.price;
        if (price != null && !price.equals("")) {
            com.kwad.sdk.utils.x.putValue(json, StringDecoder.decode(new byte[]{}, 198), adLiveItemShopInfo.price);
        }
        return json;
    }
}
