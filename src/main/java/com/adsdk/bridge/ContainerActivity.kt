/*
 * Hosts two router-resolved fragments in one activity, driven by a navigation request taken from a
 * shared store. onCreate reads the request from AdJsonFetcher's lazy instance and finishes the
 * activity if it cannot be used. A valid request configures this activity and is then stored again
 * under a second key for the fragments to read. Both fragments are then resolved through ARouter
 * and placed into their own containers, while activity results are forwarded to WebViewModel.
 */
package com.adsdk.bridge

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.lifecycle.startup.BaseFragmentActivity
import app.lifecycle.startup.BaseViewFragment
import com.core.base.common.arch.store.AdJsonFetcher
import com.decoder.text.StringDecoder
import app.nav.launch.RouteNavigator
import app.nav.launch.WebViewModel
import com.shjdha.android.R

class ContainerActivity : BaseFragmentActivity() {

    @JvmField var showBadge: Boolean = false

    private val firstContainerId: Int = R.id.q9p
    private val secondContainerId: Int = R.id.ies

    @JvmField var title: String = ""
    @JvmField var subtitle: String = ""
    @JvmField var summary: String = ""

    @JvmField var path: String = StringDecoder.decode(byteArrayOf(), 247)
    /**
     * The ViewModel is created on first access through NewInstanceFactory, so WebViewModel needs a
     * no-argument constructor, and it is scoped to this activity.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
        WebViewModel::class.java) }
    private val viewModel: WebViewModel get() = viewModelLazy.value

    /**
     * replace drops any fragment already in the container, and commit schedules the transaction
     * rather than running it at once.
     */
    private fun showFragment(fragment: BaseViewFragment, containerId: Int) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            commit()
        }
    }

    override fun setupLayout() {
        setContentView(R.layout.ift)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, and then the same arguments go to the
        // ViewModel.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // Touch the shared store before reading from it
        AdJsonFetcher.getLazyInstance()
        val navParams = AdJsonFetcher.getLazyInstance().get(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 237))
        // The safe cast gives null both when the key holds nothing and when it holds another type,
        // so both cases reach finish().
        val navRequest = navParams as? RouteNavigator.NavRequest
        if (navRequest == null) {
            // Invalid or missing nav params; finish activity
            finish()
            return
        }

        // The request is applied before any fragment exists, so the activity is configured before
        // they attach.
        navRequest.applyTo(this)

        // Hand the request back to the store for the hosted fragments
        AdJsonFetcher.getLazyInstance().put(StringDecoder.decode(byteArrayOf(), 40), navRequest)

        // Resolve both fragments through the router
        val firstFragment = (
            ARouter.getInstance()
                .build(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 57))
                .navigation()
                ?: throw NullPointerException(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 25))
        ) as BaseViewFragment

        val secondFragment = (
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 128))
                .navigation()
                ?: throw NullPointerException(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 63))
        ) as BaseViewFragment

        // Each fragment goes into its own container, so the second transaction does not replace
        // the first.
        showFragment(firstFragment, firstContainerId)
        showFragment(secondFragment, secondContainerId)
    }

}
