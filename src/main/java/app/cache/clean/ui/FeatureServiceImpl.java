/*
 * Registers a FragmentEntry implementation with the router through @Service. getId and
 * getServiceName decode their string inside the method, so each call decodes it again.
 */
package app.cache.clean.ui;

import com.d.wa.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.crypt.text.codec.impl.StringDecrypter;
import app.databinding.common.entry.FragmentEntry;

@Service(function = FragmentEntry.class)
public final class FeatureServiceImpl implements FragmentEntry {

    static {
        // Decoded at class load; the result is discarded.
        StringDecoder.decode(new byte[]{}, 28);
    }

    @Override
    public Object getId() {
        return StringDecoder.decode(new byte[]{}, 204);
    }

    @Override
    public String getServiceName() {
        return StringDecrypter.decrypt(new byte[]{}, 24);
    }

    public static final class Holder {}
}
