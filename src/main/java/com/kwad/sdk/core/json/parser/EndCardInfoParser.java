/*
 * Maps the two int fields of an EndCardInfo, cardShowPlayCount and cardType, to and from a
 * JSONObject; the public methods cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class EndCardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((EndCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((EndCardInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves both fields untouched. Absent or non-numeric entries read as 0.
     */
    private static void readFields(EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        endCardInfo.cardShowPlayCount = jsonObject.optInt(StringDecoder.decrypt2(new byte[]{}, 143));
        endCardInfo.cardType = jsonObject.optInt(StringDecoder.decrypt2(new byte[]{}, 23));
    }

    /**
     * Zero is treated as unset and omitted. For example, an EndCardInfo with cardShowPlayCount 3
     * and cardType 0 writes one key, and reading it back restores 3 and 0.
     */
    private static JSONObject writeFields(EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (endCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 67), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 142), endCardInfo.cardType);
        }
        return jsonObject;
    }
}
