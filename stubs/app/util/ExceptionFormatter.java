// Stand-in for the Kuaishou SDK class ExceptionFormatter (only the members the tree uses).
package app.util;

public class ExceptionFormatter {
    public static Object format(Exception a0) {return null;}
}
