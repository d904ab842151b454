package com.bytedance.pangle.util;

import java.lang.reflect.Method;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class MethodUtils {
    public static Object invokeStaticMethod(Class<?> cls, String name, Object... args) throws ReflectiveOperationException {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }
}
