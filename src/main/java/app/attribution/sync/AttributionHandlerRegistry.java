/*
 * Keeps a static map from event tag to handler and chooses one action per tag on the matching
 * SyncTask, based on values in the key-value store. dispatch first reads a boolean flag whose key
 * is a prefix plus the tag; if it is set, the task is cancelled. Otherwise a stored string under
 * another tag-based key decides the action: if the string is present, the tag goes to
 * handleSyncResponse, and if not, startTask is called. notifyEvent runs dispatch and then logs.
 */
package app.attribution.sync;

import android.text.TextUtils;

import com.d.wa.StringDecoder;

import java.util.HashMap;

import app.network.response.parser.SyncTask;
import app.util.KvStore;
import app.util.Logger2;
import app.text.codec.strings.core.TextDecoder;

public class AttributionHandlerRegistry {

    public static final HashMap<String, AttributionHandlerRegistry> handlers = new HashMap<String, AttributionHandlerRegistry>();

    /**
     * The first registration for a tag wins. A later call with the same tag leaves the existing
     * handler in place.
     */
    public static void register(String eventTag, AttributionHandlerRegistry handler) {
        if (!handlers.containsKey(eventTag)) {
            handlers.put(eventTag, handler);
        }
    }

    public static AttributionHandlerRegistry findHandler(String eventTag) {
        return handlers.get(eventTag);
    }

    private boolean hasPendingFlag(String eventTag) {
        return KvStore.getBoolean3(TextDecoder.decrypt2(new byte[]{}, 213) + eventTag, false);
    }

    /**
     * Returns true only for a non-empty stored string. A missing entry falls back to the empty
     * default and yields false. The value itself is only logged, not passed to the task.
     */
    private boolean restoreIfStored(String eventTag) {
        String cachedData = KvStore.getString4(StringDecoder.decrypt(new byte[]{}, 215) + eventTag, "");
        if (!TextUtils.isEmpty(cachedData)) {
            Logger2.debugTraced(TextDecoder.decrypt2(new byte[]{}, 134),
                    eventTag + TextDecoder.decrypt2(new byte[]{}, 148) + cachedData);
            return true;
        }
        return false;
    }

    public void notifyEvent(String eventTag) {
        dispatch(eventTag);
        Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 168), eventTag + StringDecoder.decrypt(new byte[]{}, 182));
    }

    // Routes the tag to its task: cancel when flagged, hand over cached data if present, else start
    public void dispatch(String eventTag) {
        if (!hasPendingFlag(eventTag)) {
            if (restoreIfStored(eventTag)) {
                SyncTask task = SyncTask.find(eventTag);
                // A tag with no SyncTask is skipped without any action, here and in the other two
                // branches.
                if (task != null) {
                    task.handleSyncResponse(eventTag);
                }
            } else {
                SyncTask task = SyncTask.find(eventTag);
                if (task != null) {
                    task.startTask(eventTag);
                }
            }
        } else {
            Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 35), eventTag + TextDecoder.decrypt2(new byte[]{}, 14));
            SyncTask task = SyncTask.find(eventTag);
            if (task != null) {
                task.cancelTask(eventTag);
            }
        }
    }
}
