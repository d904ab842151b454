/*
 * Sets and reads declared fields and calls declared methods by name through Java reflection, using
 * setAccessible so private members can be reached. Each helper searches a single class with
 * getDeclaredField or getDeclaredMethod, so members inherited from a superclass are not found. Any
 * exception is caught and passed to LogHelper.debugWithCause with a message built from the class,
 * object and member names. The getters and invokers then return null, which a caller cannot tell
 * apart from a real null result.
 */
package app.util;

import app.text.StringCodec;
import com.d.wa.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

  public static void setField(Object classObj, String fieldName, Object value) {
    try {
      // A null classObj throws NullPointerException here and again in the catch block while the
      // message is built, so that exception leaves the method.
      Class<?> cls = classObj.getClass();
      Field field = cls.getDeclaredField(fieldName);

      field.setAccessible(true);
      // For a static field the object argument is ignored. A final field or a value of the wrong
      // type raises IllegalAccessException or IllegalArgumentException, which is logged.
      field.set(classObj, value);
    } catch (Exception e) {
      String message =
          StringDecoder.decode(new byte[]{}, 192)
              + classObj.getClass().getName()
              + StringDecoder.decode(new byte[]{}, 178)
              + fieldName
              + StringCodec.decode(new byte[]{}, 248);
      LogHelper.debugWithCause(StringCodec.decode(new byte[]{}, 89),
          message, e);
    }
  }

  /** только для статических методов */
  public static Object invokeStatic(String className, String methodName, Object... params) {
    try {
      Class<?> cls = Class.forName(className);

      Class<?>[] argTypes = new Class<?>[params.length];

      for (int i = 0; i < params.length; i++) {
        // Parameter types come from each argument's runtime class, so passing Integer 5 searches
        // for an Integer parameter and will not match a method declared with int or an interface
        // type; a null argument throws NullPointerException here, which is caught and logged.
        argTypes[i] = params[i].getClass();
      }

      Method method = cls.getDeclaredMethod(methodName, argTypes);

      method.setAccessible(true);

      // Passing cls as the receiver works because invoke ignores the receiver for static methods;
      // an instance method would throw IllegalArgumentException.
      return method.invoke(cls, params);
    } catch (Exception e) {
      String message =
          StringCodec.decode(new byte[]{}, 37)
              + className
              + StringCodec.decode(new byte[]{}, 119)
              + methodName
              + StringCodec.decode(new byte[]{}, 124);
      LogHelper.debugWithCause(StringDecoder.decode(new byte[]{}, 13),
          message, e);
    }
    // Reached only after a logged failure, though a void method also yields null from the try.
    return null;
  }

  /**
   * @param classObj объект, в классе которого объявлен метод
   * @param obj который вызывает метод, либо null для статических методов
   */
  public static Object invokeMethodOn(Object classObj, Object obj, String methodName,
      Object... params) {
    // classObj only supplies the class to search, while obj is the receiver, so obj must be an
    // instance of that class or null for a static method.
    try {
      Class<?>[] argTypes = new Class<?>[params.length];

      for (int i = 0; i < params.length; i++) {
        argTypes[i] = params[i].getClass();
      }

      Method method = classObj.getClass().getDeclaredMethod(methodName, argTypes);

      method.setAccessible(true);

      return method.invoke(obj, params);
    } catch (Exception e) {
      String message =
          StringDecoder.decode(new byte[]{}, 210)
              + classObj.getClass().getName()
              + StringCodec.decode(new byte[]{}, 88)
              + (obj == null ? null : obj.getClass().getName())
              + StringDecoder.decode(new byte[]{}, 126)
              + methodName
              + StringDecoder.decode(new byte[]{}, 106);
      LogHelper.debugWithCause(StringCodec.decode(new byte[]{}, 213), message,
          e);
    }
    return null;
  }

  /**
   * @param obj который вызывает метод
   */
  public static Object invokeMethod(Object obj, String methodName, Object... params) {
    try {
      Class<?>[] argTypes = new Class<?>[params.length];

      for (int i = 0; i < params.length; i++) {
        argTypes[i] = params[i].getClass();
      }

      // obj is both the class searched and the receiver, so only methods declared directly on its
      // runtime class are found.
      Method method = obj.getClass().getDeclaredMethod(methodName, argTypes);

      method.setAccessible(true);

      return method.invoke(obj, params);
    } catch (Exception e) {
      String message =
          StringCodec.decode(new byte[]{}, 40)
              + obj.getClass().getName()
              + StringCodec.decode(new byte[]{}, 123)
              + methodName
              + StringCodec.decode(new byte[]{}, 233);
      LogHelper.debugWithCause(StringCodec.decode(new byte[]{}, 100), message, e);
    }
    return null;
  }

  /**
   * @param classObj объект, в классе которого объявлено поле
   * @param obj объект, у которого измененяется поле
   */
  public static void setFieldOn(Object classObj, Object obj, String fieldName, Object value) {
    try {
      Class<?> cls = classObj.getClass();
      Field field = cls.getDeclaredField(fieldName);

      field.setAccessible(true);
      // The field comes from classObj's class, but the value is written into obj; obj must be an
      // instance of that class, or may be null only for a static field.
      field.set(obj, value);
    } catch (Exception e) {
      String message =
          StringCodec.decode(new byte[]{}, 184)
              + classObj.getClass().getName()
              + StringDecoder.decode(new byte[]{}, 24)
              + obj.getClass().getName()
              + StringDecoder.decode(new byte[]{}, 241)
              + fieldName
              + StringCodec.decode(new byte[]{}, 234);
      LogHelper.debugWithCause(StringDecoder.decode(new byte[]{}, 245),
          message, e);
    }
  }

  public static Object getField(Object classObj, String fieldName) {
    try {
      Class<?> cls = classObj.getClass();
      Field field = cls.getDeclaredField(fieldName);

      field.setAccessible(true);

      // Primitive fields come back boxed; an int field holding 3 returns Integer 3.
      return field.get(classObj);
    } catch (Exception e) {
      String message =
          StringDecoder.decode(new byte[]{}, 48)
              + classObj.getClass().getName()
              + StringCodec.decode(new byte[]{}, 60)
              + fieldName
              + StringDecoder.decode(new byte[]{}, 81);
      LogHelper.debugWithCause(StringCodec.decode(new byte[]{}, 120), message,
          e);
    }
    return null;
  }

  /**
   * @param classObj объект, в классе которого объявлено поле
   * @param obj объект, у которого берется поле
   */
  public static Object getFieldOn(Object classObj, Object obj, String fieldName) {
    try {
      Class<?> cls = classObj.getClass();
      Field field = cls.getDeclaredField(fieldName);

      field.setAccessible(true);

      // Looks the field up on classObj's class and reads it from obj, with the same instance rule
      // as setFieldOn.
      return field.get(obj);
    } catch (Exception e) {
      String message =
          StringDecoder.decode(new byte[]{}, 66)
              + classObj.getClass().getName()
              + StringCodec.decode(new byte[]{}, 113)
              + obj.getClass().getName()
              + StringDecoder.decode(new byte[]{}, 10)
              + fieldName
              + StringCodec.decode(new byte[]{}, 105);
      LogHelper.debugWithCause(StringCodec.decode(new byte[]{},
          78), message, e);
    }
    return null;
  }
}
