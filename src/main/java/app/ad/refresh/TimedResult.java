/*
 * Holds an immutable pair of a millisecond timestamp and a boolean outcome, which Gson serializes
 * under the names time and result. Instances are value objects: equality and hash depend on both
 * fields, copy and copy$default build new instances instead of changing this one, and
 * elapsedMillis measures age against the wall clock.
 */
package app.ad.refresh;

import com.text.codec.StringDecoder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.text.crypto.cipher.StringCipher;

public final class TimedResult implements Serializable {

    @SerializedName("time")
    private final long timestamp;

    @SerializedName("result")
    private final boolean result;

    public TimedResult(long timestamp, boolean result) {
        this.timestamp = timestamp;
        this.result = result;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Age in milliseconds from the stored timestamp to now. For example, a stored 1000 with now at
     * 4000 gives 3000, and a timestamp in the future gives a negative value.
     */
    public final long elapsedMillis() {
        return System.currentTimeMillis() - this.timestamp;
    }

    public final boolean getResult() {
        return this.result;
    }

    // Bits of the mask select which fields keep their current value.
    public static TimedResult copy$default(TimedResult timedResult, long timestamp, boolean result, int mask, Object handler) {
        // Example: mask 1 keeps the old timestamp and uses the passed result, mask 3 reproduces
        // the original, and mask 0 uses both passed values.
        if ((mask & 0x1) != 0) {
            timestamp = timedResult.timestamp;
        }
        if ((mask & 0x2) != 0) {
            result = timedResult.result;
        }
        return timedResult.copy(timestamp, result);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TimedResult)) {
            return false;
        }
        TimedResult timedResult = (TimedResult) object;
        if (this.timestamp != timedResult.timestamp) {
            return false;
        }
        return this.result == timedResult.result;
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 times the timestamp hash, plus 1 for true or 0 for false,
        // which stays consistent with equals.
        int n = Long.hashCode(this.timestamp);
        boolean result = this.result;
        return n * 31 + (result ? 1 : (result ? 1 : 0));
    }

    public final TimedResult copy(long timestamp, boolean result) {
        return new TimedResult(timestamp, result);
    }

    public final boolean component2() {
        return this.result;
    }

    public final long component1() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        return StringCipher.decrypt(new byte[]{}, 55) + this.timestamp + StringDecoder.decode(new byte[]{}, 181) + this.result + ")";
    }
}
