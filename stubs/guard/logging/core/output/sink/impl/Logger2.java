// Stand-in for the Kuaishou SDK class Logger2 (only the members the tree uses).
package guard.logging.core.output.sink.impl;

public class Logger2 {
    public static void log(String a0, String a1) {}
}
