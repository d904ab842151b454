// Stand-in for the Kuaishou SDK class StackTraceUtils (only the members the tree uses).
package app.diagnostics;

public class StackTraceUtils {
    public static Object getStackTraceString(Exception a0) {return null;}
}
