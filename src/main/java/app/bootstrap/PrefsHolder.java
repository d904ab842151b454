/*
 * Saves and reads a duration as a long in KvStore under decoded keys and reports whether AppSdk is
 * initialized; the private constructor leaves INSTANCE as the single shared object.
 */
package app.bootstrap;

import app.crypt.text.codec.strings.StringDecoder;
import app.cache.store.KvStore;

public final class PrefsHolder {

    private PrefsHolder() {
    }

    public static final PrefsHolder INSTANCE = new PrefsHolder();

    public final void setDuration(final long duration) {
        final String key = StringDecoder.decode(new byte[]{}, 99);
        KvStore.INSTANCE.putLong(key, duration);
    }

    /**
     * Returns 0 when nothing is stored under the key.
     */
    public final long getDuration() {
        final String key = StringDecoder.decode(new byte[]{}, 149);
        return KvStore.INSTANCE.getLong(key, 0L);
    }

    public final boolean isActive() {
        return AppSdk.INSTANCE.isInitialized();
    }

}
