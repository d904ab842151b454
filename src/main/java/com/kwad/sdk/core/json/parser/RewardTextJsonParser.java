/*
 * Copies a RewardText.TextInfo, one integer style and nine display strings, between the model and
 * a JSONObject. The JsonParser entry points cast the JsonModel and hand it to private static
 * helpers. The reader normalises JSON null and missing strings to empty text. The writer omits
 * empty or default values, so sparse objects stay small. Keys are produced by decode calls where
 * they are used.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.ad.reward.RewardText;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringCipher;

import org.json.JSONObject;

public final class RewardTextJsonParser
        implements JsonParser
{
    private static void fromJson(RewardText.TextInfo object, JSONObject json)
    {
        // With a null json the object is left exactly as it was, including any strings set
        // earlier.
        if (json == null)
            return;
        // style falls back to 0 when the key is missing or not numeric.
        object.style = json.optInt(StringCipher.decode(new byte[]{}, 114));
        // For each string, optString gives "" for a missing key and the word "null" for JSON null.
        // The equality check turns the second case into "" as well, so every text field ends up
        // non-null.
        object.title = json.optString(StringDecoder.decode(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(object.title))
            object.title = "";
        object.desc = json.optString(StringDecoder.decode(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(object.desc))
            object.desc = "";
        object.leftText = json.optString(StringCipher.decode(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(object.leftText))
            object.leftText = "";
        object.rightText = json.optString(StringCipher.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(object.rightText))
            object.rightText = "";
        object.tipText = json.optString(StringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(object.tipText))
            object.tipText = "";
        object.closeText = json.optString(StringCipher.decode(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(object.closeText))
            object.closeText = "";
        object.buttonText = json.optString(StringDecoder.decode(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(object.buttonText))
            object.buttonText = "";
        // subTitle and footerText follow the same null-to-empty rule as the earlier strings.
        object.subTitle = json.optString(StringCipher.decode(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(object.subTitle))
            object.subTitle = "";
        object.footerText = json.optString(StringCipher.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(object.footerText))
            object.footerText = "";
    }

    private static JSONObject toJson(RewardText.TextInfo object, JSONObject json)
    {
        // A null target becomes a fresh JSONObject. A given target is filled in place and
        // returned.
        if (json == null)
            json = new JSONObject();
        // style 0 is not written, so an unset style and an explicit 0 look the same in output.
        if (object.style != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 154), object.style);
        // Null and empty strings are both skipped. A TextInfo with only title "Win" produces a
        // single-entry object.
        if (object.title != null && !object.title.equals(""))
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 76), object.title);
        if (object.desc != null && !object.desc.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), object.desc);
        if (object.leftText != null && !object.leftText.equals(""))
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 231), object.leftText);
        if (object.rightText != null && !object.rightText.equals(""))
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 181), object.rightText);
        if (object.tipText != null && !object.tipText.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 69), object.tipText);
        if (object.closeText != null && !object.closeText.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), object.closeText);
        if (object.buttonText != null && !object.buttonText.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 131), object.buttonText);
        if (object.subTitle != null && !object.subTitle.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), object.subTitle);
        // footerText is the last optional field, and the object is returned with only the
        // non-empty entries added above.
        if (object.footerText != null && !object.footerText.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 70), object.footerText);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json)
    {
        // The cast throws ClassCastException for any other JsonModel.
        fromJson((RewardText.TextInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json)
    {
        return toJson((RewardText.TextInfo) object, json);
    }
}
