/*
 * Describes a page's scene, page type and optional subtype, and writes them to JSON by hand.
 */
package com.kwad.components.core.webview.tachikoma.model;

import app.crypt.StringDecoder;

import com.decode.text.StringCipher;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewState extends BaseJsonModel {

    public int sceneType;
    public int pageType;
    /**
     * -1 marks subType as unset.
     */
    public int subType = -1;

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringCipher.decryptString(new byte[]{}, 144), this.sceneType);
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 58), this.pageType);
        // subType is written only when it is set, so -1 never appears in the output, while
        // sceneType and pageType are always written, even as 0.
        if (this.subType != -1) {
            JsonUtils.putValue(jSONObject, StringCipher.decryptString(new byte[]{}, 149), this.subType);
        }
        return jSONObject;
    }
}
