// Stand-in for the Kuaishou SDK class ThrowableUtils (only the members the tree uses).
package protect.debug.trace.format.util;

public class ThrowableUtils {
    public static Object getStackTraceString(Exception a0) {return null;}
}
