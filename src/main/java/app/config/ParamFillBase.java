package app.config;

import com.shield.strings.StringDecoder;

import java.util.List;

/**
 * Puts one value per key into the cache, chosen by whether the key is in the active list.
 */
public abstract class ParamFillBase extends BaseAdChecker {

    @Override
    public void refresh() {
        List<String> activeKeys = getActiveKeys();
        for (String key : getKeys()) {
            String value = activeKeys.contains(key) ? StringDecoder.decode(new byte[]{48}, 232)
                    : app.common.util.text.crypt.StringDecoder.decode(new byte[]{}, 142);
            getCache().put(key, value);
        }
    }

    public abstract List<String> getActiveKeys();
}
