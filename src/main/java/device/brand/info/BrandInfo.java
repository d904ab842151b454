/*
 * Picks one subclass for the current device brand, which reports a version string and a type
 * label, and declares those two queries for every subclass. createForBrand compares the
 * lower-cased Build.BRAND with decoded brand constants in a fixed order and returns the first
 * match, or DefaultInfo when none match. Callers take the instance and call getVersion and
 * getType, and the subclasses read system properties through BaseAdLoader.getSystemProperty.
 */
package device.brand.info;

import android.os.Build;
import android.text.TextUtils;

import com.d.wa.StringDecoder;

public abstract class BrandInfo {

    /**
     * Computed per instance from the runtime class, so it holds the concrete subclass's name.
     */
    private final String simpleName = getClass().getSimpleName();

    /** Picks the implementation matching the lower-cased device brand. */
    public static BrandInfo createForBrand() {
        // Every constant is decoded again on each call, and nothing is cached between calls.
        final String MAJOR_VERSION_BRAND = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                78);
        final String REPLACING_BRAND_1 = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                127);
        final String REPLACING_BRAND_2 = StringDecoder.decode(new byte[]{},
                84);
        final String CONSTANT_BRAND_1 = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                141);
        final String CONSTANT_BRAND_2 = StringDecoder.decode(new byte[]{},
                90);
        final String SUBSTRING_BRAND_1 = StringDecoder.decode(new byte[]{},
                237);
        final String SUBSTRING_BRAND_2 = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                11);
        final String SUBSTRING_BRAND_3 = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                162);
        final String PLAIN_BRAND = app.crypt.text.codec.impl.StringDecoder.decode(new byte[]{},
                82);
        // Lower-casing uses the default locale, so the constants must be in lower case to match.
        String brand = Build.BRAND.toLowerCase();
        BrandInfo result;

        // The branches are tested in order, so if two constants decode to the same text, the
        // earlier branch wins.
        if (TextUtils.equals(brand, MAJOR_VERSION_BRAND)) {
            result = new MajorVersionInfo();
        } else if (TextUtils.equals(brand, REPLACING_BRAND_1) || TextUtils.equals(brand, REPLACING_BRAND_2)) {
            result = new ReplacingInfo();
        } else if (TextUtils.equals(brand, CONSTANT_BRAND_1) || TextUtils.equals(brand, CONSTANT_BRAND_2)) {
            result = new ConstantInfo();
        } else if (TextUtils.equals(brand, SUBSTRING_BRAND_1) || TextUtils.equals(brand, SUBSTRING_BRAND_2)
                || TextUtils.equals(brand, SUBSTRING_BRAND_3)) {
            result = new SubstringInfo();
        } else if (TextUtils.equals(brand, PLAIN_BRAND)) {
            result = new PlainInfo();
        } else {
            result = new DefaultInfo();
        }

        return result;
    }

    public abstract String getVersion();

    public abstract String getType();
}
