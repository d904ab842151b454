package com.kwad.sdk.log.report.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.List;

import org.json.JSONObject;

import protect.strings.crypt.decode.impl.StringDecrypter;

@KsJson
public class ReportPayload extends CommercialEvent {
    public int index;
    public List<ItemListEntry> entries;

    @Override
    public JSONObject toJson() {
        JSONObject values = new JSONObject();
        for (ItemListEntry entry : entries) {
            JsonUtils.putValue(values, entry.key, entry.value);
        }
        JsonUtils.putValue(values, StringDecrypter.decrypt(new byte[]{}, 153), index);

        JSONObject root = new JSONObject();
        JsonUtils.putValue(root,
                StringDecoder.decode(new byte[]{}, 109),
                values);
        return root;

    }
}
