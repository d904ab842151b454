// Stand-in for the Kuaishou SDK class Logger (only the members the tree uses).
package guard.log.support.internal.output.sink;

public class Logger {
    public static void debug(String a0, String a1) {}
    public static void info(String a0, String a1) {}
}
