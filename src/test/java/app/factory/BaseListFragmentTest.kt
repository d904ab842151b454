/*
 * Checks that initialising Glide for the application registers a way to load an AppIconModel as a
 * Drawable.
 */
package app.factory

import android.graphics.drawable.Drawable
import app.icon.model.AppIconModel
import com.bumptech.glide.Glide
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseListFragmentTest {
    @Test
    fun glideTakesTheAppModuleAndLoadsAppIcons() {
        val registry = Glide.get(RuntimeEnvironment.getApplication()).registry
        // A non-empty result means at least one registered path from AppIconModel to Drawable
        // exists.
        assertTrue(registry.getRegisteredResourceClasses(AppIconModel::class.java, Drawable::class.java, Drawable::class.java).isNotEmpty())
    }
}
