package app.lifecycle.startup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject
import kotlinx.coroutines.CoroutineScope

/**
 * Base host activity: onCreate runs the hooks in order (window, layout, content, the fragment named by the
 * intent, the intent's entries); subclasses override the ones they need.
 */
open class BaseFragmentActivity : AppCompatActivity(), CacheEntry, IBase {
    private val destroyed = CompletableSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(savedInstanceState)
        setupLayout()
        setupContent()
        loadIntentFragment()
        countEntries()
    }

    protected open fun setupWindow(savedInstanceState: Bundle?) {}

    protected open fun setupLayout() {}

    protected open fun setupContent() {}

    protected open fun loadIntentFragment() {}

    protected open fun countEntries() {}

    /** Pops the back stack, or closes the screen when it is empty. */
    open fun navigateUp() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    /** The scope of this screen's coroutines, cancelled when it is destroyed. */
    fun loadListByKind(): CoroutineScope = lifecycleScope

    override fun <T : Any> createTransformer(): ObservableTransformer<T, T> =
        ObservableTransformer { it.takeUntil(destroyed.toObservable<T>()) }

    override fun onDestroy() {
        destroyed.onComplete()
        super.onDestroy()
    }
}
