/*
 * Response model for a web card template. After BaseJsonModel's generic mapping, parseJson reads
 * one string-valued key whose text is itself JSON and parses it into a fresh AdTemplate.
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
public final class TemplateResponse extends BaseJsonModel {

    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        super.parseJson(jsonObject);
        try {
            String str = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 1));
            // Values rejected by ObjectUtils.isNullString skip this step, leaving adTemplate as
            // the superclass mapping set it.
            if (!ObjectUtils.isNullString(str)) {
                try {
                    JSONObject jsonUrlResult = new JSONObject(str);
                    adTemplate = new AdTemplate();
                    adTemplate.parseJson(jsonUrlResult);
                } catch (JSONException e) {
                    // Invalid text makes the JSONObject constructor throw before adTemplate is
                    // replaced, so the previous value stays; the error is reported and not
                    // rethrown.
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public AdTemplate adTemplate;
    public String pageData;
    public String extra;
}
