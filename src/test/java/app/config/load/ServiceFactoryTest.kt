/*
 * Checks the config service setup: AdHost resolves to a local base URL, ServiceFactory can be
 * built, and Gson with AnnotationFieldNamingStrategy reads AppConfig from short JSON keys.
 */
package app.config.load

import app.ads.config.AnnotationFieldNamingStrategy
import app.config.AppConfig
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceFactoryTest {
    @Test
    fun configServiceIsBuiltOnTheBaseUrlTheMetaDataNames() {
        assertEquals("http://127.0.0.1/", AdHost.getInstance())
        assertNotNull(ServiceFactory())
    }

    @Test
    fun configFieldsAreReadUnderTheirAliases() {
        val gson = GsonBuilder().setFieldNamingStrategy(AnnotationFieldNamingStrategy()).create()
        // Under d, the key r1 fills title and atTime keeps its own name. hasItems is true for a q1
        // list with one element and false for an empty list.
        val payload = gson.fromJson("""{"d":{"r1":"t","q1":[{}],"atTime":5}}""", AppConfig::class.java).payload
        assertEquals("t", payload.title)
        assertEquals(5L, payload.atTime)
        assertTrue(payload.hasItems())
        assertFalse(gson.fromJson("""{"d":{"q1":[]}}""", AppConfig::class.java).payload.hasItems())
    }
}
