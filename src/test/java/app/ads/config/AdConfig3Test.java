/*
 * Checks AdConfig3 parsing: a V value of "0" gives 1 and an empty one gives 50; with interval
 * "90", the TTL stays 90 for S values "" and "5".
 */
package app.ads.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdConfig3Test {

    @Test
    public void intervalsFallBackToDefaultsAndStayPositive() {
        AdConfig3 zero = new AdConfig3();
        zero.setVValue("0");
        assertEquals(1, zero.getIntA());

        AdConfig3 empty = new AdConfig3();
        empty.setVValue("");
        assertEquals(50, empty.getIntA());

        AdConfig3 ttl = new AdConfig3();
        ttl.setSValue("");
        ttl.setInterval("90");
        assertEquals(90L, ttl.getTtlS());
        ttl.setSValue("5");
        assertEquals(90L, ttl.getTtlS());
    }
}
