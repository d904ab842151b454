package com.kwad.sdk.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import protect.debug.trace.format.util.ThrowableUtils;
import protect.strings.crypt.decode.impl.StringDecrypter;

@KsJson
public class ReflectParams extends BaseJsonModel {
    public static final String TAG = StringDecrypter.decrypt(new byte[]{}, 44) + ReflectParams.class.getSimpleName();

    public boolean isStatic;

    public Object value;

    public String className;
    public String methodName;
    @NonNull
    public String signature;
    public ParamGroup args;
    /**
     * 嵌套的参数，{@link #isEmpty()} 会一并检查
     */
    public ReflectParams next;

    @KsJson
    public static class ParamGroup extends BaseJsonModel {
        public List<ParamEntry> entries;

        public Object[] rawArgs;

        public boolean optional;

        public String name;

        /**
         * @return 数组值，调用{@link ParamEntry#getValue()}；没有参数时返回 null
         */
        public final Object[] getArgValues() {
            if (entries != null && !entries.isEmpty()) {
                Object[] args = new Object[entries.size()];
                for (int i = 0; i < entries.size(); i++) {
                    ParamEntry entry = entries.get(i);
                    args[i] = entry.getValue();
                }
                return args;
            }
            return null;
        }

        public final boolean isEmpty() {
            if (TextUtils.isEmpty(name)) {
                if (entries == null || entries.isEmpty()) {
                    if (rawArgs == null) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 描述一个参数，先解析 {@link #valueType}，如果没有值，则再解析 {@link #elementType}；
     * 两者都为空时创建 {@link #className} 的实例
     */
    @KsJson
    public static class ParamEntry extends BaseJsonModel {
        public String fieldName;

        public String className;
        public Object target;

        public String valueType;
        public String valueText;

        public String elementType;

        public List<String> elementTexts;
        public List<Object> elementValues;

        /**
         * 子节点的值会被赋给 {@link #className} 实例对象的 {@link #fieldName} 字段
         */
        public List<ParamEntry> children = new ArrayList<>();

        private Object instantiateTarget() {
            Object target = null;
            try {
                if (TextUtils.isEmpty(className)) {
                    Logger2.warn(TAG, StringDecrypter.decrypt(new byte[]{}, 154));
                    return null;
                }
                target = ReflectUtils.newInstance(className);
                Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 20) + className + StringDecoder.decode(new byte[]{}, 210) + target);
                if (children != null && !children.isEmpty()) {
                    for (ParamEntry entry : children) {
                        entry.target = target;
                        Logger2.debug(TAG, StringDecrypter.decrypt(new byte[]{}, 60) + entry.target);
                        try {
                            Object value = entry.getValue();
                            ReflectUtils.setFieldValue(entry.target, entry.fieldName, value);
                        } catch (Exception e) {
                            Logger2.debug(TAG, ThrowableUtils.getStackTraceString(e));
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.debug(TAG, ThrowableUtils.getStackTraceString(e));
            }
            Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 170) + target);
            return target;
        }

        private Object resolveValue() {
            if (TextUtils.isEmpty(elementType)) {
                return parseScalar(valueType, valueText);
            }
            elementValues = new ArrayList<>();
            for (String text : elementTexts) {
                Object element = parseScalar(elementType, text);
                if (element != null) {
                    elementValues.add(element);
                }
            }
            return elementValues;
        }

        private static Object parseScalar(String type, String text) {
            Object value = null;
            try {
                Class<?> clazz = Class.forName(type);
                if (clazz == Integer.class) {
                    value = Integer.parseInt(text);
                } else if (clazz == Long.class) {
                    value = Long.parseLong(text);
                } else if (clazz == Float.class) {
                    value = Float.parseFloat(text);
                } else if (clazz == Boolean.class) {
                    value = Boolean.parseBoolean(text);
                } else if (clazz == Double.class) {
                    value = Double.parseDouble(text);
                } else if (clazz == String.class) {
                    value = text;
                }
            } catch (Exception e) {
                Logger2.warn(TAG, ThrowableUtils.getStackTraceString(e));
            }
            return value;
        }

        public final Object getValue() {
            if (TextUtils.isEmpty(valueType) && TextUtils.isEmpty(elementType)) {
                return instantiateTarget();
            } else {
                return resolveValue();
            }
        }
    }

    public final boolean isEmpty() {
        if (value == null
                && TextUtils.isEmpty(className)
                && TextUtils.isEmpty(methodName)
                && TextUtils.isEmpty(signature)
        ) {
            if (args == null || args.isEmpty()) {
                if (next == null || next.isEmpty()) return true;
            }
        }
        return false;
    }
}
