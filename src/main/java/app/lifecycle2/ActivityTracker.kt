package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.BuildFlags
import app.crypt.StringDecoder
import app.log.Logger2
import com.d.wa.TextDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

/**
 * Activity 生命周期跟踪器 - 负责关闭Activity和前后台切换检测
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    // 前后台状态管理
    private var startedCount = 0
    private var inBackground = false

    // Activity名称映射 - 使用WeakHashMap自动清理已销毁的Activity
    private val activityNames = WeakHashMap<Activity, String>(16)

    // 调试模式 - 惰性初始化
    private val debugLazy: Lazy<Boolean> = lazy { BuildFlags.isDebug() }

    // 启用标志 - 使用volatile确保线程间可见
    @Volatile
    private var enabled = true

    /**
     * 设置启用标志
     * @param enable true启用，false禁用
     */
    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    /**
     * 获取启用标志
     * @return true已启用，false已禁用
     */
    fun isEnabled(): Boolean = enabled

    /**
     * 获取调试模式状态
     * @return true调试模式，false发布模式
     */
    fun isDebug(): Boolean = debugLazy.value

    /**
     * 获取是否在后台
     * @return true在后台，false在前台
     */
    fun isInBackground(): Boolean = inBackground

    /**
     * 设置前后台状态
     * @param background true表示在后台，false表示在前台
     */
    fun setInBackground(background: Boolean) {
        inBackground = background
    }


    /**
     * 取消注册Activity生命周期回调
     * @param context Application实例
     */
    fun unregister(context: Application) {
        context.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * 注册Activity生命周期回调（先取消注册，避免重复注册）
     * @param context Application实例
     */
    fun register(context: Application) {
        context.unregisterActivityLifecycleCallbacks(this)
        context.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Called when an activity is created.
     * 当Activity被创建时调用
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 记录Activity名称
        activityNames[activity] = activity.javaClass.simpleName
    }

    /**
     * Called when an activity is destroyed.
     * 当Activity被销毁时调用
     */
    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    /**
     * Called when an activity is paused.
     * 当Activity暂停时调用
     */
    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Called when an activity is resumed.
     * 当Activity恢复时调用
     */
    override fun onActivityResumed(activity: Activity) {
        // 检测是否由后台返回前台
        if (inBackground) {
            inBackground = false
        }
    }

    /**
     * Called when an activity is started.
     * 当Activity启动时调用
     */
    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    /**
     * Called when an activity is stopped.
     * 当Activity停止时调用
     */
    override fun onActivityStopped(activity: Activity) {
        startedCount--
        // 当所有Activity都停止时，标记进入后台
        if (!inBackground && startedCount == 0) {
            inBackground = true
            onEnterBackground()
        }
    }

    /**
     * Called when an activity saves its instance state.
     * 当Activity保存实例状态时调用(空实现)
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * 关闭已记录的Activity
     * @param force 为true时关闭所有Activity，否则只关闭shouldClose判断需要关闭的
     */
    fun finishAllActivities(force: Boolean = false) {
        val allActivities = activityNames.keys
        Logger2.getLogger(TextDecoder.decode(byteArrayOf(), 15))
            .info(TextDecoder.decode(byteArrayOf(), 148) + allActivities.size)

        if (allActivities.isEmpty()) {
            return
        }

        allActivities.toList().forEach { activity ->
            val shouldClose = if (force) {
                true
            } else {
                shouldClose(activity)
            }
            if (shouldClose) {
                Logger2.getLogger(StringDecoder.decrypt2(byteArrayOf(), 32))
                    .debug(StringDecoder.decrypt2(byteArrayOf(), 201) + activity.javaClass.name)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }

        if (BuildFlags.isEnabled()) {
            Logger2.getLogger(TextDecoder.decode(byteArrayOf(), 126))
                .info(StringDecoder.decrypt2(byteArrayOf(), 145))
            try {
                // 等待500ms
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                // ignore
            }
        }
    }

    /**
     * 判断是否应该关闭这个Activity
     *
     * 规则：
     * - 实现了IBase的Activity：只有同时实现IOutApp时才关闭
     * - 其他Activity：关闭
     *
     * @param activity 要判断的Activity
     * @return true表示需要关闭，false表示不关闭
     */
    private fun shouldClose(activity: Activity): Boolean {
        if (activity is IBase) return activity is IOutApp
        return true
    }

    /**
     * 应用进入后台
     */
    private fun onEnterBackground() {
    }

    companion object {

        private val instanceLazy: Lazy<ActivityTracker> = lazy { ActivityTracker() }

        @JvmStatic
        val instance: ActivityTracker by instanceLazy

        @JvmField
        val TAG = StringDecoder.decrypt2(byteArrayOf(), 249)


    }



}
