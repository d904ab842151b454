// Stand-in for the Kuaishou SDK class Logger (only the members the tree uses).
package app.log.core.internal.output.sink;

public class Logger {
    public static void logError(String a0, String a1) {}
    public static void logThrowable(String a0, String a1, Throwable a2) {}
}
