/*
 * Supplies a FlowConfig with a fixed 5000 value, a false flag and a flow built from the app
 * starter's ready-state LiveData.
 */
package app.permission.flow

import androidx.lifecycle.asFlow
import app.init.AppStarter
import com.d.wa.StringDecoder

internal object DefaultStateProvider : () -> FlowConfig {
    override fun invoke(): FlowConfig = FlowConfig(
        StringDecoder.decode(byteArrayOf(), 29),
        5000,
        false,
        AppStarter.getLazyInstance().observeReadyState().asFlow()
    )
}
