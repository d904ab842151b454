package app.sdk.core.common.base;

import java.util.HashMap;
import java.util.Map;

/** Base of the app's singletons: one instance per class, made on first request. */
public abstract class SingletonBase {
    private static final Map<Class<?>, SingletonBase> INSTANCES = new HashMap<>();

    public static synchronized SingletonBase getInstance(Class<? extends SingletonBase> clazz) {
        SingletonBase instance = INSTANCES.get(clazz);
        if (instance == null) {
            try {
                java.lang.reflect.Constructor<? extends SingletonBase> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(clazz, instance);
        }
        return instance;
    }

    /** Set-up that the owner of the singleton runs. */
    public void init() {
    }
}
