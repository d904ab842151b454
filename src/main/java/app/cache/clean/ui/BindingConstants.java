/*
 * Holds a shared default index, zero, assigned once in a static initializer.
 */
package app.cache.clean.ui;

public class BindingConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
