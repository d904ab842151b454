package app.router.extensions

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.coroutine.queue.ObjectStore
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.text.StringCipher
import com.alibaba.android.arouter.facade.Postcard
import com.d.wa.StringDecoder

/**
 * Extension functions للتنقل عبر الراوتر
 */

/**
 * Helper extension لتجميع الـ extras بطريقة واضحة.
 */
fun Postcard.applyExtras(block: (Bundle) -> Unit): Postcard {
    block(extras)
    return this
}


/**
 * جلب الكائن المخزن مع إبقائه في المخزن
 * Usage: store.getStored<MyData>(key)
 */
@Suppress("UNCHECKED_CAST")
fun <T> ObjectStore.getStored(key: Any): T {
    val store = ObjectStore.getLazyInstance()
    val value = store.pop(key)
    // إعادة القيمة إلى المخزن بعد سحبها
    if (value != null) {
        store.put(key, value)
    }
    return value as T
}

/**
 * الحصول على الكائن وإزالته
 * Usage: store.popStored<MyData>(key)
 */
inline fun <reified T : Any> ObjectStore.popStored(key: Any): T? {
    return ObjectStore.getLazyInstance().pop(key) as? T
}

/**
 * تنفيذ كتلة على المخزن المشترك
 * Usage: withObjectStore { store -> ... }
 */
fun withObjectStore(block: (ObjectStore) -> Unit) {
    block(ObjectStore.getLazyInstance())
}

/**
 * الحصول على نسخة الراوتر
 */
fun routerInstance(): Router = Router.getInstance()

/**
 * تنقل مع إضافة Fragment
 * Usage: router.navigateWithFragment("path") { fragmentProvider() }
 */
@Deprecated("\u4f7f\u7528[ArouterContext]\u6765\u8df3")
fun Router.navigateWithFragment(
    path: String,
    fragmentProvider: () -> Fragment
) {
    val fragment = fragmentProvider()
    ObjectStore.getLazyInstance().put(StringDecoder.decrypt(byteArrayOf(), 137), fragment)
    Router.getInstance().build(path).navigation()
}

/**
 * الحصول على Fragment من الراوتر
 * Usage: router.getFragment("path")
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Fragment> Router.getFragment(path: String): T? {
    return Router.getInstance().build(path).navigation() as? T
}

/**
 * الحصول على Fragment بعد تهيئة الـ Postcard
 * Usage: router.navigateForResult<MyFragment>("path") { it.withString("key", value) }
 */
inline fun <reified T : Fragment> Router.navigateForResult(
    path: String,
    configure: (Postcard) -> Unit
): T? {
    val postcard = Router.getInstance().build(path)
    configure(postcard)
    return postcard.navigation() as? T
}


/**
 * جلب Fragment من مساره ثم التنقل إلى الوجهة
 * Usage: router.showFragmentAndNavigate("destination_path", "fragment_path")
 */
@Deprecated("\u4f7f\u7528[ArouterContext]\u6765\u8df3")
fun Router.showFragmentAndNavigate(
    destinationPath: String,
    fragmentPath: String
) {
    val fragment = Router.getInstance().getFragment<Fragment>(fragmentPath) ?: return
    ObjectStore.getLazyInstance().put(StringDecoder.decrypt(byteArrayOf(), 245), fragment)
    Router.getInstance().build(destinationPath).navigation()
}

/**
 * جلب Fragment من مساره ثم التنقل إلى الوجهة داخل ArouterContext.
 */
fun RouterContext.showFragmentAndNavigate(
    destinationPath: String,
    fragmentPath: String
) {
    val fragment = Router.getInstance().getFragment<Fragment>(fragmentPath) ?: return
    ObjectStore.getLazyInstance().put(StringDecoder.decrypt(byteArrayOf(), 145), fragment)
    this.router.build(destinationPath).navigation(this.baseContext)
}

/**
 * Extension function من Fragment
 * Usage: fragment.asRouterContext().navigateWithFragment(path) { fragment }
 */
fun Fragment.asRouterContext(): RouterContext = RouterContext(requireActivity())

/**
 * Extension function من Context
 * Usage: context.asRouterContext().navigateWithFragment(path) { fragment }
 */
fun Context.asRouterContext(): RouterContext = RouterContext(this)

/**
 * تنقل مع إضافة Fragment داخل ArouterContext.
 * Usage: routerContext.navigateWithFragment("path") { fragment }
 */
fun RouterContext.navigateWithFragment(
    path: String,
    fragmentProvider: () -> Fragment
) {
    val fragment = fragmentProvider()
    ObjectStore.getLazyInstance().put(StringCipher.decode(byteArrayOf(), 198), fragment)
    this.router.build(path).navigation(this.baseContext)
}
