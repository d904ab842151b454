/*
 * Checks that a rule parsed from JSON with a minimum OS version makes the loader's config valid or
 * invalid depending on that minimum. The helper installs the rule as the loader's static config,
 * raises the initialized flag, refreshes and reads validity in that order. The two calls in the
 * test therefore overwrite the same shared static state one after the other.
 */
package com.kwad.sdk.core.config2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import strings.protect.runtime.codec.impl.ByteStringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    private static boolean validWithMinVersion(int minVersion) throws Exception {
        ConfigLoader.RuleConfig rule = new ConfigLoader.RuleConfig();
        rule.parseJson(new JSONObject().put(ByteStringDecoder.decode(new byte[]{}, 86), minVersion));
        rule.matchValues = Collections.emptyList(); // its parser reads no such list
        ConfigLoader.setConfig(rule);
        ConfigLoader.getInitialized().set(true);
        ConfigLoader.refreshConfig();
        return ConfigLoader.isConfigValid();
    }

    @Test
    public void osVersionRuleHoldsOnlyAboveTheParsedMinimum() throws Exception {
        // Robolectric runs at an SDK level between 21 and 99, so the same rule passes with the
        // lower minimum and fails with the higher one.
        assertTrue(validWithMinVersion(21));
        assertFalse(validWithMinVersion(99));
    }
}
