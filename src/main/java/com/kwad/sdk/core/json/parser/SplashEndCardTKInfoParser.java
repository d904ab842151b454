/*
 * Reads and writes the end-card settings of AdMatrixInfo.SplashEndCardTKInfo: two integers and two
 * booleans. Each read supplies its own fallback, built by converting a decoded string with the
 * Integer or Boolean constructor. Serialization writes all four fields unconditionally, so zero or
 * false values still appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.core.codec.bytes.ByteStringDecoder;

public final class SplashEndCardTKInfoParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serializeFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The Integer constructor parses the fallback string and throws NumberFormatException if
        // it is not a decimal integer. optInt returns that fallback when the key is missing or its
        // value can't be read as a number.
        splashEndCardTKInfo.endCardCountDaily = jsonObject.optInt(ByteStringDecoder.decrypt(new byte[]{}, 189),
                new Integer(StringDecoder.decrypt(new byte[]{}, 64)).intValue());
        splashEndCardTKInfo.endCardShowSecond = jsonObject.optInt(ByteStringDecoder.decrypt(new byte[]{}, 135),
                new Integer(ByteStringDecoder.decrypt(new byte[]{}, 223)).intValue());
        // The Boolean constructor yields true only for the text "true" in any letter case, and
        // false for anything else, including null. optBoolean uses that result when the key is
        // missing or not a boolean.
        splashEndCardTKInfo.endCardFullScreenClick = jsonObject.optBoolean(ByteStringDecoder.decrypt(new byte[]{}, 121), new Boolean(StringDecoder.decrypt(new byte[]{}, 88)).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = jsonObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 131), new Boolean(StringDecoder.decrypt(new byte[]{}, 165)).booleanValue());
    }

    private static JSONObject serializeFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo,
            JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // All four fields are written even when zero or false, unlike the sibling serializers that
        // omit default values.
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 25), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 68), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 74), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 91), splashEndCardTKInfo.endCardShowCountDown);
        return jsonObject;
    }
}
