/*
 * Runs an app's startup as a fixed sequence and relays later lifecycle calls to the plugin
 * manager. initialize registers an activity tracker and builds the dependency component with a
 * foreground provider over that tracker. It then runs the subclass hooks onExtraInit, onAfterInit
 * and onStartupWork in that order, initializes plugins last, and times and logs each step.
 * prepareRuntime installs a global RxJava error handler, sends the start dispatch to plugins, and
 * calls onCheckFailed for the case its process check rules out. startTask, pause and release each
 * forward a single dispatch to PluginManager2 for the application returned by
 * getContextApplication.
 */
package app.lifecycle.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.di.AppComponent
import app.di.AppModule
import app.di.ComponentFactory
import app.packages.AdConfigManager as ProcessInfo
import app.plugin.lifecycle.PluginManager2
import app.strings.StringCipher
import app.util.log.Logger
import com.text.decode.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * 启动任务抽象基类
 * 
 * 职责：
 * 1. 定义启动流程模板
 * 2. 管理插件系统启动
 * 3. 处理生命周期回调
 *
 * 子类需要实现 onStartupWork() 和 getProcessName()
 */
abstract class BaseStartupTask(baseApplication: Application) {
    /**
     * Set only inside initialize; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var foregroundProvider: ForegroundProvider
    var baseApplication: Application? = baseApplication
    /**
     * When non-null, this takes precedence over baseApplication in getContextApplication.
     */
    var application: Application? = null

    /**
     * 返回传给插件系统的进程名（必须实现）
     */
    abstract fun getProcessName(): String

    /**
     * 当 isOtherProcess 返回 false 时调用
     */
    open fun onCheckFailed(currentProcessName: String, isOtherProcess: Boolean) {}

    /**
     * 核心启动逻辑（必须实现）
     */
    abstract fun onStartupWork()

    /**
     * 构建依赖组件后的额外初始化（可选）
     */
    open fun onExtraInit() {}

    /**
     * 额外初始化之后的回调（可选）
     */
    open fun onAfterInit() {}

    /** The account delegate in use: the default one, or none while an account provider is bound. */
    var delegate: Any? = null
        private set

    /**
     * Returns the task itself unless a subclass overrides it.
     */
    open fun defaultDelegate(): Any? = this

    /**
     * applyDelegate and setPendingDelegate both store the value as given, null included; with the
     * setter private, they are the only way code outside this class can change delegate.
     */
    fun applyDelegate(value: Any?) {
        delegate = value
    }

    fun setPendingDelegate(value: Any?) {
        delegate = value
    }

    /**
     * Of the plugin dispatches in this class, only this one carries a process id, which is passed
     * through unchanged.
     */
    open fun startTask(processId: Int) {
        PluginManager2.getInstance().dispatchCreate(getContextApplication(), processId)
    }

    open fun pause() {
        PluginManager2.getInstance().dispatchDestroy(getContextApplication())
    }

    /**
     * Prefers application and falls back to baseApplication; if both are null, the !! throws
     * NullPointerException, and every plugin dispatch and the tracker registration go through
     * here.
     */
    fun getContextApplication(): Application {
        return (application ?: baseApplication)!!
    }

    /**
     * JvmName is required because the default getter name, getContextApplication, would clash on
     * the JVM with the function above; Java callers see contextApplication().
     */
    @get:JvmName("contextApplication")
    val contextApplication: Application get() = getContextApplication()

    open fun initialize(context: Context?) {
        val name: String
        val start: Long
        val duration: Long

        // 1. 构建依赖组件
        name = StringCipher.decrypt2(byteArrayOf(), 18)
        // Each step follows the same pattern: take a start time, run the step, subtract, and log a
        // bracketed message with the step label and the elapsed milliseconds; for example, a start
        // of 1000 and an end of 1042 logs 42.
        start = System.currentTimeMillis()
        
        // Registered before the component is built, so the provider reflects activities from this
        // point on; activities created earlier are not counted.
        val activityTracker: ActivityTracker = ActivityTracker()
        getContextApplication().registerActivityLifecycleCallbacks(activityTracker)
        foregroundProvider = LifecycleForegroundProvider(activityTracker)
        
        // The module receives this task and the provider, and the component is stored in
        // AppContextHolder before any hook runs, so the hooks below can reach it.
        val appComponent: AppComponent = ComponentFactory.builder()
            .appModule(AppModule(this, foregroundProvider))
            .build()
        AppContextHolder.setAppComponent(appComponent)
        
        duration = System.currentTimeMillis() - start
        Logger.d(StringDecoder.decode(byteArrayOf(), 86), "[$name${StringCipher.decrypt2(byteArrayOf(), 111)}$duration${StringDecoder.decode(byteArrayOf(), 89)}")

        // 2. 额外初始化钩子
        val name1: String = StringDecoder.decode(byteArrayOf(), 241)
        val start1: Long = System.currentTimeMillis()
        onExtraInit()
        val duration1: Long = System.currentTimeMillis() - start1
        Logger.d(StringCipher.decrypt2(byteArrayOf(), 76), "[" + name1 + StringDecoder.decode(byteArrayOf(), 218) + duration1 + StringDecoder.decode(byteArrayOf(), 185))
        
        // 3. 额外初始化之后的回调
        val name2: String = StringDecoder.decode(byteArrayOf(), 144)
        val start2: Long = System.currentTimeMillis()
        onAfterInit()
        val duration2: Long = System.currentTimeMillis() - start2
        Logger.d(StringCipher.decrypt2(byteArrayOf(), 135), "[" + name2 + StringCipher.decrypt2(byteArrayOf(), 172) + duration2 + StringDecoder.decode(byteArrayOf(), 164))
        
        // 4. 启动工作
        val name3: String = StringDecoder.decode(byteArrayOf(), 30)
        val start3: Long = System.currentTimeMillis()
        onStartupWork()
        val duration3: Long = System.currentTimeMillis() - start3
        Logger.d(StringCipher.decrypt2(byteArrayOf(), 208), "[" + name3 + StringDecoder.decode(byteArrayOf(), 210) + duration3 + StringDecoder.decode(byteArrayOf(), 115))
        
        // 5. 初始化插件系统
        if (context != null) {
            val name4: String = StringCipher.decrypt2(byteArrayOf(), 77)
            val start4: Long = System.currentTimeMillis()
            PluginManager2.getInstance().initPlugins(getContextApplication(), context, getProcessName())
            val duration4: Long = System.currentTimeMillis() - start4
            Logger.d(StringCipher.decrypt2(byteArrayOf(), 173), "[" + name4 + StringDecoder.decode(byteArrayOf(), 253) + duration4 + StringDecoder.decode(byteArrayOf(), 84))
        }
    }

