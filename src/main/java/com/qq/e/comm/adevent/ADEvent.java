/*
 * Carries an event type code and an untyped parameter array, and lets listeners read parameters
 * with a type check. Events with a type below 100 are logged when they are created.
 */
package com.qq.e.comm.adevent;

import com.d.wa.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import app.crypt.StringCipher;

public class ADEvent {
    public final Object[] params;
    public final int type;

    public ADEvent(int type, Object... obj) {
        this.type = type;
        this.params = obj;
        if (type < 100) {
            log(StringCipher.decode(new byte[]{}, 93) + type);
        }
    }

    /**
     * Returns null instead of throwing when cls is null, the index is past the end, or the slot is
     * null or holds another type. The last two cases are logged with the event type.
     */
    public <T> T getParam(int i, Class<T> cls) {
        if (cls == null) {
            return null;
        }
        Object[] objArr = this.params;
        if (objArr == null || objArr.length <= i) {
            return null;
        }
        Object obj = objArr[i];
        if (obj == null) {
            log(StringCipher.decode(new byte[]{}, 111) + this.type);
            return null;
        }
        if (!cls.isInstance(objArr[i])) {
            log(StringCipher.decode(new byte[]{}, 121) + this.type + StringDecoder.decode(new byte[]{}, 127) + cls.getName() + StringDecoder.decode(new byte[]{}, 173) + obj.getClass().getName());
            return null;
        }
        // The isInstance check above ensures this cast succeeds.
        return (T) obj;
    }

    public <T> T getParam(Class<T> cls) {
        return getParam(0, cls);
    }

    public int getType() {
        return this.type;
    }

    public final void log(String str) {
        GDTLogger.e(str);
    }
}
