/*
 * Reflection helpers that find and call a public constructor whose parameter types fit a given
 * argument list. newInstance checks each candidate with argsMatch, which uses toPrimitive so that
 * wrapper values fit primitive parameters.
 */
package app.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.text.decoder.StringDecoder;

import java.lang.reflect.Constructor;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ReflectUtils {
    public static Class<?> toPrimitive(Class <?> clazz) {
        if (clazz == Byte.class) return byte.class;
        if (clazz == Short.class) return short.class;
        if (clazz == Integer.class) return int.class;
        if (clazz == Long.class) return long.class;
        if (clazz == Float.class) return float.class;
        if (clazz == Double.class) return double.class;
        if (clazz == Character.class) return char.class;
        if (clazz == Boolean.class) return boolean.class;
        return clazz;
    }

    public static boolean argsMatch(@NonNull Class<?>[] argTypes, @NonNull Object[] args) {
        if (argTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < argTypes.length; i++) {
            Class<?> argType = argTypes[i];
            Class<?> arg = args[i] != null ? args[i].getClass() : null;
            // A null argument fits any non-primitive parameter. Otherwise the argument's class
            // must equal or be assignable to the parameter, or both must unwrap to the same
            // primitive, so an Integer fits an int parameter.
            boolean match = arg == null ? !argType.isPrimitive() : (argType == arg || argType.isAssignableFrom(arg) || toPrimitive(argType) == toPrimitive(arg));
            if (!match) {
                return false;
            }
        }
        return true;
    }


    public static Object newInstance(@NonNull Class<?> clazz, @Nullable Object... args) {
        try {
            // A null varargs array is treated as a single null argument, so it matches
            // one-parameter constructors of reference type.
            if (args == null) {
                args = new Object[]{null};
            }
            Logger2.getInstance().warn(StringDecoder.decrypt2(new byte[]{}, 158), clazz.getSimpleName(), args.length);
            if (args.length == 0) {
                return clazz.newInstance();
            }
            // The first matching public constructor wins; if none matches or construction throws,
            // the failure is logged and null is returned.
            for (Constructor<?> c : clazz.getConstructors()) {
                if (argsMatch(c.getParameterTypes(), args)) {
                    return c.newInstance(args);
                }
            }
            Logger2.getInstance().error(StringDecoder.decrypt2(new byte[]{}, 184), clazz);
        } catch (Exception e) {
            Logger2.getInstance().error(StringDecoder.decrypt2(new byte[]{}, 191), clazz, e);
        }
        return null;
    }
}
