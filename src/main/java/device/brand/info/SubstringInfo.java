/*
 * The version reads a property, falls back to a second property when the first equals a decoded
 * sentinel, and drops the first character of the result; the type is a fixed decoded label.
 */
package device.brand.info;

import android.text.TextUtils;

import com.d.wa.StringDecoder;

import app.core.device.common.util.BaseAdLoader;

public class SubstringInfo extends BrandInfo {
    @Override
    public String getVersion() {
        final String fallbackKey = StringDecoder.decode(new byte[]{},
                240);
        String propertyValue = BaseAdLoader.getSystemProperty(app.crypt.text.codec.impl.StringDecoder.decode(
                new byte[]{},
                97));
        if (TextUtils.equals(StringDecoder.decode(new byte[]{},
                145),
                propertyValue)) {
            propertyValue = BaseAdLoader.getSystemProperty(fallbackKey);
        }
        // Exactly one leading character is dropped, so a value of "V12" would become "12".
        String versionStr = propertyValue.substring(1);
        return versionStr;
    }

    @Override
    public String getType() {
        String type = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                242);
        return type;
    }
}
