/*
 * Registers a NamedService implementation with DRouter through the @Service annotation, so lookups
 * of that interface can reach it. getServiceName and getId each return a string decoded anew on
 * every call, with no caching, so repeated calls repeat the decode work.
 */
package app.fentavia.services;

import com.d.wa.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.lib.common.service.NamedService;
import app.util.security.codec.text.TextDecoder;

@Service(
        function = NamedService.class
)
public final class PrimaryService implements NamedService {
    static {
        // Decoded at class load; the result is not used.
        TextDecoder.decode(new byte[]{}, 209);
    }
    @Override
    public String getServiceName() {
        return TextDecoder.decode(new byte[]{}, 90);
    }
    @Override
    public Object getId() {
        return StringDecoder.decrypt2(new byte[]{}, 43);
    }
    public static final class PrimaryMarker {}
}
