package ad.bridge;

/** Told when an ad network finishes its set-up, with success and the network's name. */
public interface NativeCallback {
    void onInitResult(boolean success, String name);
}
