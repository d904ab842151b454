/*
 * Writes a message to the Android info log, splitting it when it exceeds the platform's usual
 * per-entry size.
 */
package ad.express.loader2;

import android.util.Log;

import ad.secure.text.codec.TextDecoder;
import com.util.strings.StringDecoder;

/**
 *日志打印工具类，超过 4000 字符的消息按段输出，标签后附分段起始位置
 *
 */
public class LogUtil {

    /**
     * The message must not be null, since its length is read first; a null tag only becomes text
     * in the concatenated tag.
     */
    public static void logLong(String tag, String message) {
        if (message.length() > 4000) {
            int end;
            // For example, a 9000-character message logs chunks starting at 0 and 4000, then the
            // tail from 8000 to 9000.
            for (int start = 0; start < message.length(); start = end) {
                end = start + 4000;
                if (end < message.length()) {
                    Log.i(tag + StringDecoder.decode(new byte[]{-83}, 92) + start, message.substring(start, end));
                } else {
                    Log.i(tag + StringDecoder.decode(new byte[]{45}, 16) + start, message.substring(start, message.length()));
                }
            }
        } else {
            // Short messages use a fixed tag, so the caller's tag is not used here.
            Log.i(TextDecoder.decode(new byte[]{}, 213), message);
        }
    }
}
