/*
 * Asserts that a freshly built ServiceRegistry maps ServiceType.class to a list whose first entry
 * is an AnalyticsServiceImpl, so the order of that list matters to this check.
 */
package com.velvomex.registry;

import static org.junit.Assert.assertTrue;

import analytics.bridge.AnalyticsServiceImpl;
import app.core.bridge.api.registry.type.ServiceType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {
    @Test
    public void analyticsServiceIsFirstUnderItsType() {
        assertTrue(new ServiceRegistry().getMap().get(ServiceType.class).get(0) instanceof AnalyticsServiceImpl);
    }
}
