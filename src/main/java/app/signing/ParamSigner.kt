/*
 * Builds request parameter lists and signs them. Callers start from buildBaseParams or
 * buildEmptyParams and pass the mutable list to one sign method. Each sign method sorts the list
 * by key in place, joins the non-empty pairs and appends a separator and the configured appKey. It
 * then takes the MD5 hex of the UTF-8 bytes. sign returns that hex, while the other two add the
 * digest to the caller's list and return the base64url of the list joined again.
 */
package app.signing

import app.binding.common.sdk.SdkInfo
import app.bootstrap.AppSdk
import app.guard.strings.codec.impl.StringCodec
import com.d.wa.StringDecoder
import okio.ByteString.Companion.encodeUtf8

/**
 * 参数签名：排序 → 拼接 → 拼上 appKey 算 md5 → base64url 编码
 */
object ParamSigner {

    /**
     * Orders pairs by key with String.compareTo, which compares UTF-16 code units, so "Z" sorts
     * before "a". Null entries go after all others, and pairs with equal keys keep their insertion
     * order because sortWith is stable.
     */
    private val KEY_COMPARATOR = Comparator<Pair<String, String>?> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    /**
     * Drops any pair whose key or value is empty, so such pairs appear neither in the signed text
     * nor in the encoded output.
     */
    private fun joinParams(params: List<Pair<String, String>>): String =
        params
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(StringDecoder.decrypt2(byteArrayOf(), 52)) { (k, v) -> "$k=$v" }

    /** 简单签名（无 base64，直接返回 hex md5） */
    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorting here changes the caller's list, and it makes the digest the same whatever order
        // the pairs were added in.
        params.sortWith(KEY_COMPARATOR)
        val cfg = AppSdk.getSdkConfig()
        val ordered = joinParams(params)
        val text = "$ordered${StringDecoder.decrypt2(byteArrayOf(), 247)}${cfg.appKey}"
        return text.encodeUtf8().md5().hex()
    }

    /** 加签 + base64url 编码（模式 1） */
    fun signBase64(params: MutableList<Pair<String, String>>): String {
        params.sortWith(KEY_COMPARATOR)
        val cfg = AppSdk.getSdkConfig()
        val ordered = joinParams(params)
        val signText = "$ordered${StringCodec.decode(byteArrayOf(), 243)}${cfg.appKey}"
        val md5 = signText.encodeUtf8().md5().hex()
        // The digest pair is added after sorting, so it ends up last in the joined output rather
        // than in key order.
        params.add(StringDecoder.decrypt2(byteArrayOf(), 124) to md5)
        return joinParams(params).encodeUtf8().base64Url()
    }

    /** 加签 + base64url 编码（模式 2） */
    fun signWithFlag(useFlag1: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(KEY_COMPARATOR)
        val cfg = AppSdk.getSdkConfig()
        val ordered = joinParams(params)
        val signText = "$ordered${StringCodec.decode(byteArrayOf(), 63)}${cfg.appKey}"
        val md5 = signText.encodeUtf8().md5().hex()
        params.add(StringCodec.decode(byteArrayOf(), 170) to md5)
        // This flag pair is added after the digest pair, so both come after the sorted parameters
        // and neither is part of the signed text.
        params.add(StringCodec.decode(byteArrayOf(), 121) to (if (useFlag1) StringDecoder.decrypt2(byteArrayOf(), 193) else StringCodec.decode(byteArrayOf(), 245)))
        return joinParams(params).encodeUtf8().base64Url()
    }

    /** 公共基础参数 */
    fun buildBaseParams(): MutableList<Pair<String, String>> {
        val config = AppSdk.getSdkConfig()
        // The timestamp is taken on each call, so lists built in different milliseconds produce
        // different signatures.
        return arrayListOf(
            StringCodec.decode(byteArrayOf(), 14) to config.packageName,
            StringDecoder.decrypt2(byteArrayOf(), 108) to config.secret(),
            StringDecoder.decrypt2(byteArrayOf(), 27) to config.appId,
            StringDecoder.decrypt2(byteArrayOf(), 95) to config.userId,
            StringCodec.decode(byteArrayOf(), 153) to StringCodec.decode(byteArrayOf(), 164),
            StringCodec.decode(byteArrayOf(), 131) to System.currentTimeMillis().toString(),
            StringDecoder.decrypt2(byteArrayOf(), 172) to config.channel,
            StringCodec.decode(byteArrayOf(), 186) to config.deviceId,
            StringCodec.decode(byteArrayOf(), 115) to config.oaid,
            StringCodec.decode(byteArrayOf(), 162) to SdkInfo.SdkHelper.accessToken(config),
            StringDecoder.decrypt2(byteArrayOf(), 178) to config.updateUrl(),
        )
    }

    /** 空参数列表 */
    fun buildEmptyParams(): MutableList<Pair<String, String>> {
        AppSdk.getSdkConfig()
        return arrayListOf()
    }

}
