package app.core.bridge.api.registry;

import android.util.SparseArray;

import java.util.HashMap;

/** A table of services a module offers: by service type, then by index. */
public interface ServiceMapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}
