/*
 * Wraps a string-to-string map and reads named entries from it through getters, each using a key
 * decoded on the call. Missing entries come back as "". getType is worked out from the image
 * entry. Callback2 declares progress and key/value listener methods and is not called inside this
 * class.
 */
package app.config.xml;

import app.crypt.StringDecoder;

import com.strings.text.TextDecoder;

import java.util.HashMap;

public class AdConfig {

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Held by reference and returned as-is by getValues, so changes made by the caller show
     * through the getters.
     */
    private final HashMap<String, String> values;

    public AdConfig(HashMap<String, String> values) {
        this.values = values;
    }

    /**
     * Returns 3 only when the decoded marker appears after position 0 in the image value. If the
     * marker starts the string, indexOf returns 0 and the result is TYPE_ZERO, the same as when it
     * is absent.
     */
    public int getType() {
        String image = getImageValue();
        return image.indexOf(TextDecoder.decode(new byte[]{}, 80)) > 0 ? TYPE_THREE : TYPE_ZERO;
    }

    public String getTitleValue() {
        return getValue(StringDecoder.decrypt2(new byte[]{}, 30));
    }

    public String getUrlValue() {
        return getValue(TextDecoder.decode(new byte[]{}, 43));
    }

    public String getDescriptionValue() {
        return getValue(TextDecoder.decode(new byte[]{}, 247));
    }

    public String getAuthorValue() {
        return getValue(StringDecoder.decrypt2(new byte[]{}, 43));
    }

    public String getSubtitleValue() {
        return getValue(StringDecoder.decrypt2(new byte[]{}, 195));
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    /**
     * A missing key and a key mapped to null both give "".
     */
    public String getValue(String key) {
        String val = values.get(key);
        return val != null ? val : "";
    }

    public String getExtraValue() {
        return getValue(StringDecoder.decrypt2(new byte[]{}, 218));
    }

    public String getImageValue() {
        return getValue(TextDecoder.decode(new byte[]{}, 253));
    }

    /**
     * Five methods report stages with a message, and two report a key and value pair.
     */
    public interface Callback2 {
        void onStarted(String msg);

        void onProgress(String msg);

        void onFailed(String msg);

        void onCancelled(String msg);

        void onFinished(String msg);

        void onPairChangedA(String key, String val);

        void onPairChangedB(String key, String val);
    }
}
