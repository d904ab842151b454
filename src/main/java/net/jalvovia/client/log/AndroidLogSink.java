/*
 * Sends each log message to Logger2 under a tag made of a decoded prefix plus the given tag. Level
 * 4 is logged as info and every other level as warning.
 */
package net.jalvovia.client.log;

import app.core.sdk.base.net.logging.Logger2;

/**
 * @notice Logging sink using log-specific log method.
 */
public class AndroidLogSink implements LogSink {
    @Override
    public void log(int level, String tag, String message) {
        Logger2.Tagged lo = Logger2.tag(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 252) + tag);

        switch (level) {
            default: {
                lo.warn(message);
                break;
            }
            case 4: {
                lo.info(message);
            }
        }
    }
}
