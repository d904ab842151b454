package app.router.extensions

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.Logger2
import app.text.StringCipher

/**
 * ملف مخصص ومنتظم لكل دوال عرض Toast أو الإشعارات السريعة
 * يجمع كل أنواع الـ Context المختلفة (Activity و Fragment) في مكان واحد
 */

/**
 * عرض Toast للمستخدم من Fragment
 * @param fragment الـ Fragment المراد عرض الرسالة فيه
 * @param resId معرف المورد النصي (مثل R.string.name)
 */
fun showFragmentToast(fragment: Fragment, @StringRes resId: Int) {
    val activity = fragment.activity ?: return
    val activityContext = activity.findAppCompatActivity(activity) ?: activity.applicationContext
    Toast.makeText(activityContext, resId, Toast.LENGTH_SHORT).show()
}

/**
 * عرض Toast للمستخدم من أي سياق (Activity أو غيرها)
 * @param context السياق المراد عرض الرسالة فيه
 * @param resId معرف المورد النصي (مثل R.string.name)
 */
fun showContextToast(context: Context, @StringRes resId: Int) {
    val activityContext = context.findAppCompatActivity() ?: context.applicationContext
    Toast.makeText(activityContext, resId, Toast.LENGTH_SHORT).show()
}

/**
 * عرض رسالة نصية ثابتة من سياق
 * @param context السياق المراد عرض الرسالة فيه
 * @param text النص المراد عرضه
 */
fun showContextTextToast(context: Context, text: CharSequence) {
    val activityContext = context.findAppCompatActivity() ?: context.applicationContext
    Toast.makeText(activityContext, text, Toast.LENGTH_SHORT).show()
}

/**
 * عرض رسالة نصية ثابتة من Fragment
 * @param fragment الـ Fragment المراد عرض الرسالة فيه
 * @param text النص المراد عرضه
 */
fun showFragmentTextToast(fragment: Fragment, text: CharSequence) {
    val activity = fragment.activity ?: return
    val activityContext = activity.findAppCompatActivity(activity) ?: activity.applicationContext
    Toast.makeText(activityContext, text, Toast.LENGTH_SHORT).show()
}

/**
 * دالة مساعدة لإيجاد AppCompatActivity من سياق
 * تتعامل مع ContextWrapper المتداخلة
 */
fun Context.findAppCompatActivity(initialContext: Context? = null): AppCompatActivity? {
    var ctx: Context? = initialContext ?: this
    while (ctx !is AppCompatActivity) {
        when (ctx) {
            is Application, is Service -> {
                return null
            }
            is ContextWrapper -> {
                ctx = ctx.baseContext
            }
            else -> {
                Logger2.log("${StringCipher.decode(byteArrayOf(), 234)}${ctx?.javaClass?.simpleName}")
                ctx = null
            }
        }
        if (ctx == null) return null
    }
    return ctx as AppCompatActivity
}
