/*
 * Records screen names and events with string key-value attributes, and takes integer level, retry
 * count and timeout settings.
 */
package app.binding.common.mapper;

import java.util.Map;

public interface
Tracker {

    void
    trackScreen(String Slot);

    void
    setLevel(int Log);

    void
    trackEvent(String Type, Map<String, String> Id);

    void
    setRetryCount(int Count);

    void
    setTimeout(int Cycle);
}
