/*
 * Reports two system properties without changing them, one as the version and one as the type,
 * with no fallback.
 */
package device.brand.info;

import com.d.wa.StringDecoder;

import app.core.device.common.util.BaseAdLoader;

public class PlainInfo extends BrandInfo {
    @Override
    public String getVersion() {
        final String versionKey = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                233);
        // Whatever getSystemProperty returns reaches the caller unchanged.
        String propertyValue = BaseAdLoader.getSystemProperty(versionKey);
        return propertyValue;
    }

    @Override
    public String getType() {
        final String typeKey = StringDecoder.decode(new byte[]{},
                175);
        String propertyValue = BaseAdLoader.getSystemProperty(typeKey);
        return propertyValue;
    }
}
