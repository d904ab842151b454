package sdk.solar.engine.core;

/** Stand-in for the SolarEngine SDK's init listener. */
public interface EventTriggerManager {
    void onInitComplete(int code);
}
