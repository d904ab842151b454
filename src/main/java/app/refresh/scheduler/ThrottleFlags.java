/*
 * Stores scheduler flags and a timestamp in the persistent key-value store under keys fixed once
 * in the static block: two come from the shared config keys and three from decrypted constants.
 * Each getter supplies its own default when nothing is stored: false for the flags, true for
 * enabled, and -1 for the timestamp.
 */
package app.refresh.scheduler;

import app.cache.store.KvStore;
import app.cache.base.config.keys.ConfigKeys;
import app.util.text.crypto.cipher.StringCipher;

public final class ThrottleFlags {

    public static final ThrottleFlags INSTANCE = new ThrottleFlags();

    private static final String firstKey;
    private static final String secondKey;
    private static final String timestampKey;
    private static final String flagKey;
    private static final String enabledKey;

    private ThrottleFlags() {
    }

    public final void setSecondFlag(boolean value) {
        KvStore.instance.putBoolean(secondKey, value);
    }

    public final void setTimestamp(long value) {
        KvStore.instance.putLong(timestampKey, value);
    }

    public final void setFlag(boolean value) {
        KvStore.instance.putBoolean(flagKey, value);
    }

    public final long getTimestamp() {
        // A value of -1 marks that no timestamp has been saved, which sets it apart from any
        // stored time.
        return KvStore.instance.getLong(timestampKey, -1L);
    }

    public final boolean isSecondFlag() {
        return KvStore.instance.getBoolean(secondKey, false);
    }

    public final void setEnabled(boolean value) {
        KvStore.instance.putBoolean(enabledKey, value);
    }

    public final boolean isEnabled() {
        return KvStore.instance.getBoolean(enabledKey, true);
    }

    public final boolean getFlag() {
        return KvStore.instance.getBoolean(flagKey, false);
    }

    static {
        ConfigKeys keys = ConfigKeys.instance;
        firstKey = keys.getFirstKey();
        secondKey = keys.getSecondKey();
        timestampKey = StringCipher.decrypt(new byte[]{}, 32);
        flagKey = StringCipher.decrypt(new byte[]{}, 101);
        enabledKey = StringCipher.decrypt(new byte[]{}, 226);
    }
}
