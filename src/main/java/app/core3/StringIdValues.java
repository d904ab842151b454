/*
 * Holds one integer constant, fixed at class load; never instantiated.
 */
package app.core3;

public final class StringIdValues {
    public static final int obfuscatedResourceId;

    static {
        obfuscatedResourceId = 2131821025;
    }

    private StringIdValues() {
    }
}
