package app.messaging.tracking.cache;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Which network each tracked ad was first shown through, and the view it was shown in. */
public class AdCache {
    private final Map<String, String> channels = new HashMap<>();

    /** True when the ad is not tracked yet, or is tracked through this same channel. */
    public synchronized boolean matches(String adId, String channel, boolean clicked, boolean installed, boolean opened) {
        String known = channels.get(adId);
        return known == null || known.equals(channel);
    }

    /** True when the ad is tracked already, i.e. it was shown and bound through a channel before. */
    public synchronized boolean isInstalled(String adId) {
        return channels.containsKey(adId);
    }

    public synchronized void bindView(View view, int requestId, String adId, String channel) {
        channels.put(adId, channel);
        view.setTag(requestId);
    }
}
