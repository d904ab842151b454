// Stand-in for the Kuaishou SDK's ReflectUtils, over java.lang.reflect (null when the target can't be reached).
package com.kwad.sdk.utils;

import android.content.Context;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up classes, methods, constructors and fields by name and makes members accessible; methods
 * and fields are searched up the superclass chain. Any failure gives null or is ignored. Overloads
 * are matched by fits: the counts must be equal, and each non-null argument must be an instance of
 * its parameter type, with primitives boxed. The first match found is invoked, and if that call
 * throws, the result is null and no other candidate is tried.
 */
public class ReflectUtils {
    public static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Class<?> loadClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean classExists(String name) {
        return forName(name) != null;
    }

    private static Class<?> type(Object o) {
        return o instanceof Class ? (Class<?>) o : o instanceof String ? forName((String) o) : o == null ? null : o.getClass();
    }

    private static boolean fits(Class<?>[] ps, Object[] args) {
        if (ps.length != args.length) return false;
        for (int i = 0; i < ps.length; i++) {
            // A primitive parameter type is boxed by reading the default element of a one-element
            // array of it, so int gives Integer from 0.
            Class<?> p = ps[i].isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(ps[i], 1), 0).getClass() : ps[i];
            if (args[i] != null && !p.isInstance(args[i])) return false;
        }
        return true;
    }

    private static Object call(Class<?> c, Object target, String name, Object[] args) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (!m.getName().equals(name) || !fits(m.getParameterTypes(), args)) continue;
                try {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                } catch (Throwable t) {
                    return null;
                }
            }
        }
        return null;
    }

    public static Object callMethod(Object target, String name, Object... args) {
        return target == null ? null : call(target.getClass(), target, name, args);
    }

    public static Object invokeMethod(Object target, String name, Object... args) {
        return callMethod(target, name, args);
    }

    public static Object callStaticMethod(Object classOrName, String name, Object... args) {
        Class<?> c = type(classOrName);
        return c == null ? null : call(c, null, name, args);
    }

    public static Object createInstance(Class<?> c, Object... args) {
        if (c == null) return null;
        for (Constructor<?> k : c.getDeclaredConstructors()) {
            if (!fits(k.getParameterTypes(), args)) continue;
            try {
                k.setAccessible(true);
                return k.newInstance(args);
            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }

    public static Object createInstanceByName(String name, Object... args) {
        return createInstance(forName(name), args);
    }

    public static Object newInstance(Object classOrName) {
        return createInstance(type(classOrName));
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /** Follows a path of field names from target. */
    public static Object getFieldValue(Object target, String... names) {
        Object o = target;
        for (String n : names) {
            Field f = o == null ? null : field(o.getClass(), n);
            try {
                o = f == null ? null : f.get(o);
            } catch (Throwable t) {
                return null;
            }
        }
        return o;
    }

    public static Object getFieldValue(Field f, Object target) {
        try {
            f.setAccessible(true);
            return f.get(target);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object getField(Object target, String name) {
        return getFieldValue(target, name);
    }

    public static void setFieldValue(Object target, String name, Object value) {
        Field f = target == null ? null : field(target.getClass(), name);
        if (f != null) setFieldValue(f, target, value);
    }

    public static void setFieldValue(Field f, Object target, Object value) {
        try {
            f.setAccessible(true);
            f.set(target, value);
        } catch (Throwable ignored) {
        }
    }

    public static void setFieldByName(Object target, String name, Object value) {
        setFieldValue(target, name, value);
    }

    public static Context findApplicationContext() {
        Object app = callStaticMethod("android.app.ActivityThread", "currentApplication");
        return app instanceof Context ? (Context) app : null;
    }
}
