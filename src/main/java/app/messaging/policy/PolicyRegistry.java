package app.messaging.policy;

import app.messaging.policy.model.AdPolicy;

/** The ad policy in force, if any. */
public final class PolicyRegistry {
    public static AdPolicy policy;

    private PolicyRegistry() {
    }
}
