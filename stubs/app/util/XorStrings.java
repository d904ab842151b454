// Stand-in for the hidden-string key table XorStrings: decodes nothing; each key is "XorStrings.<field>".
package app.util;

public final class XorStrings {
    public static final String keyPrefix = "XorStrings.keyPrefix";
    public static final String keyPrimary = "XorStrings.keyPrimary";
    public static final String keySecondary = "XorStrings.keySecondary";
    public static final String keyExtra = "XorStrings.keyExtra";
    public static final String keyMain = "XorStrings.keyMain";
    public static final String keyAlt = "XorStrings.keyAlt";
    public static final String keyTag = "XorStrings.keyTag";
}
