/*
 * Shows a page under a toolbar. It reads a title, URL and referrer from its arguments, puts the
 * title on the toolbar and embeds a router-provided content fragment that receives the URL and
 * referrer. Toolbar navigation goes back through the host activity.
 */
package app.nav.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.crypt.core.base.text.TextDecoder
import app.lifecycle.startup.BaseBindingFragment
import app.lifecycle.startup.BaseFragmentActivity
import app.lifecycle.startup.BaseViewFragment
import app.ui.binding.container.ContainerBinding
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.crypto.text.StringDecoder

class WebPageFragment : BaseBindingFragment<ContainerBinding>() {
    /**
     * These public Java fields stay empty until onActivityCreated fills them from the arguments.
     */
    @JvmField
    var title: String = ""
    @JvmField
    var url: String = ""
    @JvmField
    var referrer: String = ""

    /**
     * Does nothing when the host is not a BaseFragmentActivity.
     */
    private fun handleNavigationClick(view: View) {
        val host = activity as? BaseFragmentActivity
        host?.navigateUp()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContainerBinding {
        return ContainerBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing key gives the "" default, but with no arguments Bundle the null result becomes
        // the text "null" through toString.
        title = arguments?.getString(TextDecoder.decode(byteArrayOf(), 233), "").toString()
        url = arguments?.getString(TextDecoder.decode(byteArrayOf(), 232), "").toString()
        referrer = arguments?.getString(TextDecoder.decode(byteArrayOf(), 175), "").toString()

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            handleNavigationClick(it)
        }

        // The page content is a fragment resolved through the router
        val fragment = Router.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 145))
            .withString(TextDecoder.decode(byteArrayOf(), 38), url)
            .withString(StringDecoder.decode(byteArrayOf(), 91), referrer)
            .navigation() as BaseViewFragment

        // The hard cast above throws if the router returns anything but a BaseViewFragment; here
        // that fragment is placed in the container view under a fixed tag.
        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, StringDecoder.decode(byteArrayOf(), 112))
            .commit()
    }
}
