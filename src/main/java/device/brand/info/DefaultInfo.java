/*
 * Used for brands that match nothing: the version is one system property read as it is, and the
 * type is Build.BRAND without lower-casing.
 */
package device.brand.info;

import android.os.Build;

import app.core.device.common.util.BaseAdLoader;

public class DefaultInfo extends BrandInfo {
    @Override
    public String getVersion() {
        final String versionKey = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                193);
        String version = BaseAdLoader.getSystemProperty(versionKey);
        return version;
    }

    @Override
    public String getType() {
        return Build.BRAND;
    }
}