    open fun prepareRuntime() {
        val name: String
        val start: Long
        val currentTimeMillis: Long
        
        name = StringCipher.decrypt2(byteArrayOf(), 173)
        start = System.currentTimeMillis()
        
        // Both values are read before the error handler is installed, and the name is also passed
        // to onCheckFailed.
        val currentProcessName: String = ProcessInfo.getCurrentProcessName()
        val isOtherProcess: Boolean = ProcessInfo.isOtherProcess(getContextApplication(), currentProcessName)
        
        // 设置全局错误处理器
        RxJavaPlugins.setErrorHandler(AdInfo2())
        
        // 通知插件系统启动
        val name2: String = StringCipher.decrypt2(byteArrayOf(), 66)
        val start2: Long = System.currentTimeMillis()
        // Dispatched whatever the process check returned.
        PluginManager2.getInstance().dispatchStart(getContextApplication())
        val currentTimeMillis2: Long = System.currentTimeMillis() - start2
        Logger.d(StringCipher.decrypt2(byteArrayOf(), 102), "[" + name2 + StringDecoder.decode(byteArrayOf(), 113) + currentTimeMillis2 + StringDecoder.decode(byteArrayOf(), 54))
        
        if (!isOtherProcess) {
            val name3: String = StringCipher.decrypt2(byteArrayOf(), 28)
            val start3: Long = System.currentTimeMillis()
            onCheckFailed(currentProcessName, isOtherProcess)
            val currentTimeMillis3: Long = System.currentTimeMillis() - start3
            Logger.d(StringDecoder.decode(byteArrayOf(), 61), "[" + name3 + StringDecoder.decode(byteArrayOf(), 254) + currentTimeMillis3 + StringDecoder.decode(byteArrayOf(), 222))
        }
        
        // Measured from the first start time, so this total includes the dispatch and
        // onCheckFailed times.
        currentTimeMillis = System.currentTimeMillis() - start
        Logger.d(StringDecoder.decode(byteArrayOf(), 66), "[" + name + StringCipher.decrypt2(byteArrayOf(), 166) + currentTimeMillis + StringDecoder.decode(byteArrayOf(), 78))
    }

    open fun release() {
        PluginManager2.getInstance().dispatchStop(getContextApplication())
    }

    /**
     * Derives state only from the tracker's counters: foreground means at least one resumed
     * activity, and hasActivities means at least one activity created and not yet destroyed.
     */
    class LifecycleForegroundProvider(val tracker: ActivityTracker) : ForegroundProvider {
        override fun isForeground(): Boolean {
            return tracker.resumedCount > 0
        }

        override fun hasActivities(): Boolean {
            return tracker.createdCount > 0
        }
    }

    /**
     * The counters are plain Ints with no synchronization and rely on lifecycle callbacks arriving
     * on the main thread.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        var resumedCount: Int = 0
        var createdCount: Int = 0
        // 最后一个 Activity 被销毁的时间
        var backgroundSince: Long = 0L

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            createdCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            // For example, two created activities give 2; destroying both brings the count to 0
            // and records the time of the second destroy; backgroundSince is not reset when a new
            // activity is created.
            createdCount--
            if (createdCount == 0) backgroundSince = System.currentTimeMillis()
        }

        override fun onActivityPaused(activity: Activity) {
            // Paired with onActivityResumed, so resumedCount counts activities between resume and
            // pause.
            resumedCount--
        }

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }

        /**
         * Save, start and stop events leave every counter unchanged.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}
    }
}
