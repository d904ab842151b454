/*
 * Passes a tagged debug message and its cause to Logger2.debugWithCause unchanged.
 */
package app.util;

final class LogHelper {
    static void debugWithCause(String tag, String msg, Throwable tb) {
        Logger2.debugWithCause(tag, msg, tb);
    }
}
