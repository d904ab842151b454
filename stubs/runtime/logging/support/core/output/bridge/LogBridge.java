// Stand-in for the Kuaishou SDK class LogBridge (only the members the tree uses).
package runtime.logging.support.core.output.bridge;

public class LogBridge {
    public static void debug(String a0, String a1) {}
    public static void error(String a0, String a1) {}
    public static Object getStackTraceString(Throwable a0) {return null;}
    public static void info(String a0, String a1) {}
    public static void verbose(String a0, String a1) {}
    public static void warn(String a0, String a1) {}
}
