/*
 * Counts attempts in the persistent key-value store and tracks when the current burst began, using
 * two keys read from the shared config keys at class load. recordAttempt reads the stored state
 * through readState and writes the count plus one. It rewrites the time only while the stored time
 * is unset or still inside a three-second window. RateState is the immutable snapshot, and its
 * isRecent check uses the same 3000 ms rule.
 */
package app.bootstrap;

import com.text.codec.StringDecoder;

import app.cache.store.KvStore;
import app.cache.base.config.keys.ConfigKeys;
import app.util.text.crypto.cipher.StringCipher;

public final class RateLimiter {

    private static final String countKey;
    private static final String timeKey;
    public static final RateLimiter INSTANCE = new RateLimiter();

    static {
        // The keys are fixed once here, and every store read and write below depends on them being
        // set before any method runs.
        ConfigKeys keys = ConfigKeys.instance;
        countKey = keys.getCountKey();
        timeKey = keys.getTimeKey();
    }

    private RateLimiter() {
    }

    public final void recordAttempt() {
        RateState state = readState();
        KvStore store = KvStore.instance;
        // Example: a stored count of 2 with a time set five seconds ago becomes count 3, while the
        // time stays unchanged because the early return below is taken.
        store.putInt(countKey, state.getCount() + 1);

        // The stored time is only refreshed while it is unset or less than three seconds old.
        if (state.getTimestamp() >= 3000 && Math.abs(System.currentTimeMillis() - state.getTimestamp()) >= 3000) {
            return;
        }

        store.putLong(timeKey, System.currentTimeMillis());
    }

    public final RateState readState() {
        KvStore store = KvStore.instance;
        // Missing entries read as count 0 and time 0, which isEmpty and isRecent treat as no
        // attempts and an unset time.
        return new RateState(store.getInt(countKey, 0), store.getLong(timeKey, 0L));
    }

    public static final class RateState {

        private final int count;
        private final long timestamp;

        public RateState(int count, long timestamp) {
            this.count = count;
            this.timestamp = timestamp;
        }

        public final boolean isEmpty() {
            return this.count <= 0;
        }

        public final boolean isRecent() {
            // A timestamp below 3000 counts as unset and therefore recent. Otherwise the absolute
            // gap to now must be under 3000 ms, so a time up to three seconds in the future also
            // counts.
            return this.timestamp < 3000 ||
                    Math.abs(System.currentTimeMillis() - this.timestamp) < 3000;
        }

        public final int getCount() {
            return this.count;
        }

        public final boolean isRepeated() {
            // True from the second recorded attempt on. A count of exactly 1 is neither empty nor
            // repeated.
            return this.count > 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        // Bits of the mask select which fields keep their current value.
        public static RateState copy$default(RateState obj, int count, long timestamp, int mask, Object handler) {
            if ((mask & 0x1) != 0) {
                count = obj.count;
            }
            if ((mask & 0x2) != 0) {
                timestamp = obj.timestamp;
            }
            return obj.copy(count, timestamp);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof RateState)) {
                return false;
            }
            RateState rateState = (RateState) object;
            if (this.count != rateState.count) {
                return false;
            }
            return this.timestamp == rateState.timestamp;
        }

        @Override
        public int hashCode() {
            int n = this.count;
            return n * 31 + Long.hashCode(this.timestamp);
        }

        public final RateState copy(int count, long timestamp) {
            return new RateState(count, timestamp);
        }

        public final long component2() {
            return this.timestamp;
        }

        public final int component1() {
            return this.count;
        }

        @Override
        public String toString() {
            return StringCipher.decrypt(new byte[]{}, 76) + this.count + StringDecoder.decode(new byte[]{}, 132) + this.timestamp + ")";
        }
    }
}
