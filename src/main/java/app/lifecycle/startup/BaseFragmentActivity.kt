package app.lifecycle.startup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Base of the app's fragment-hosting activities: window, then layout, then content, each a hook. */
abstract class BaseFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(savedInstanceState)
        setupLayout()
        setupContent()
    }

    open fun setupWindow(savedInstanceState: Bundle?) {}

    open fun setupLayout() {}

    open fun setupContent() {}

    fun loadListByKind(): CoroutineScope = lifecycleScope

    fun navigateUp() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }
}
