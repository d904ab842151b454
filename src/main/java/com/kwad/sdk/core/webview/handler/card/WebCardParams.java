/*
 * Parameters a web card page sends about itself, first mapped by BaseJsonModel and then patched by
 * parseJson. When the mapping left displayMode and cardId both 0, those two and hasCreativeRule
 * are taken from a nested rule object. A string-encoded template is then parsed into adTemplate.
 * isCardShowing treats only a cardStatus of 1 as showing.
 */
package com.kwad.sdk.core.webview.handler.card;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;

import app.crypt.strings.codec.impl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class WebCardParams extends BaseJsonModel {

    public final boolean isCardShowing() {
        return 1 == cardStatus;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        super.parseJson(jsonObject);

        try {
            // only fill in from the nested rule and template when nothing was set yet
            if (displayMode == 0 && cardId == 0) {
                if (jsonObject != null) {
                    if (jsonObject.has(StringDecoder.decrypt2(new byte[]{}, 136))) {
                        JSONObject rule = jsonObject.optJSONObject(com.crypt.text.StringDecoder.decrypt(new byte[]{}, 57));
                        // getInt throws when a key is missing or not numeric; the outer catch then
                        // swallows it and the template step below is skipped.
                        displayMode = rule.getInt(com.crypt.text.StringDecoder.decrypt(new byte[]{}, 177));
                        cardId = rule.getInt(StringDecoder.decrypt2(new byte[]{}, 225));
                        // optBoolean falls back to false, so a missing flag does not end parsing
                        // the way a missing getInt value does.
                        hasCreativeRule = rule.optBoolean(StringDecoder.decrypt2(new byte[]{}, 94));
                    }
                }

                String str = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 161));
                // Bad template text is reported and contained here; the constructor throws before
                // the assignment, so adTemplate keeps its earlier value.
                if (!ObjectUtils.isNullString(str)) {
                    try {
                        JSONObject jsonUrlResult = new JSONObject(str);
                        adTemplate = new AdTemplate();
                        adTemplate.parseJson(jsonUrlResult);
                    } catch (JSONException e) {
                        ServiceProvider.reportSdkCaughtException(e);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public WebViewInfo webViewInfo;

    public int pageType;
    public AdTemplate adTemplate;

    /**
     * Compared with 1 by isCardShowing; any other value, including the default 0, counts as not
     * showing.
     */
    public int cardStatus;
    @Deprecated
    public boolean closeable;


    /**
     * Starting values used unless the inherited mapping assigns others: enabled true, creativeId
     * and adStyle -1.
     */
    public boolean enabled = true;
    public int displayMode;
    public int cardId;
    public long creativeId = -1;
    public int adStyle = -1;


    @Deprecated
    public boolean downloadAd;
    public boolean hasCreativeRule = false;
    public boolean hasAdStyle = false;

    public String pageUrl;
}
