// Stand-in for the Kuaishou SDK class ThrowableFormatter (only the members the tree uses).
package runtime.trace.support.core.format.util;

public class ThrowableFormatter {
    public static Object getStackTraceString(Throwable a0) {return null;}
}
