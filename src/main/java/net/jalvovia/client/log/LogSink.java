package net.jalvovia.client.log;

import logger.core.output.LogWriter;

/**
 * @notice Interface to provide a custom logging tool
 */
public interface LogSink {
    /**
     * Default sink that forwards messages to the shared log writer.
     */
    LogSink DEFAULT_LOGGER = new LogSink() {

        @Override
        public void log(int type, String tag, String message) {
            LogWriter.getInstance().write(message, type, null);
        }
    };

    /**
     * Writes a message with the given {@code type}, {@code tag}, and {@code message}.
     */
    void log(int type, String tag, String message);
}
