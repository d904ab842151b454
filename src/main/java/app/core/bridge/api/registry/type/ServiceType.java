package app.core.bridge.api.registry.type;

/** The type key the analytics service is registered under. */
public interface ServiceType {
}
