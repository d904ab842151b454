// Stand-in for the Kuaishou SDK's KsGroupAgent: remembers the ad type the host asked for, per ad id.
package com.kwad.sdk.core.response.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KsGroupAgent {
    private static final Map<String, String> AD_TYPES = new ConcurrentHashMap<>();

    public static void setAdType(String adId, String adType) {
        if (adId != null && adType != null) AD_TYPES.put(adId, adType);
    }
}
