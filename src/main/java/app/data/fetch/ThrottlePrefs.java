/*
 * Reads and writes prompt-related flags and a launch counter in the persistent key-value store,
 * and its setters also mirror values into static fields. shouldPrompt is true when either the
 * pending flag or the notified flag is stored as true. incrementLaunchCount bumps the stored
 * counter only when the SDK's last sync time is within an hour of now.
 */
package app.data.fetch;

import com.text.codec.StringDecoder;

import java.util.concurrent.TimeUnit;

import app.cache.store.KvStore;
import app.bootstrap.AppSdk;
import app.util.text.crypto.cipher.StringCipher;

public final class ThrottlePrefs {

    public static final ThrottlePrefs INSTANCE = new ThrottlePrefs();
    private static boolean rated;
    private static boolean dismissed;
    private static int launchCount;

    private ThrottlePrefs() {
    }

    public final void setRated(boolean rated) {
        ThrottlePrefs.rated = rated;
        KvStore.instance.putBoolean(StringDecoder.decode(new byte[]{}, 71), rated);
    }

    public final void setDismissed(boolean dismissed) {
        ThrottlePrefs.dismissed = dismissed;
        KvStore.instance.putBoolean(StringCipher.decrypt(new byte[]{}, 85), dismissed);
    }

    public final boolean isNotified() {
        return KvStore.instance.getBoolean(StringCipher.decrypt(new byte[]{}, 160), false);
    }

    public final void setLaunchCount(int launchCount) {
        // Only the in-memory value changes here. loadLaunchCount reads the stored counter, which
        // this setter does not write.
        ThrottlePrefs.launchCount = launchCount;
    }

    public final int loadLaunchCount() {
        return KvStore.instance.getInt(StringDecoder.decode(new byte[]{}, 202), 0);
    }

    public final int getLaunchCount() {
        return launchCount;
    }

    public final boolean isPending() {
        return KvStore.instance.getBoolean(StringDecoder.decode(new byte[]{}, 114), false);
    }

    public final boolean shouldPrompt() {
        if (isPending()) {
            return true;
        }
        return isNotified();
    }

    // Counts only while the last sync lies within one hour of now.
    public final void incrementLaunchCount() {
        long lastSync = AppSdk.INSTANCE.getLastSyncTimeValue();
        // Because the difference is absolute, a sync time up to one hour in the future also
        // counts. For example, a last sync 59 minutes ago passes and one 61 minutes ago does not.
        boolean withinWindow = Math.abs(System.currentTimeMillis() - lastSync)
                <= TimeUnit.HOURS.toMillis(1);
        if (withinWindow) {
            KvStore.instance.putInt(StringCipher.decrypt(new byte[]{}, 176),
                    loadLaunchCount() + 1);
        }
    }
}
