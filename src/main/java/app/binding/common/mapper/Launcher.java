/*
 * Opens a file path within a context. Factory is a single instance whose create builds a new
 * FileUriOpener on each call, and FACTORY exposes that same instance.
 */
package app.binding.common.mapper;

import android.content.Context;

import app.crypt.text.decode.core.TextDecoder;
import com.shield.text.StringDecoder;

import kotlin.jvm.JvmStatic;

public interface
Launcher {

    int
    resourceId = 2131298019;

    Factory FACTORY = Factory.INSTANCE;

    String NAME = TextDecoder.decrypt2(new byte[]{}, 253);

    void launch(Context context, String filePath);

    final class Factory {
        public static final Factory INSTANCE = new Factory();

        public static final String NAME = StringDecoder.decrypt(new byte[]{}, 130);

        private Factory() {
        }

        @JvmStatic
        public final Launcher create() {
            return new FileUriOpener();
        }
    }
}
