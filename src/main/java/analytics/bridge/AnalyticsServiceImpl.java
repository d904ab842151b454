package analytics.bridge;

import app.core.bridge.api.registry.type.ServiceType;

/** The analytics service a module registers in its service table. */
public final class AnalyticsServiceImpl implements ServiceType {
}
