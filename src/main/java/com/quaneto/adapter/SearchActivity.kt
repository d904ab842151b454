/*
 * Full-screen search entry screen that, on start, closes other tracked activities, hides both
 * action bars, makes the status bar transparent and pre-fills the input from an intent extra. It
 * then asks for the keyboard after a short delay. The BindingActivity hooks drive it: getLayoutId
 * and createViewModel set up the binding, initData prepares the view, and initListener wires three
 * exits. The keyboard search action and the submit view turn the text into a URL and open
 * WebViewActivity, finishing only when that works. The back view instead stores the text for the
 * widget, refreshes widgets and finishes.
 */
package com.quaneto.adapter

import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.core.ForegroundTracker
import app.log.LogPrinter
import app.sdk.log.DefaultLogTag as LogTag
import app.ui.EventConsumer
import app.ui.binding2.BindingActivity
import app.common.util.KeyboardUtils
import app.crashreport.SystemBarHelper
import app.base.module.hot.databinding.ActivitySearchBinding
import widget.action.DpSdkBootstrap
import app.widget2.WidgetManager
import app.text.codec.impl.strings.TextDecoder
import com.webapp.browser.WebViewActivity
import com.d.wa.StringDecoder
import com.shjdha.android.R
import com.qq.e.base.IBase
import com.app.widget.WidgetProvider

/**
 * Full-screen search query input entrance.
 */
class SearchActivity : BindingActivity<ActivitySearchBinding, EventConsumer>(), IBase {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 116)
    }

    /**
     * Delivers the keyboard request that initData posts 500 ms after setup.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun createViewModel(): EventConsumer {
        return ViewModelProvider(this).get(EventConsumer::class.java)
    }

    override fun initPresenter() {
    }

    override fun initData(bundle: Bundle?) {
        ForegroundTracker.getInstance().finishOtherActivities(this)
        handler.postDelayed({
            KeyboardUtils.showKeyboardForView(binding.inputEdit)
        }, 500)
        // Hide both action bars.
        actionBar?.hide()
        supportActionBar?.hide()
        SystemBarHelper.makeStatusBarTransparent(window)
        // A missing intent and a missing extra both fall back to an empty query, so the field then
        // starts blank.
        val query: String = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 173)) ?: ""
        LogPrinter.log(LogTag.DEFAULT, TextDecoder.decode(byteArrayOf(), 75), StringDecoder.decode(byteArrayOf(), 114) + query)
        // Pre-fill the search text from the intent extra.
        binding.inputEdit.setText(query)
        // Places the cursor after the pre-filled text: a query of length 5 gives selection 5, and
        // empty or null text gives 0.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
    }

    override fun initListener() {
        // Back view click listener.
        binding.backView.setOnClickListener {
            // Going back saves the typed text for the widget before finishing, rather than
            // submitting it as a search.
            saveInput()
            finish()
        }
        // Action listener of the input search.
        binding.inputEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search action is reported as handled whether or not submission succeeds; on
                // failure the screen stays open so the text can be edited.
                if (submitInput()) {
                    finish()
                }
                true
            } else {
                false
            }
        }
        // Submit to search.
        binding.submitView.setOnClickListener {
            if (submitInput()) {
                finish()
            }
        }
    }

    /**
     * Asks DpSdkBootstrap to build a URL from the typed text. A null or empty result shows a short
     * toast and returns false. Otherwise it passes the query, the URL and the constant 2 to
     * WebViewActivity and returns true. Callers finish only on true.
     */
    private fun submitInput(): Boolean {
        val queryText: String = binding.inputEdit.text.toString()
        val url: String? = DpSdkBootstrap.instance.buildVersionTag(queryText)
        return if (url == null || url.isEmpty()) {
            Toast.makeText(this, TextDecoder.decode(byteArrayOf(), 67), Toast.LENGTH_SHORT).show()
            false
        } else {
            WebViewActivity.startActivity(this, queryText, url, 2)
            true
        }
    }

    /**
     * The key is stored before WidgetManager.update runs, so the refresh can read the new text.
     */
    private fun saveInput() {
        val queryText: String = binding.inputEdit.text.toString()
        WidgetProvider.setKey(queryText)
        WidgetManager.update()
    }

}
