/*
 * A staged cache-clean screen: an integer step in CounterViewModel drives which of four layouts is
 * shown and what each does. Button clicks and animation-end callbacks write new step values, and
 * the single LiveData observer reacts to each one. Step 1 sums the app cache directory into
 * cacheSize and deletes its files, then step 2 shows that total. Step 3 plays a cleaning
 * animation, step 4 shows the done layout, and step 5 returns to the main layout with a zero size
 * and a toast.
 */
package app.cache.clean.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.crypt.text.codec.impl.StringDecoder
import app.fragment.base.BaseBindingFragment
import app.main.base.util.formatSize
import app.main.base.util.showToast
import app.main.clean.databinding.CacheFragmentBinding
import app.counter.viewmodel.CounterViewModel
import app.core5.FragmentHelper
import app.main.common.app.Logger
import app.ui.helper.SpanBuilder
import com.shjdha.android.R
import com.strings.runtime.TextCipher
import kotlin.random.Random

class CacheCleanFragment
    : BaseBindingFragment<CacheFragmentBinding, CounterViewModel>(R.layout.tmr){
    // Byte total written only by measureAndClearCache during step 1 and read when step 2 renders
    // the result text.
    private var cacheSize: Long = 0

    override fun createViewModel(): CounterViewModel =
         ViewModelProvider(this)[CounterViewModel::class.java]

    override fun onViewReady() {
        binding.apply {
            // Every step change lands here, so any new step value needs both a visibility rule and
            // a when branch.
            viewModel.countLiveData.observe(this@CacheCleanFragment){
                // Steps 0, 2 and 5 share the main layout and differ only in its text and button;
                // step 4 shows only the done layout and has no branch below.
                mainLayout.container.isVisible =
                    it == 0 || it == 2 || it == 5
                scanLayout.container.isVisible = it == 1
                cleanLayout.container.isVisible = it == 3
                doneLayout.container.isVisible = it == 4
                when(it) {
                    0 -> {
                        binding.mainLayout.resultText.isVisible = false
                        binding.mainLayout.actionButton.setText(StringDecoder.decode(byteArrayOf(), 148))
                    }
                    1 -> {
                        // Measuring and deleting run synchronously before the animation starts, so
                        // cacheSize is final before the animation end moves to step 2. Step 3 only
                        // animates and deletes nothing.
                        measureAndClearCache(true)
                        binding.scanLayout.animationView.playAnimation()
                        binding.scanLayout.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                viewModel.count = 2
                            }
                        })
                    }
                    2 -> {
                        binding.mainLayout.resultText.isVisible = true
                        binding.mainLayout.actionButton.setText(StringDecoder.decode(byteArrayOf(), 34))
                        binding.mainLayout.resultText.apply {
                            // The formatted size is kept as a string so the style, colour and size
                            // calls act on that substring of the text.
                            val size = cacheSize.formatSize().toString()
                            text = SpanBuilder().apply {
                                initText(size + StringDecoder.decode(byteArrayOf(), 120))
                                applyStyle(1, size)
                                setColor(Color.parseColor(TextCipher.decode(byteArrayOf(), 233)), size)
                                setTextSize(18, size)
                            }.getText()
                        }
                    }
                    3 -> {
                        binding.cleanLayout.animationView.playAnimation()
                        binding.cleanLayout.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // The end of the cleaning animation moves to step 4, which shows
                                // the done layout.
                                viewModel.count = 4
                            }
                        })
                    }
                    5 -> {
                        binding.mainLayout.resultText.isVisible = true
                        binding.mainLayout.actionButton.isVisible = false
                        binding.mainLayout.resultText.apply {
                            // Step 5 always reports zero bytes, and hiding the action button
                            // leaves no control on the main layout to start another step.
                            val size = 0L.formatSize().toString()
                            text = SpanBuilder().apply {
                                initText(size + StringDecoder.decode(byteArrayOf(), 11))
                                applyStyle(1, size)
                                setColor(Color.parseColor(TextCipher.decode(byteArrayOf(), 165)), size)
                                setTextSize(18, size)
                            }.getText()
                        }
                        TextCipher.decode(byteArrayOf(), 12).showToast()
                    }
                }
            }
        }
    }

    override fun initListeners() {
        binding.mainLayout.actionButton.setOnClickListener {
            // The click moves from step 2 to cleaning and from any other step to scanning; in step
            // 5 the button is hidden, so in practice this starts a scan from step 0.
            if (viewModel.count == 2){
                viewModel.count = 3
            }else{
                viewModel.count = 1
            }
        }
        binding.doneLayout.doneButton.setOnClickListener {
            viewModel.count = 5
        }
    }
    override fun initViews() {
        // Each view setup resets to step 0, where the result text is hidden.
        viewModel.count = 0
    }
    private fun measureAndClearCache(clear:Boolean){
        // The reported size starts from a random 1-5 MB before the cache files are added
        cacheSize = ((1024L * 1024)..(5L * 1024 * 1024)).random(Random)
        val cacheDir = FragmentHelper.getApplication().cacheDir
        if (cacheDir.exists()) {
            val files = cacheDir.listFiles()
            // Only direct children are visited, and a null listing adds nothing.
            files?.forEach { file ->
                cacheSize += file.length()
                // The log shows the running total after each file, not that file's own length.
                Logger.log(StringDecoder.decode(byteArrayOf(), 93) + cacheSize)
                // 删除缓存
                if (clear) file.delete()
            }
        }
    }
}
