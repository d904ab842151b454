/*
 * Registers a second NamedService implementation with DRouter via @Service, alongside
 * PrimaryService under the same interface. getServiceName and getId both decode their string on
 * every call through TextDecoder, so each lookup repeats that work.
 */
package app.fentavia.services;

import com.d.wa.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.lib.common.service.NamedService;
import app.util.security.codec.text.TextDecoder;

@Service(
        function = NamedService.class
)
public final class SecondaryService implements NamedService {
    static {
        // Decoded at class load; the result is not used.
        StringDecoder.decrypt2(new byte[]{}, 23);
    }
    @Override
    public String getServiceName() {
        return TextDecoder.decode(new byte[]{}, 208);
    }
    @Override
    public Object getId() {
        return TextDecoder.decode(new byte[]{}, 247);
    }
    public static final class SecondaryMarker {}
}
