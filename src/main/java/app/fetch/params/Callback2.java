/*
 * Defines a two-argument RxJava callback that takes a String and an Integer, along with its shared
 * constants: four key strings built by decoder calls when the interface is initialized, two mode
 * numbers, and a nested singleton holding a parallel set.
 */
package app.fetch.params;

import app.crypt.text.decode.core.TextDecoder;
import com.shield.text.StringDecoder;

import io.reactivex.rxjava3.functions.BiConsumer;

/**
 * Implementers supply accept(String, Integer), which BiConsumer allows to throw any Throwable.
 */
public interface Callback2 extends BiConsumer<String, Integer> {
    public static final String keyName = StringDecoder.decrypt(new byte[]{}, 177);

    public static final String keyValue = StringDecoder.decrypt(new byte[]{}, 28);

    public static final String keyType = TextDecoder.decrypt2(new byte[]{}, 133);

    public static final String keyExtra = TextDecoder.decrypt2(new byte[]{}, 102);

    public static final int MODE_BASIC = 1;

    public static final int MODE_EXTENDED = 2;

    /**
     * Points at the nested holder's only instance, so its values can be read through the
     * interface.
     */
    public static final CallbackConstants constants = CallbackConstants.INSTANCE;

    final public static class CallbackConstants {
        public static final CallbackConstants INSTANCE = new CallbackConstants();

        public static final String keyName = StringDecoder.decrypt(new byte[]{}, 187);

        public static final String keyValue = StringDecoder.decrypt(new byte[]{}, 159);

        public static final String keyType = TextDecoder.decrypt2(new byte[]{}, 203);

        public static final String keyExtra = StringDecoder.decrypt(new byte[]{}, 90);

        public static final int MODE_BASIC = 1;

        public static final int MODE_EXTENDED = 2;

        private CallbackConstants() {
        }
    }
}
