/*
 * Acts as the lazy initializer for DownloadHandler: asks the router for the object at a fixed path
 * and returns it as a ScriptLoader, or null when it is not one.
 */
package app.nav.launch

import com.alibaba.android.arouter.launcher.ARouter as Router
import com.crypto.text.StringDecoder
import app.nav.launch.ScriptLoader as EventTriggerManager

internal object NavigatorProvider : () -> EventTriggerManager? {

    override fun invoke(): EventTriggerManager? {
        return Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 68))
            .navigation() as? EventTriggerManager
    }
}
