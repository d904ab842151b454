/*
 * Derives a version by stripping a marker from a system property, and maps the version's leading
 * number to one of two labels.
 */
package device.brand.info;

import com.d.wa.StringDecoder;

import app.core.device.common.util.BaseAdLoader;

public class MajorVersionInfo extends BrandInfo {
    @Override
    public String getVersion() {

        final String prefixKey = StringDecoder.decode(new byte[]{},
                218);
        String prefix = BaseAdLoader.getSystemProperty(prefixKey);


        String version = BaseAdLoader.getSystemProperty(StringDecoder.decode(new byte[]{},
                35));

        final String suffix = StringDecoder.decode(new byte[]{},
                205);
        // Every occurrence of prefix+suffix is removed, not only a leading one; for example, if
        // that text were "X-", the value "X-6.1" would become "6.1".
        version = version.replace(prefix + suffix, "");
        return version;
    }

    @Override
    public String getType() {
        int majorVersionInt;
        try {
            String version = getVersion();
            String[] parts = version.split(app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                    156));
            // Only the text before the first split match is parsed, and any exception from
            // getVersion, the split or the parse returns the decoded error label.
            majorVersionInt = Integer.parseInt(parts[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                    136);
        }

        String result = "";
        // A major version of 6 or higher picks the first label, and 5 or lower, zero included,
        // picks the second.
        if (majorVersionInt > 5) {
            result = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                    44);
        } else {
            result = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                    13);
        }

        return result;
    }
}
