// Stand-in for the Kuaishou SDK class Logger2 (only the members the tree uses).
package shield.logging.core.base.debug.output;

public class Logger2 {
    public static void log(String a0, String a1) {}
    public static void logException(Exception a0) {}
}
