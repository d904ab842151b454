/*
 * Converts a crash back-trace element to and from a JSONObject. The two public methods meet the
 * JsonParser contract by casting the generic model and handing it to static overloads of the same
 * name. Reading copies one class-name string and three boolean flags, each under a key returned by
 * StringDecoder. Writing emits only values that differ from the defaults, so an empty class name
 * or a false flag leaves its key out. A missing key reads back as "" or false, which are the same
 * values that writing skips.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.strings.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JavaBackTraceElementJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    // The cast throws ClassCastException when object is not a JavaBackTraceElement; the toJson
    // override below casts the same way.
    fillFromJson((com.kwad.sdk.crash.message.JavaBackTraceElement) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.sdk.crash.message.JavaBackTraceElement) object, jsonObject);
  }

  /**
   * A null jSONObject returns early and leaves every field as it was. A missing key sets the class
   * name to "" and each flag to false.
   */
  private static void fillFromJson(com.kwad.sdk.crash.message.JavaBackTraceElement mJavaBackTrackElement, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    mJavaBackTrackElement.mDeclaringClass = jSONObject.optString(StringDecoder.decrypt(new byte[]{}, 23));
    // a JSON null is read back as the text "null"
    if (JSONObject.NULL.toString().equals(mJavaBackTrackElement.mDeclaringClass)) {
      mJavaBackTrackElement.mDeclaringClass = "";
    }
    mJavaBackTrackElement.mIsTitle = jSONObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 27));
    mJavaBackTrackElement.mIsCausedBy = jSONObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 26));
    mJavaBackTrackElement.mIsNative = jSONObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 93));
  }

  /**
   * A null jSONObject is replaced by a new one, so the result is never null; otherwise the
   * caller's object is filled in place and returned.
   */
  private static JSONObject toJson(com.kwad.sdk.crash.message.JavaBackTraceElement mJavaBackTrackElement, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Null and empty class names are both skipped, so either one produces no key.
    if (mJavaBackTrackElement.mDeclaringClass != null && !mJavaBackTrackElement.mDeclaringClass.equals("")) {
      JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[]{}, 140), mJavaBackTrackElement.mDeclaringClass);
    }
    if (mJavaBackTrackElement.mIsTitle) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 99), mJavaBackTrackElement.mIsTitle);
    }
    if (mJavaBackTrackElement.mIsCausedBy) {
      JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[]{}, 53), mJavaBackTrackElement.mIsCausedBy);
    }
    if (mJavaBackTrackElement.mIsNative) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 248), mJavaBackTrackElement.mIsNative);
    }
    return jSONObject;
  }
}
