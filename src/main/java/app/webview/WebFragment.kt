/*
 * Shows a web page whose address arrives as a WebUrl object stored in ThreadCache under a decoded
 * key. initViews reads that entry and copies its url into this fragment through applyTo and
 * setUrl. It then has WebViewModel configure the WebView in binding.tag and only after that loads
 * url. Before applyTo runs, url still holds its initial value.
 */
package app.webview

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.base.BaseBindingFragment
import app.crypt.text.codec.core.StringCipher
import com.d.wa.StringDecoder
import com.shjdha.android.R
import app.binding.ui.databinding.WebPageBinding
import ui.spans.cache.ThreadCache

class WebFragment : BaseBindingFragment<WebPageBinding, WebViewModel>(R.layout.b1f) {

    companion object {
        init {
            StringCipher.decrypt2(byteArrayOf(), 143)
        }
    }

    private var url: String = ""

    fun setUrl(url: String) {
        this.url = url
    }

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this, WebViewModel.Factory())
                .get(WebViewModel::class.java)
    }

    override fun initViews() {
        val cache = ThreadCache.obtain().get(StringDecoder.decode(byteArrayOf(), 29))
        val urlObj = when (cache) {
            is WebUrl -> cache
            else -> null
        }
        // A missing entry or one of another type closes the whole host activity instead of showing
        // a page.
        if (urlObj == null) {
            requireActivity().finish()
            return
        }

        urlObj.applyTo(this)
        viewModel.configure(binding.tag)
        binding.tag.loadUrl(url)
    }

    private val viewCache22 = mutableMapOf<Int, View>()
    override fun clearViewCache() {
        viewCache22.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    /**
     * Only successful lookups are stored, and onDestroyView clears the map so views from a
     * destroyed hierarchy are never returned.
     */
    override fun findViewCached(id: Int): View? {
        return viewCache22[id] ?: view?.findViewById<View>(id)?.also {
            viewCache22[id] = it
        }
    }
}
