// Stand-in for the Kuaishou SDK class Logger2 (only the members the tree uses).
package guard.log.core.util.trace.internal;

public class Logger2 {
    public static Object stackTraceOf(Throwable a0) {return null;}
}
