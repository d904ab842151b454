package ad.bridge;

/** Outcome of opening an ad, reported to the engine by ordinal: opened, or failed to open. */
public enum EventType {
    detectNetworkType, addToLongCount
}
