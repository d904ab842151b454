/*
 * Top-level helpers that open ARouter routes carrying one string extra. The six wrapper functions
 * decode a fixed route path with StringDecoder or TextDecoder, then pass it to one of two
 * builders. navigateWithString builds the route and navigates at once.
 * navigateWithStringAndCallback hands the built Postcard to the caller's lambda first, then
 * navigates.
 */
package app.startup

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.support.utils.text.crypto.TextDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.d.wa.StringDecoder

/**
 * 用于简化 Router 导航的顶层函数
 */

// 导航到固定页面，并传入字符串参数
fun navigateTo(context: Context, value: String) {
    // The path is decoded on every call, not cached.
    val decryptedPath = StringDecoder.decode(byteArrayOf(), 162)
    navigateWithString(context, decryptedPath, value)
}

// 带参数的导航
fun navigateWithParam(context: Context, value: String) {
    val paramValue = StringDecoder.decode(byteArrayOf(), 59)
    navigateWithString(context, paramValue, value)
}

// 带附加参数的导航
fun navigateWithExtra(context: Context, value: String) {
    val extraValue = TextDecoder.decode(byteArrayOf(), 180)
    navigateWithString(context, extraValue, value)
}

// 带监听的导航
fun navigateWithListener(context: Context, value: String, onArrival: (Postcard) -> Unit) {
    // The three lambda-taking wrappers use the callback builder, so onArrival gets the Postcard
    // before navigation.
    val listenerValue = TextDecoder.decode(byteArrayOf(), 197)
    navigateWithStringAndCallback(context, listenerValue, value, onArrival)
}

// 带动作的导航
fun navigateWithAction(context: Context, value: String, onArrival: (Postcard) -> Unit) {
    val actionValue = StringDecoder.decode(byteArrayOf(), 196)
    navigateWithStringAndCallback(context, actionValue, value, onArrival)
}

// 带回调的导航
fun navigateWithCallback(context: Context, value: String, onArrival: (Postcard) -> Unit) {
    val callbackValue = StringDecoder.decode(byteArrayOf(), 128)
    navigateWithStringAndCallback(context, callbackValue, value, onArrival)
}

// 辅助函数，通过 String 参数导航
fun navigateWithString(context: Context, path: String, value: String) {
    // The extra's key is decoded at call time, and navigation starts with the given context.
    Router.getInstance()
        .build(path)
        .withString(TextDecoder.decode(byteArrayOf(), 40), value)
        .navigation(context)
}

// 辅助函数，通过 String 参数导航并使用回调，回调在导航前执行
fun navigateWithStringAndCallback(context: Context, path: String, value: String, onArrival: (Postcard) -> Unit) {
    val postcard = Router.getInstance()
        .build(path)
        .withString(TextDecoder.decode(byteArrayOf(), 87), value)
    // The lambda runs synchronously before navigation, so changes it makes to the Postcard apply
    // to this navigation.
    onArrival(postcard)
    postcard.navigation(context)
}
