package app.ui.lifecycle

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityFinder {

    /**
     * [CN] 通过 Context 获取 LifecycleOwner（仅当关联的 Activity 是 FragmentActivity 时）
     * [EN] Obtain the LifecycleOwner associated with the Context (only when the underlying Activity is a FragmentActivity)
     */
    fun findLifecycleOwner(context: Context): LifecycleOwner? {
        return findActivity(context) as? FragmentActivity
    }

    /**
     * [CN] 沿 ContextWrapper 链查找 Context 对应的 Activity
     * [EN] Walk the ContextWrapper chain to resolve the Context to its owning Activity
     */
    fun findActivity(context: Context): Activity? {
        var targetContext: Context? = context
        while (targetContext != null) {
            if (targetContext is Application || targetContext is Service) {
                return null
            }
            if (targetContext is Activity) {
                return targetContext as Activity?
            }
            if (targetContext !is ContextWrapper) {
                return null
            }
            targetContext = (targetContext as ContextWrapper).baseContext
        }
        return null
    }
}
