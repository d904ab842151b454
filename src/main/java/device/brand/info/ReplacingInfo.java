/*
 * The version reads one property, switches to a fallback property when the value equals a decoded
 * sentinel, and then deletes every occurrence of a decoded substring. The type is built from
 * another property and two decoded prefixes.
 */
package device.brand.info;

import android.text.TextUtils;

import com.d.wa.StringDecoder;

import app.core.device.common.util.BaseAdLoader;

public class ReplacingInfo extends BrandInfo {
    @Override
    public String getVersion() {
        final String fallbackKey = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{}, 104);
        String version = BaseAdLoader.getSystemProperty(app.crypt.text.codec.impl.StringDecoder.decode(
                new byte[]{},
                239));
        // The sentinel check comes before the replacement, so the fallback value is stripped as
        // well.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{},
                29),
                version)) {
            version = BaseAdLoader.getSystemProperty(fallbackKey);
        }
        String replaceStr = StringDecoder.decode(new byte[]{},
                141);
        return version.replace(replaceStr, "");
    }

    @Override
    public String getType() {
        final String defaultPrefix = StringDecoder.decode(new byte[]{},
                96);
        final String matchedPrefix = StringDecoder.decode(new byte[]{},
                185);
        final String versionKey = StringDecoder.decode(new byte[]{},
                80);

        String type = BaseAdLoader.getSystemProperty(app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                56));

        String propertyValue;
        // If the property equals the marker, the result is matchedPrefix + separator + the
        // versionKey property; any other value gives defaultPrefix + separator + that value, and a
        // null value appears as "null".
        if (TextUtils.equals(app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                45),
                type)) {
            propertyValue = matchedPrefix + StringDecoder.decode(new byte[]{}, 5)
                    + BaseAdLoader.getSystemProperty(versionKey);
        } else {
            propertyValue = defaultPrefix +
                    app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{}, 149)
                    + type;
        }
        return propertyValue;
    }
}
