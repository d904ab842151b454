package net.jalvovia.client.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs through java.util.logging.
 */
public class JavaLogger {
    public JavaLogger() {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes a message with the given {@code type}, {@code tag}, and {@code message}.
     */
    public static void log(int level, String tag, String message) {
        Logger lo = Logger.getLogger(tag);
        switch (level) {
            default: {
                lo.log(Level.WARNING, message);
                break;
            }
            case 4: {
                lo.log(Level.INFO, message);
            }
        }
    }
}
