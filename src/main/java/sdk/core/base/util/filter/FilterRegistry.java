package sdk.core.base.util.filter;

import sdk.core.base.util.filter.rule.AdFilter;

/** The ad filter the app installs (none until then: no ad passes). */
public final class FilterRegistry {
    public static AdFilter filter;

    private FilterRegistry() {
    }
}
