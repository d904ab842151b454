// Stand-in for the Kuaishou SDK class ThrowableText (only the members the tree uses).
package shield.errors.runtime.support.text.format;

public class ThrowableText {
    public static Object describe(Exception a0) {return null;}
}
