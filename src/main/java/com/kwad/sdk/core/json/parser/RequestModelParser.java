/*
 * Maps a RequestModel to and from a JSONObject field by field: readJson copies twenty-three
 * strings, eight ints, one long and one array out of the object, and writeJson puts them back into
 * a given or new object. Each key is produced at runtime by a StringDecoder or ByteStringDecoder
 * call, and reading and writing build their key expressions separately. Empty strings and zero
 * numbers count as unset. Reading fills absent keys with "" or 0, and writing leaves those values
 * out, so after a read and a write such fields have no key at all.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.impl.ByteStringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields; both methods work only on the arguments passed in, so one instance can serve
 * any number of models.
 */
public final class RequestModelParser implements JsonParser {
  @Override
  public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast runs before the null check, so a model of another type throws ClassCastException
    // even when jsonObject is null.
    RequestModel requestModel = (RequestModel) jsonModel;
    if (jsonObject == null) {
      // With no JSON object nothing is touched, so the model keeps whatever values it already held
      // rather than being reset to defaults.
      return;
    }

    // A literal "null" string value is stored as an empty string.
    requestModel.firstText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 105));

    // optString gives "" for an absent key and the text "null" for a JSON null, so for {k: null}
    // the field first becomes "null" and is then cleared here; a genuine string value "null" is
    // cleared the same way.
    if (JSONObject.NULL.toString().equals(requestModel.firstText)) {
      requestModel.firstText = "";
    }
    // Each opt call only reads the object, so the order of these reads does not change any result,
    // and every text field repeats the same read-then-clear pair.
    requestModel.secondText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 23));

    if (JSONObject.NULL.toString().equals(requestModel.secondText)) {
      requestModel.secondText = "";
    }
    requestModel.thirdText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 142));

    if (JSONObject.NULL.toString().equals(requestModel.thirdText)) {
      requestModel.thirdText = "";
    }
    requestModel.fourthText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 22));

    if (JSONObject.NULL.toString().equals(requestModel.fourthText)) {
      requestModel.fourthText = "";
    }
    requestModel.fifthText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 71));

    if (JSONObject.NULL.toString().equals(requestModel.fifthText)) {
      requestModel.fifthText = "";
    }
    requestModel.sixthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 19));

    if (JSONObject.NULL.toString().equals(requestModel.sixthText)) {
      requestModel.sixthText = "";
    }
    requestModel.seventhText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 45));

    if (JSONObject.NULL.toString().equals(requestModel.seventhText)) {
      requestModel.seventhText = "";
    }
    requestModel.eighthText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 169));

    if (JSONObject.NULL.toString().equals(requestModel.eighthText)) {
      requestModel.eighthText = "";
    }
    // optInt yields 0 when the key is absent or its value cannot be read as a number; a numeric
    // string such as "12" becomes 12 and a double such as 3.9 is truncated to 3.
    requestModel.firstNumber = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 158));
    requestModel.secondNumber = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 254));
    requestModel.ninthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 182));

    if (JSONObject.NULL.toString().equals(requestModel.ninthText)) {
      requestModel.ninthText = "";
    }
    requestModel.tenthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 78));

    if (JSONObject.NULL.toString().equals(requestModel.tenthText)) {
      requestModel.tenthText = "";
    }
    requestModel.thirdNumber = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 155));
    requestModel.fourthNumber = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 119));
    requestModel.fifthNumber = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 97));
    requestModel.sixthNumber = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 214));
    requestModel.eleventhText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 124));

    if (JSONObject.NULL.toString().equals(requestModel.eleventhText)) {
      requestModel.eleventhText = "";
    }
    requestModel.twelfthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 15));

    if (JSONObject.NULL.toString().equals(requestModel.twelfthText)) {
      requestModel.twelfthText = "";
    }
    requestModel.thirteenthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 167));

    if (JSONObject.NULL.toString().equals(requestModel.thirteenthText)) {
      requestModel.thirteenthText = "";
    }
    requestModel.seventhNumber = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 78));
    requestModel.fourteenthText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 84));

    if (JSONObject.NULL.toString().equals(requestModel.fourteenthText)) {
      requestModel.fourteenthText = "";
    }
    requestModel.fifteenthText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 143));

    if (JSONObject.NULL.toString().equals(requestModel.fifteenthText)) {
      requestModel.fifteenthText = "";
    }
    requestModel.sixteenthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 172));

    if (JSONObject.NULL.toString().equals(requestModel.sixteenthText)) {
      requestModel.sixteenthText = "";
    }
    requestModel.seventeenthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 12));

    if (JSONObject.NULL.toString().equals(requestModel.seventeenthText)) {
      requestModel.seventeenthText = "";
    }
    // optJSONArray gives null when the key is absent or holds something other than an array, so
    // arrayValue may be null after reading.
    requestModel.arrayValue = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 41));
    requestModel.eighteenthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 5));

    if (JSONObject.NULL.toString().equals(requestModel.eighteenthText)) {
      requestModel.eighteenthText = "";
    }
    requestModel.eighthNumber = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 109));
    requestModel.nineteenthText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 126));

    if (JSONObject.NULL.toString().equals(requestModel.nineteenthText)) {
      requestModel.nineteenthText = "";
    }
    requestModel.twentiethText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 83));

    if (JSONObject.NULL.toString().equals(requestModel.twentiethText)) {
      requestModel.twentiethText = "";
    }
    requestModel.twentyFirstText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 71));

    if (JSONObject.NULL.toString().equals(requestModel.twentyFirstText)) {
      requestModel.twentyFirstText = "";
    }
    // optLong also defaults to 0L, which is the same value writeJson treats as unset for this
    // field.
    requestModel.longValue = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 207));
    requestModel.twentySecondText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 80));

    if (JSONObject.NULL.toString().equals(requestModel.twentySecondText)) {
      requestModel.twentySecondText = "";
    }
    requestModel.twentyThirdText = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 73));

    if (JSONObject.NULL.toString().equals(requestModel.twentyThirdText)) {
      requestModel.twentyThirdText = "";
    }
  }

  @Override
  public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
    // As in readJson, a model of the wrong type fails here with ClassCastException before anything
    // is written.
    RequestModel requestModel = (RequestModel) jsonModel;
    if (jsonObject == null) {
      // When the caller passes an object, fields are added into it and that same object is
      // returned, so the caller's object is changed rather than copied.
      jsonObject = new JSONObject();
    }

    // A null or empty text is skipped, so the output has no key for it at all rather than an empty
    // string; after a read, both a missing key and a JSON null end up here as "" and are therefore
    // omitted.
    if (requestModel.firstText != null && !requestModel.firstText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 142), requestModel.firstText);
    }
    if (requestModel.secondText != null && !requestModel.secondText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 2), requestModel.secondText);
    }
    if (requestModel.thirdText != null && !requestModel.thirdText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 13), requestModel.thirdText);
    }
    if (requestModel.fourthText != null && !requestModel.fourthText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 225), requestModel.fourthText);
    }
    if (requestModel.fifthText != null && !requestModel.fifthText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 72), requestModel.fifthText);
    }
    if (requestModel.sixthText != null && !requestModel.sixthText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 120), requestModel.sixthText);
    }
    if (requestModel.seventhText != null && !requestModel.seventhText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 138), requestModel.seventhText);
    }
    if (requestModel.eighthText != null && !requestModel.eighthText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 4), requestModel.eighthText);
    }
    // Numbers use 0 as unset: firstNumber = 0 writes nothing, firstNumber = -1 writes -1. A real
    // zero therefore cannot be sent, and it reads back as 0 only because optInt defaults to 0.
    if (requestModel.firstNumber != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 127), requestModel.firstNumber);
    }
    if (requestModel.secondNumber != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 188), requestModel.secondNumber);
    }
    if (requestModel.ninthText != null && !requestModel.ninthText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 96), requestModel.ninthText);
    }
    if (requestModel.tenthText != null && !requestModel.tenthText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 32), requestModel.tenthText);
    }
    if (requestModel.thirdNumber != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 108), requestModel.thirdNumber);
    }
    if (requestModel.fourthNumber != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 229), requestModel.fourthNumber);
    }
    if (requestModel.fifthNumber != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 203), requestModel.fifthNumber);
    }
    if (requestModel.sixthNumber != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 222), requestModel.sixthNumber);
    }
    if (requestModel.eleventhText != null && !requestModel.eleventhText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 203), requestModel.eleventhText);
    }
    if (requestModel.twelfthText != null && !requestModel.twelfthText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 176), requestModel.twelfthText);
    }
    if (requestModel.thirteenthText != null && !requestModel.thirteenthText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 101), requestModel.thirteenthText);
    }
    if (requestModel.seventhNumber != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 45), requestModel.seventhNumber);
    }
    if (requestModel.fourteenthText != null && !requestModel.fourteenthText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 52), requestModel.fourteenthText);
    }
    if (requestModel.fifteenthText != null && !requestModel.fifteenthText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 80), requestModel.fifteenthText);
    }
    if (requestModel.sixteenthText != null && !requestModel.sixteenthText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 80), requestModel.sixteenthText);
    }
    if (requestModel.seventeenthText != null && !requestModel.seventeenthText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 111), requestModel.seventeenthText);
    }
    // The array is the one field written without a guard, so whatever arrayValue holds, including
    // null after reading a missing key, is handed to JsonUtils.putValue.
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 98), requestModel.arrayValue);
    if (requestModel.eighteenthText != null && !requestModel.eighteenthText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 2), requestModel.eighteenthText);
    }
    if (requestModel.eighthNumber != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 103), requestModel.eighthNumber);
    }
    if (requestModel.nineteenthText != null && !requestModel.nineteenthText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 131), requestModel.nineteenthText);
    }
    if (requestModel.twentiethText != null && !requestModel.twentiethText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 203), requestModel.twentiethText);
    }
    if (requestModel.twentyFirstText != null && !requestModel.twentyFirstText.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 19), requestModel.twentyFirstText);
    }
    // Compared against 0L because longValue is a long; a zero value is omitted just like the int
    // fields.
    if (requestModel.longValue != 0L) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 55), requestModel.longValue);
    }
    if (requestModel.twentySecondText != null && !requestModel.twentySecondText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 223), requestModel.twentySecondText);
    }
    if (requestModel.twentyThirdText != null && !requestModel.twentyThirdText.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 103), requestModel.twentyThirdText);
    }
    return jsonObject;
  }
}
