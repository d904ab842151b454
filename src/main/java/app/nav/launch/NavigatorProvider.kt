package app.nav.launch

import app.router.core.api.launcher.Router
import com.crypto.text.StringDecoder

internal object NavigatorProvider : () -> EventTriggerManager? {

    override fun invoke(): EventTriggerManager? {
        return Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 68))
            .navigation() as? EventTriggerManager
    }
}
