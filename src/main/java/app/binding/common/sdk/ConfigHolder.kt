/*
 * Holds one SdkInfo: trySet succeeds only while nothing is stored, and get throws until then.
 */
package app.binding.common.sdk

import java.util.concurrent.atomic.AtomicReference

object ConfigHolder {
    private val value = AtomicReference<SdkInfo?>()

    fun trySet(sdkInfo: SdkInfo): Boolean = value.compareAndSet(null, sdkInfo)

    fun get(): SdkInfo = value.get()!!
}
