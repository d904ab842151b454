/*
 * Hosts a WebView screen that loads a URL from its launch extras and shows the page title, a
 * loading progress bar and a banner. It finishes at once when no URL arrives. Callers launch it
 * through the companion startActivity, which keeps an optional listener in a companion field
 * shared by every instance; onDestroy calls that listener with true and then clears it. initData
 * reads the extras and sets up and binds the WebView through BrowserViewModel before loading the
 * page, while initPresenter copies the view model's LiveData into the views.
 */
package com.webapp.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.guard.strings.codec.impl.TextDecoder
import app.nav.fragments.SettingsStore
import app.hotnews.model.SdkConfig
import app.sdk.log.DefaultLogTag
import app.ui.binding2.BindingActivity
import app.core2.ItemState
import app.core2.ValueConsumer
import app.crashreport.SystemBarHelper
import app.web.browser.BrowserViewModel
import app.lib.feature.main.databinding.AdHost
import app.widget2.WidgetManager
import com.shjdha.android.R
import com.d.wa.StringDecoder
import com.app.widget.WidgetProvider

class WebViewActivity : BindingActivity<AdHost, BrowserViewModel>() {

    private var title = ""
    private var url = ""
    /**
     * Holds one of the MODE_* values and falls back to MODE_DEFAULT when the launch intent has no
     * mode extra.
     */
    private var mode = 0

    /**
     * Walks back through the WebView's history first and closes the screen only when there is no
     * earlier page.
     */
    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    companion object {
        @JvmField
        val EXTRA_TITLE: String = TextDecoder.decode(byteArrayOf(), 154)
        @JvmField
        val EXTRA_URL: String = StringDecoder.decode(byteArrayOf(), 131)
        @JvmField
        val EXTRA_MODE: String = TextDecoder.decode(byteArrayOf(), 240)
        @JvmField
        val EXTRA_SOURCE: String = StringDecoder.decode(byteArrayOf(), 35)
        const val MODE_DEFAULT = 0
        const val MODE_ALT = 1
        const val MODE_UPDATE = 2

        /**
         * Lives in the companion, so a second launch before the first screen is destroyed replaces
         * the first listener, and whichever instance is destroyed first gets the newer one and
         * clears it.
         */
        private var finishListener: ValueConsumer<Boolean>? = null

        fun startActivity(context: Context, title: String, url: String, mode: Int, listener: ValueConsumer<Boolean>? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, for example when launching from an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 44), title)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 255), url)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 201), mode)
            finishListener = listener
            context.startActivity(intent)
        }
    }

    override fun initPresenter() {
        // Observe settings changes to update the text zoom
        SettingsStore.getInstance().resultLiveData.observe(this, Observer<ItemState<SdkConfig>> {
            // Ignores the emitted settings value and re-reads the current font level, so every
            // settings emission re-applies the text zoom.
            val fontLevel = FontScaleManager.getInstance().fontLevel
            viewModel.applyTextZoom(binding.webView, fontLevel)
        })

        viewModel.titleData.observe(this, Observer<String> {
            if (it != null) {
                binding.titleView.text = it
            }
        })

        viewModel.loading.observe(this, Observer<Boolean> {
            // The progress bar is shown only while the view model reports loading, and it is
            // removed from the layout otherwise.
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        })

        viewModel.progress.observe(this, Observer<Int> {
            binding.progressBar.progress = it
        })

        viewModel.error.observe(this, Observer<Boolean> {
            if (it) {
                binding.errorInclude.errorContainer.visibility = View.GONE

            } else {
                binding.errorInclude.errorContainer.visibility = View.VISIBLE
            }
        })
    }

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this).get(BrowserViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun initData(savedInstanceState: Bundle?) {
        // Any missing extra becomes an empty string, so a launch without a URL reaches the early
        // finish below.
        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 14)) ?: ""
        url = intent?.getStringExtra(TextDecoder.decode(byteArrayOf(), 202)) ?: ""
        mode = intent?.getIntExtra(TextDecoder.decode(byteArrayOf(), 130), MODE_DEFAULT) ?: MODE_DEFAULT

        DefaultLogTag.debug(
            TextDecoder.decode(byteArrayOf(), 0),
            TextDecoder.decode(byteArrayOf(), 107) + title
                + StringDecoder.decode(byteArrayOf(), 185) + url
                + StringDecoder.decode(byteArrayOf(), 80) + mode
        )
        // Returns before any WebView setup. onDestroy still runs afterwards, so a pending listener
        // is still called.
        if (url.isEmpty()) {
            DefaultLogTag.warn(StringDecoder.decode(byteArrayOf(), 11), TextDecoder.decode(byteArrayOf(), 13))
            finish()
            return
        }
        binding.titleView.text = title

        // In update mode an empty key is passed to WidgetProvider.setKey and widgets are refreshed
        // before the page loads.
        if (mode == MODE_UPDATE) {
            WidgetProvider.setKey("")
            WidgetManager.update()
        }

        // Delegate web settings to ViewModel
        viewModel.configureSettings(binding.webView)

        // Bind the WebView to the ViewModel
        viewModel.bindWebView(binding.webView)

        // Runs after configureSettings and bindWebView so the settings and binding are in place
        // when the first URL is requested.
        viewModel.loadUrl(binding.webView, url)
        viewModel.showBanner(this, binding.bannerContainer)
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        // Detaches the WebView from its parent before destroy() so the destroyed view is no longer
        // attached to the layout.
        if (binding.webView.parent is ViewGroup){
            (binding.webView.parent as ViewGroup).removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        // Called after super.onDestroy and then cleared, so each stored listener fires at most
        // once.
        finishListener?.accept(true)
        finishListener = null
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun initListener() {
        SystemBarHelper.makeStatusBarTransparent(window)
        // Dark status bar icons over a layout drawn behind the status bar (Android 6.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.let { decorView ->
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        binding.errorInclude.errorContainer.visibility = View.GONE
        binding.backButton.setOnClickListener {
            goBackOrFinish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.errorInclude.errorContainer.setOnClickListener {
            // Retrying reloads the view model's current URL and falls back to the launch URL when
            // that is null.
            viewModel.loadUrl(binding.webView, viewModel.currentUrl ?: url)
        }
    }
}
