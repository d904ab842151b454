/*
 * Provides a fixed service lookup table that is built once when the class loads. It maps the
 * ServiceType class to a SparseArray whose index 0 holds an AnalyticsServiceImpl. getMap hands out
 * this single shared map instance.
 */
package com.velvomex.registry;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.bridge.api.registry.ServiceMapProvider;
import app.core.bridge.api.registry.type.ServiceType;
import analytics.bridge.AnalyticsServiceImpl;

public final class ServiceRegistry implements ServiceMapProvider {

    private final static HashMap<Class, SparseArray<Object>> servicesByType = new HashMap();

    static {
        SparseArray<Object> servicesByName = new SparseArray();
        servicesByName.put(0, new AnalyticsServiceImpl());
        servicesByType.put(ServiceType.class, servicesByName);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return servicesByType;
    }
}
