/*
 * Receives ad lifecycle callbacks from AdManager and turns each one into log output. For status
 * events on qualifying placements, it also registers a slot with TaskManager. onAdStatusChanged
 * combines a one-line description of the request, a name for the event code and, for open events
 * only, a block of payload fields, then logs them under AdConfig.TAG. Open results and clicks
 * reuse describeRequest for their log lines. One shared instance is created lazily through
 * getInstance.
 */
package app.ad.view2

import ad.bridge.AdManager
import ad.bridge.EventType as AdOpenResult
import ad.bridge.AdRequest
import ad.bridge.Payload
import app.ad.config.AdConfig
import app.analytics.TaskManager
import app.core2.ValueSupplier
import app.crypt.StringDecoder
import app.log.LogPrinter
import app.media.request.model.KeyedSlot
import app.media.request.model.NamedValue
import app.sdk.logger.LoggerProxy
import com.d.wa.TextDecoder
import java.util.Locale

class HttpLogger : AdManager.AdParamCallback {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 172)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * produce a single instance.
         */
        private val instanceLazy = lazy { HttpLogger() }
        fun getInstance(): HttpLogger = instanceLazy.value
    }
    private fun describeRequest(request: AdRequest?): String {
        // A null request yields a fixed placeholder instead of throwing, so every callback can log
        // even without a request.
        if (request == null) return TextDecoder.decode(byteArrayOf(), 189)
        return buildString {
            append(StringDecoder.decode(byteArrayOf(), 171)).append(request.getAdId()).append(TextDecoder.decode(byteArrayOf(), 117)).append(request.getType())
            // Content is lowercased with the device's default locale, and null content appends
            // nothing, so the label still precedes an empty value.
            append(TextDecoder.decode(byteArrayOf(), 196)).append(request.getPlacement()).append(TextDecoder.decode(byteArrayOf(), 254)).append(request.getContent()?.lowercase(Locale.getDefault()) ?: "")
            append(TextDecoder.decode(byteArrayOf(), 99)).append(request.getGroupId()).append(StringDecoder.decode(byteArrayOf(), 88)).append(request.getUseCount())
        }
    }
    private fun eventName(event: Int): String {
        // Unknown codes map to an empty name, so an unrecognised code such as 99 still logs as
        // "[99]". A known code logs as its name followed by the bracketed number.
        val name = when (event) {
            AdRequest.TYPE_REQUEST -> StringDecoder.decode(byteArrayOf(), 165)
            AdRequest.TYPE_OPEN -> TextDecoder.decode(byteArrayOf(), 160)
            AdRequest.TYPE_STATUS -> StringDecoder.decode(byteArrayOf(), 220)
            AdRequest.TYPE_RESULT -> TextDecoder.decode(byteArrayOf(), 41)
            AdRequest.TYPE_DETAIL -> TextDecoder.decode(byteArrayOf(), 206)
            AdRequest.TYPE_VERBOSE -> TextDecoder.decode(byteArrayOf(), 4)
            AdRequest.TYPE_CLOSE -> TextDecoder.decode(byteArrayOf(), 205)
            AdRequest.TYPE_OTHER -> TextDecoder.decode(byteArrayOf(), 35)
            else -> ""
        }
        return "$name[$event]"
    }
    private fun logRequestDetails(request: AdRequest?, event: Int) {
        // Params and extras are sent to LoggerProxy only for TYPE_DETAIL events with a non-null
        // request. Other events log nothing extra here.
        if (request != null && AdRequest.TYPE_DETAIL == event) {
            LoggerProxy.getInstance().logRequest(StringDecoder.decode(byteArrayOf(), 182) + request.getName() + TextDecoder.decode(byteArrayOf(), 144), request.getParams())
            LoggerProxy.getInstance().logRequest(StringDecoder.decode(byteArrayOf(), 202) + request.getName() + StringDecoder.decode(byteArrayOf(), 55), request.getExtras())
        }
    }
    private fun formatUrlParts(request: AdRequest?, event: Int): String {
        if (event != AdRequest.TYPE_OPEN) return ""
        // An empty string comes back unless the event is TYPE_OPEN and the request carries a
        // payload.
        val cfg = request?.getPayload() ?: return ""
        return buildString {
            append(StringDecoder.decode(byteArrayOf(), 155))
            // Each field, including its surrounding text, is appended only when non-null and
            // non-empty, while the opening and closing parts are always written.
            if (!cfg.userName.isNullOrEmpty()) {
                append(StringDecoder.decode(byteArrayOf(), 59)).append(cfg.userName).append(StringDecoder.decode(byteArrayOf(), 66))
            }
            if (!cfg.deviceModel.isNullOrEmpty()) {
                append(StringDecoder.decode(byteArrayOf(), 214)).append(cfg.deviceModel).append(StringDecoder.decode(byteArrayOf(), 211))
            }
            if (!cfg.osVersion.isNullOrEmpty()) {
                append(StringDecoder.decode(byteArrayOf(), 163)).append(cfg.osVersion).append(TextDecoder.decode(byteArrayOf(), 35))
            }
            if (!cfg.packageName.isNullOrEmpty()) {
                append(StringDecoder.decode(byteArrayOf(), 236)).append(cfg.packageName)
            }
            append(StringDecoder.decode(byteArrayOf(), 24))
        }
    }
    override fun onAdStatusChanged(request: AdRequest?, event: Int) {
        val requestStr = describeRequest(request)
        val eventName = eventName(event)
        val urlParts = formatUrlParts(request, event)
        // The summary line is logged for every event before any filtering below, including events
        // with a null request.
        LogPrinter.log(AdConfig.TAG, StringDecoder.decode(byteArrayOf(), 69), TextDecoder.decode(byteArrayOf(), 149) + requestStr + " " + eventName + " " + urlParts)
        logRequestDetails(request, event)
        val adId: String? = request?.getAdId()
        val placement: String? = request?.getPlacement()
        val adType: String? = request?.getType()
        // Only status events whose request has a non-null id, placement and type go on to register
        // a slot. Every other combination stops here.
        if (event != AdRequest.TYPE_STATUS || request == null || adId == null || placement == null || adType == null) return
        // The placement must also pass TaskManager's suffix check, or no slot is added.
        if (!TaskManager.getInstance().endsWithSuffix(placement)) return
        val slotIndex = request.getGroupId()
        val sortIndex = request.getUseCount()
        val slot = KeyedSlot(slotIndex, NamedValue(adId, adType, placement))
        slot.index = sortIndex
        // The supplier keeps the live request and reads its status on each call. It reports true
        // once the status reaches STATUS_CLOSED or higher.
        slot.slot = ValueSupplier {
            request.getStatus() >= AdRequest.STATUS_CLOSED
        }
        TaskManager.getInstance().addItem(slot)
    }
    /**
     * Native ad loads are accepted but produce neither a log line nor a slot.
     */
    override fun onNativeAdLoaded(request: AdRequest?) {
    }
    override fun onAdOpenResult(
        request: AdRequest?,
        result: AdOpenResult,
        payload: Payload?
    ) {
        // A detectNetworkType result logs only the request description. Any other result also
        // appends the payload JSON, which reads "null" when the payload is absent.
        if (result == AdOpenResult.detectNetworkType) {
            LogPrinter.log(AdConfig.TAG, StringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 220) + describeRequest(request))
        } else {
            LogPrinter.log(AdConfig.TAG, TextDecoder.decode(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 47) + describeRequest(request) + TextDecoder.decode(byteArrayOf(), 36) + payload?.toJson())
        }
    }
    /**
     * Clicks are logged with the request description only, and a null request gets the same
     * placeholder.
     */
    override fun onAdClicked(request: AdRequest?) {
        LogPrinter.log(AdConfig.TAG, TextDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 49) + describeRequest(request))
    }
}
