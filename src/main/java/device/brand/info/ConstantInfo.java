/*
 * Reports a version read from one system property, and reads a second property when the first
 * equals a decoded sentinel; the type is a fixed decoded label.
 */
package device.brand.info;

import android.text.TextUtils;

import com.d.wa.StringDecoder;

import app.core.device.common.util.BaseAdLoader;

public class ConstantInfo extends BrandInfo {
    @Override
    public String getVersion() {
        final String fallbackKey = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                192);
        final String versionKey = StringDecoder.decode(new byte[]{},
                108);

        String versionStr = BaseAdLoader.getSystemProperty(versionKey);

        // When the primary value equals the sentinel, the fallback property's value is returned as
        // it is, with no further check.
        if (TextUtils.equals(app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                167), versionStr)) {
            versionStr = BaseAdLoader.getSystemProperty(fallbackKey);
        }

        return versionStr;
    }

    @Override
    public String getType() {
        final String typeValue = StringDecoder.decode(new byte[]{},
                31);
        return typeValue;
    }
}
