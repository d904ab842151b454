/*
 * Stores and reads configuration values in KvStore under keys that are decoded on each call from
 * an integer type constant. Int values are handled for types 12 and 23 through getIntConfig and
 * setConfigValue. Byte arrays are handled for types 19 to 22, 24 and 25 through applyBytes and
 * loadBytes, which save them as hex text. Any other type gives 0, no write, or an empty array.
 */
package app.config.loader;

import android.content.Context;

import app.crypt.StringDecoder;
import app.util.KvStore;

import com.codec.HexCodec;
import com.strings.text.TextDecoder;

public final class ConfigLoader {

    public static final int TYPE_TWELVE = 12;
    public static final int TYPE_FIFTEEN = 15;
    public static final int TYPE_SIXTEEN = 16;
    public static final int TYPE_NINETEEN = 19;
    public static final int TYPE_TWENTY = 20;
    public static final int TYPE_TWENTY_ONE = 21;
    public static final int TYPE_TWENTY_TWO = 22;
    public static final int TYPE_TWENTY_THREE = 23;
    public static final int TYPE_TWENTY_FOUR = 24;
    public static final int TYPE_TWENTY_FIVE = 25;

    /**
     * All members are static, and the private constructor stops instances from being created.
     */
    private ConfigLoader() {}

    /**
     * The Context is not used, so calling init has no effect on the other methods.
     */
    public static void init(Context context) {}

    /**
     * Returns the stored int, with a default of 0. Any type other than 12 or 23 also returns 0,
     * and so does any exception from key decoding or the store, so a stored 0 looks the same as a
     * missing or failed entry.
     */
    public static int getIntConfig(int type) {
        String key;
        try {
            switch (type) {
                case TYPE_TWELVE: {
                    key = TextDecoder.decode(new byte[]{}, 118);
                    break;
                }
                case TYPE_TWENTY_THREE: {
                    key = TextDecoder.decode(new byte[]{}, 29);
                    break;
                }
                default: {
                    return 0;
                }
            }
            return KvStore.getInt4(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Writes only for types 12 and 23 and returns silently for any other type. There is no
     * try/catch, so an exception from decoding or from the store reaches the caller.
     */
    public static void setConfigValue(int type, int val) {
        String key;
        switch (type) {
            case TYPE_TWELVE: {
                key = TextDecoder.decode(new byte[]{}, 140);
                break;
            }
            case TYPE_TWENTY_THREE: {
                key = StringDecoder.decrypt2(new byte[]{}, 252);
                break;
            }
            default: {
                return;
            }
        }
        KvStore.putInt3(key, val);
    }

    /**
     * Turns the bytes into hex text before storing, two characters per byte. For example, a 2-byte
     * array is stored as a 4-character string. Types outside the six listed return without
     * writing.
     */
    public static void applyBytes(int key, byte[] bytes) {
        String prefKey;
        switch (key) {
            case TYPE_TWENTY: {
                prefKey = StringDecoder.decrypt2(new byte[]{}, 79);
                break;
            }
            case TYPE_TWENTY_TWO: {
                prefKey = TextDecoder.decode(new byte[]{}, 135);
                break;
            }
            case TYPE_NINETEEN: {
                prefKey = StringDecoder.decrypt2(new byte[]{}, 198);
                break;
            }
            case TYPE_TWENTY_ONE: {
                prefKey = StringDecoder.decrypt2(new byte[]{}, 210);
                break;
            }
            case TYPE_TWENTY_FOUR: {
                prefKey = StringDecoder.decrypt2(new byte[]{}, 32);
                break;
            }
            case TYPE_TWENTY_FIVE: {
                prefKey = StringDecoder.decrypt2(new byte[]{}, 236);
                break;
            }
            default: {
                return;
            }
        }
        KvStore.putString3(prefKey, HexCodec.toHexString(bytes));
    }

    /**
     * Reads the hex text for one of the six byte types and passes it to hexToBytes. When nothing
     * is stored, the default "" is what gets converted.
     */
    public static byte[] loadBytes(int key) {
        String storeKey = null;
        String defaultValue = "";
        switch (key) {
            case TYPE_TWENTY: {
                storeKey = StringDecoder.decrypt2(new byte[]{}, 12);
                break;
            }
            case TYPE_TWENTY_TWO: {
                storeKey = StringDecoder.decrypt2(new byte[]{}, 190);
                break;
            }
            case TYPE_NINETEEN: {
                storeKey = StringDecoder.decrypt2(new byte[]{}, 172);
                break;
            }
            case TYPE_TWENTY_ONE: {
                storeKey = TextDecoder.decode(new byte[]{}, 172);
                break;
            }
            case TYPE_TWENTY_FOUR: {
                storeKey = TextDecoder.decode(new byte[]{}, 73);
                break;
            }
            case TYPE_TWENTY_FIVE: {
                storeKey = StringDecoder.decrypt2(new byte[]{}, 56);
                break;
            }
            default: {
                // An unknown type returns a new zero-length array, never null.
                return defaultValue.getBytes();
            }
        }
        String hex = KvStore.getString4(storeKey, "");
        return HexCodec.hexToBytes(hex);
    }
}
