/*
 * Resolves three identifier strings, each by looking up a name through
 * DeviceUtils.getMetaDataValue and, if that comes back empty, looking up the same kind of name
 * passed through withPrefix. getSecondaryId and getFallbackId then settle on a built-in string
 * when both lookups are empty. getPrimaryId has no such default, so it can return null or an empty
 * string.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.text.StringCodec;
import com.d.wa.StringDecoder;

public class DeviceIdProvider {

  /**
   * Computed once, when the class is first loaded.
   */
  public static final String primaryKey = StringDecoder.decode(new byte[]{}, 213);
  public static final String secondaryKey = StringCodec.decode(new byte[]{}, 84);
  public static final String fallbackKey = StringCodec.decode(new byte[]{}, 169);

  public static String getPrimaryId(Context context) {
    String id =
        DeviceUtils.getMetaDataValue(context, StringDecoder.decode(new byte[]{}, 80));
    // TextUtils.isEmpty counts both null and "" as missing, so either one leads to the prefixed
    // retry.
    if (TextUtils.isEmpty(id)) {
      id = DeviceUtils.getMetaDataValue(context, withPrefix(StringDecoder.decode(new byte[]{}, 78)));
    }
    return id;
  }

  public static String getSecondaryId(Context context) {
    String id =
        DeviceUtils.getMetaDataValue(context, StringDecoder.decode(new byte[]{}, 41));
    if (TextUtils.isEmpty(id)) {
      id = DeviceUtils.getMetaDataValue(
          context, withPrefix(StringCodec.decode(new byte[]{}, 138)));
    }
    if (TextUtils.isEmpty(id)) {
      id = StringDecoder.decode(new byte[]{}, 117);
    }
    return id;
  }

  public static String getFallbackId(Context context) {
    String id =
        DeviceUtils.getMetaDataValue(context, StringDecoder.decode(new byte[]{}, 32));
    if (TextUtils.isEmpty(id)) {
      id = DeviceUtils.getMetaDataValue(context, withPrefix(StringDecoder.decode(new byte[]{}, 47)));
    }
    if (TextUtils.isEmpty(id)) {
      id = StringCodec.decode(new byte[]{}, 89);
    }
    return id;
  }

  /**
   * Plain string concatenation, so a null name yields the prefix followed by the text "null".
   */
  public static String withPrefix(String name) {
    return XorStrings.keyPrefix + name;
  }
}
