/*
 * AppSdk is a process-wide singleton that starts the SDK once, holds the current SdkInfo config
 * and serves config values, activity tracking and diagnostics values from it. initialize runs a
 * fixed startup sequence under a lock guarded by the initialized flag. initializeLater installs
 * the config and lifecycle callbacks at once but wraps the full sequence in pendingTask, which
 * runs only when runPendingTask is called. The nested ActivityTrackerImpl keeps lifecycle counters
 * and is exposed as an ActivityHost. Shared mutable state is config, initialized, pendingTask and
 * debugFlag.
 */
package app.bootstrap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import app.cache.store.CacheStore
import app.cache.store.KvEntity
import app.cache.store.KvStore
import app.base.foundation.kit.diag.log.Logger2
import app.base.foundation.kit.diag.monitor.DiagnosticsMonitor
import app.base.foundation.kit.env.context.ContextHolder
import app.base.foundation.kit.ui.AdHostMarker
import app.analytics.ConfigManager
import app.info.basic.BasicAppInfo
import app.binding.common.bootstrap.listener.SdkStateListener
import app.binding.common.mapper.ObjectRegistry
import app.metrics.events.EventTracker
import app.binding.common.bootstrap.monitor.ActivityCounter
import app.binding.common.bootstrap.monitor.InterceptorFacadeHolder
import app.binding.common.bootstrap.reflect.Reflect
import app.refresh.scheduler.RefreshController
import app.session.store.SessionManager
import app.session.state.StatusMonitor
import app.ad.refresh.RuntimeConfig
import app.ad.refresh.PeriodicRefreshWorker
import app.ad.refresh.RefreshTimestampPolicy
import app.binding.common.bootstrap.work.task.WorkRunCounter
import app.binding.common.router.ActivityHostRegistry
import app.router.api.account.AccountProvider
import app.router.api.bridge.Disposable2
import app.router.api.playback.PlaybackProvider
import app.binding.common.sdk.ConfigHolder
import app.binding.common.sdk.SdkInfo
import app.binding.common.security.ScreenPolicy
import app.core.ForegroundTracker
import app.platform.core.user.session.ForegroundSessionHolder
import app.feed.cards.model.SessionInfo
import app.platform.core.user.session.model.detail.SessionDetail
import app.lazy.worker.PeriodicWorkScheduler
import com.d.wa.StringDecoder
import com.qq.e.base.IInApp
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sync.work.SyncWorker
import app.packages.NetworkUtils
import app.refresh.scheduler.ThrottleFlags

object AppSdk {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 104)

    @Volatile
    private var initialized = false
    /**
     * Until initialize or initializeLater replaces it, every getter below reads from this default
     * BasicAppInfo.
     */
    private var config: SdkInfo = BasicAppInfo()

    private val apiService: RefreshController by lazy {
        RefreshController
    }

    /**
     * Created on first use by registerCallbacks or activityTracker; its init calls
     * LiveData.observeForever, which must run on the main thread, so that first access must happen
     * there.
     */
    private val tracker: ActivityTrackerImpl by lazy {
        ActivityTrackerImpl()
    }

    private var initializer: Initializer? = null

    /**
     * Computed once from whatever config is current at first access; read before initialize, it
     * caches the default config's value for the rest of the process, and appVersion below works
     * the same way.
     */
    val appName: String by lazy {
        getConfig().getAppName()
    }

    val appVersion: String by lazy {
        getConfig().getAppVersion()
    }

    /**
     * Set by initializeLater and cleared at the start of initialize, so a deferred start that has
     * been overtaken by a direct start is dropped.
     */
    private var pendingTask: Runnable? = null

    private var listenerRegistry = RecentsTaskManager()

    /**
     * Flips to true at the end of the first initialize; postValue delivers it to observers on the
     * main thread later, not synchronously.
     */
    val sdkReady = MutableLiveData(false)

    /**
     * Cache for resolveDebugFlag: -1 means not resolved yet, 1 means debug, 0 means not debug.
     */
    private var debugFlag = -1

    @JvmStatic
    fun initializeDefault(context: Context, config: SdkInfo) {
        initialize(context, config, "")
    }

    @JvmStatic
    fun initialize(
        context: Context,
        config: SdkInfo,
        channel: String,
    ) {
        // Throws ClassCastException before any lock is taken if the application context is not an
        // Application.
        val app = context.applicationContext as Application
        pendingTask = null
        synchronized(this) {
            // Only the first call runs the sequence; later callers, including those blocked on the
            // lock meanwhile, return here.
            if (initialized) return
            // Set before the steps run, so if any step throws, later calls still return early and
            // startup is not retried.
            initialized = true
            this.config = config
            val eventTracker = EventTracker

            eventTracker.trackStartup()
            // The config is initialized with the Application before it is published to
            // ConfigHolder and registered in ObjectRegistry.
            this.config.init(app)
            ConfigHolder.trySet(this.config)
            registerInterceptors()
            eventTracker.trackLaunch()
            DiagnosticsMonitor.install(context)
            logger().info(StringDecoder.decode(byteArrayOf(), 163) + getAppVersionName())
            // Runs only if setInitializer was called before this point; an initializer set
            // afterwards is never invoked from here.
            initializer?.init()
            StatusMonitor.start()
            scheduleWorkers()
            // Repeating this after initializeLater still leaves one registration, because
            // registerCallbacks unregisters first.
            registerCallbacks(app)
            syncStoredValue(context, channel)
            sdkReady.postValue(true)
            ObjectRegistry.bind()
            InterceptorFacadeHolder.observe()
            stopServices()
            RateLimiter.INSTANCE.recordAttempt()
        }
    }

    private fun initializeFromApplication(
        application: Application,
        config: SdkInfo,
        channel: String,
    ) {
        initialize(application, config, channel)
    }

    /**
     * Does two jobs: records the first sync time asynchronously and writes the channel
     * synchronously to KvStore.
     */
    private fun syncStoredValue(
        context: Context,
        channel: String,
    ) {
        val sdkKey = getSdkCacheKey()

        // A missing timestamp reads as -1, which scheduleSync treats as not yet recorded.
        val d: Completable = CacheStore.rx()
            .getLong(sdkKey, -1L)
            .flatMapCompletable { syncTimestamp -> scheduleSync(sdkKey, syncTimestamp)
            }
        // The subscription is not kept, so nothing can cancel the write once it has started.
        d.subscribeBy(onComplete = {})

        val activationKey = getStoredAppKey()
        val store = KvStore
        val existingActivation = store.getString(activationKey)
        // Writes only on change; a missing stored value also differs from channel, so the first
        // start always writes it.
        if (existingActivation != channel) {
            store.putString(activationKey, channel)
        }
    }

    @JvmStatic
    fun initializeLater(
        context: Context,
        config: SdkInfo,
        channel: String,
    ) {
        // Applies the config and callbacks now so that getters and activity counts work before
        // full startup.
        val application = context.applicationContext as Application

        logger().info(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 185))
        synchronized(this) {
            this.config = config
            ConfigHolder.trySet(this.config)
            registerCallbacks(application)
            // Full initialization is deferred until runPendingTask() is called
            pendingTask = Runnable {
                // Goes through initialize, so if startup has already run by the time this task
                // runs, the initialized check makes it return without effect.
                initializeFromApplication(application, config, channel)
            }
        }
    }

    /**
     * Key under which syncStoredValue stores the channel and from which lastProcessName reads it.
     */
    private fun getStoredAppKey(): String {
        return CacheStore.buildKey(
            StringDecoder.decode(byteArrayOf(), 77),
            app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 220),
            app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 42),
        )
    }

    /**
     * Key for the first sync timestamp, written by scheduleSync and read by loadLastSyncTime and
     * getLastSyncTimeValue.
     */
    private fun getSdkCacheKey(): String {
        return CacheStore.buildKey(
            StringDecoder.decode(byteArrayOf(), 129),
            app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 106),
            app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 217),
        )
    }

    private fun registerInterceptors() {
        // Called from initialize after config has been replaced, so the new config is the one
        // registered.
        ObjectRegistry.register(config)
    }

    fun registerCallbacks(application: Application) {
        // Unregister first so the tracker is never registered twice
        application.unregisterActivityLifecycleCallbacks(tracker)
        application.registerActivityLifecycleCallbacks(tracker)
    }

    fun isDebugMode(): Boolean {
        // True only when the cached flag is 1.
        return resolveDebugFlag() == 1
    }

    /**
     * RuntimeConfig and SessionManager are initialized before the workers that depend on them are
     * scheduled.
     */
    private fun scheduleWorkers() {
        RuntimeConfig.init()
        SessionManager.getInstance().init()

        val scheduler = PeriodicWorkScheduler

        val unit = TimeUnit.SECONDS
        // Passes the delay in milliseconds: 60 seconds becomes 60000.
        scheduler.schedule(RefreshTimestampPolicy::class.java, unit.toMillis(60L))
        // 30 seconds becomes 30000 milliseconds; the builder callback adds the network constraint
        // before enqueueing.
        scheduler.enqueue(PeriodicRefreshWorker::class.java, unit.toMillis(30L)) { builder ->
            setNetworkConnected(builder)
        }
        EventTracker.trackOpen()
    }

    private fun setNetworkConnected(builder: Constraints.Builder) {
        // WorkManager holds the worker until the device has a connected network.
        builder.setRequiredNetworkType(NetworkType.CONNECTED)
    }

    // A stored timestamp above 1000 means the sync time was already recorded
    private fun scheduleSync(
        key: String,
        syncTimestamp: Long,
    ): CompletableSource = if (syncTimestamp > 1000L) {
        // Example: a stored millisecond timestamp is far above 1000 and completes at once, while
        // the defaults -1 or 0 go to the else branch.
        logger().debug(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 50) + key + StringDecoder.decode(byteArrayOf(), 189) + syncTimestamp)
        Completable.complete()
    } else {
        // The first record writes the current time twice: synchronously to KvStore, so
        // getLastSyncTimeValue sees it immediately, and through CacheStore, whose completion ends
        // the returned Completable.
        val syncTime = System.currentTimeMillis()
        logger().info(StringDecoder.decode(byteArrayOf(), 223) + key + app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 254) + syncTime)
        // Tracked only on this first-record path, not on later starts.
        EventTracker.trackRefresh()
        KvStore.putLong(key, syncTime)
        CacheStore.rx()
            .createEntryAsync(key, syncTime)
            .flatMapCompletable { completeAfterStore(it)
            }
    }

    /**
     * The created entity is not used; only completion matters.
     */
    private fun completeAfterStore(entity: KvEntity): CompletableSource = Completable.complete()

    @JvmStatic
    fun runPendingTask() {
        // Read once into a local and never cleared here; a second call runs the task again, and
        // initialize then returns early.
        val task = pendingTask
        if (task == null) {
            logger().warn(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 205))
            return
        }
        logger().info(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 205))
        task.run()
    }

    // Cached on first use; -1 means not resolved yet
    private fun resolveDebugFlag(): Int {
        var flag = debugFlag
        if (flag == -1) {
            // Example: with a channel ending in the decoded suffix in any letter case the flag is
            // 1, otherwise 0; read before initialize, it uses the default config's channel and
            // keeps that result.
            flag = if (getChannel().endsWith(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 182), ignoreCase = true)) 1 else 0
            debugFlag = flag
        }
        return flag
    }

    fun setInitializer(init: Initializer) {
        // Takes effect only when set before initialize runs.
        initializer = init
    }

    private fun stopServices() {
        // Each service is looked up by name and skipped if absent; a registered object of another
        // type makes the cast throw.
        val accountProvider = ActivityHostRegistry.getService(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 75)) as AccountProvider?
        accountProvider?.stop()
        val playbackProvider = ActivityHostRegistry.getService(StringDecoder.decode(byteArrayOf(), 223)) as PlaybackProvider?
        playbackProvider?.stop()
        val disposableProvider = ActivityHostRegistry.getService(StringDecoder.decode(byteArrayOf(), 251)) as Disposable2?
        disposableProvider?.dispose()
    }

    fun readDeviceIdReflectively(): String {
        return try {
            // Calls a static method reflectively with the app context; a non-String result is
            // treated as a failure.
            val value = Reflect.onClass(StringDecoder.decode(byteArrayOf(), 224))
                .call(
                    StringDecoder.decode(byteArrayOf(), 33),
                    arrayOf<Class<*>>(Context::class.java),
                    arrayOf<Any?>(ContextHolder.getContext())
                ).get()
            value as? String ?: ""
        } catch (ex: Exception) {
            // Any exception is logged and swallowed, and the fallback is returned instead.
            Logger2.debug(StringDecoder.decode(byteArrayOf(), 52) + ex.message)
            ""
        }.also {
            // Logs the result, whether real or fallback.
            Logger2.debug(StringDecoder.decode(byteArrayOf(), 231) + it)
        }
    }

    /**
     * Hook run once during initialize when set through setInitializer.
     */
    interface Initializer {
        fun init()
    }

    /**
     * Counters pair opposite callbacks: created and destroyed for all activities and for
     * AdHostMarker hosts, started and stopped for foreground, resumed and paused for the resumed
     * count. Example: A starts, B starts, A stops, giving a started count of 1, so isForeground
     * stays true.
     */
    class ActivityTrackerImpl : Application.ActivityLifecycleCallbacks, ActivityHost {
        private val liveActivities = AtomicInteger()

        private val sdkActivities = AtomicInteger()

        private val resumedCount = AtomicInteger()

        private val startedCount = AtomicInteger()

        /**
         * Assigned with value, which is valid because lifecycle callbacks arrive on the main
         * thread.
         */
        private val resumedCountData = MutableLiveData<Int>()

        /**
         * A weak reference so the tracker does not keep a finished activity alive; it is not
         * cleared on pause, so getCurrentActivity can return the last resumed activity until it is
         * collected.
         */
        private var currentActivityRef: WeakReference<Activity>? = null

        /**
         * Remains 0 until the first pause.
         */
        private var lastPausedAt = 0L

        init {
            // The observer is never removed and lives as long as the tracker.
            ForegroundTracker.getInstance()
                .getForeground()
                .observeForever { visible ->
                    onReadyChanged(visible)
                }
        }

        private fun onReadyChanged(visible: Boolean) {
            // Only the change to visible reports; reportEvent then applies its own config gate.
            if (visible) {
                AppSdk.reportEvent(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 90))
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (ScreenPolicy.getFlag(activity, StringDecoder.decode(byteArrayOf(), 52)) == 1) {
                // FLAG_SECURE blocks screenshots and hides the window content in the recents view.
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            liveActivities.incrementAndGet()

            // Only activities marked as ad hosts raise the host count, which onActivityDestroyed
            // lowers again.
            if (activity is AdHostMarker) {
                EventReporter.track(StringDecoder.decode(byteArrayOf(), 200), mapOf(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 253) to app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 145)))
                sdkActivities.incrementAndGet()
                ActivityCounter.onHostActivityCreated()
            }

            AppSdk.getConfig().onActivityCreated(activity)

            val log = app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 112) + liveActivities.get()
            Logger2.info(log)

            if (activity is IInApp) {
                // Incremented by a read then a write, not atomically.
                ActivityCounter.setInAppCount(ActivityCounter.getInAppCount() + 1)
            }

            AppSdk.reportEvent(StringDecoder.decode(byteArrayOf(), 224))
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            AppSdk.getConfig().onActivityResumed(activity)
            currentActivityRef = WeakReference(activity)
            val count = resumedCount.incrementAndGet()
            resumedCountData.value = count
        }

        override fun onActivityPaused(activity: Activity) {
            AppSdk.getConfig().onActivityPaused(activity)
            lastPausedAt = System.currentTimeMillis()
            val count = resumedCount.decrementAndGet()
            resumedCountData.value = count
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            liveActivities.decrementAndGet()
            if (activity is AdHostMarker) {
                sdkActivities.decrementAndGet()
            }
            val log = app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 115) + liveActivities.get()
            Logger2.info(log)
        }

        /**
         * The time of the most recent pause.
         */
        override fun getLastPauseTime(): Long = lastPausedAt

        override fun isForeground(): Boolean = startedCount.get() > 0

        override fun getResumedActivityCount(): Int = resumedCount.get()

        override fun getResumedCountLiveData(): LiveData<Int> = resumedCountData

        override fun getHostActivityCount(): Int = sdkActivities.get()

        override fun getCurrentActivity(): Activity? = currentActivityRef?.get()

        override fun getActivityCount(): Int = liveActivities.get()
    }

    /**
     * Defaults to 0 when nothing is stored; both this default and the -1 used in syncStoredValue
     * fall below scheduleSync's 1000 threshold.
     */
    fun loadLastSyncTime(): Single<Long> {
        val key = getSdkCacheKey()
        return CacheStore.rx().getLong(key, 0L)
    }

    /**
     * Synchronous read of the same key, which sees the value as soon as scheduleSync has written
     * KvStore.
     */
    fun getLastSyncTimeValue(): Long = KvStore.getLong(getSdkCacheKey(), 0L)

    @JvmStatic
    fun getConfig(): SdkInfo = config

    fun getSdkConfig(): SdkInfo = config

    fun getAppId() = config.getAppId()

    fun getSdkVersionCode() = config.getSdkVersionCode()

    fun getMetaValue() = config.getMetaValue()

    fun getStoredSecret() = config.getMetaData(StringDecoder.decode(byteArrayOf(), 10))

    fun getAppKey() = config.getAppKey()

    fun getDeviceId() = config.getDeviceId()

    fun getUserId() = config.getUserId()

    fun getOaid() = config.getOaid()

    fun getPackageName() = config.getPackageName()

    fun getVersionCode() = config.getVersionCode()

    fun getChannel() = config.getChannel()

    fun getBuildType() = config.getBuildType()

    fun getExtra() = config.getExtra()

    // What the diagnostics screen shows of the device, the system, the network and the switches
    class DeviceInfo {
        fun manufacturer(): String = Build.MANUFACTURER

        fun model(): String = Build.MODEL
    }

    fun deviceInfo() = DeviceInfo()

    fun systemInfo() = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    fun appInfo() = getPackageName() + " " + getAppId()

    fun environment() = if (isDebugMode()) "debug" else "release"

    fun isNetworkAvailable() = NetworkUtils.isNetworkAvailable(ContextHolder.getContext())

    /** The network flag the diagnostics screen's dialog turns on and off. */
    fun isNetworkFlagSet() = KvStore.getBoolean("network_flag")

    fun setNetworkFlag(value: Boolean) = KvStore.putBoolean("network_flag", value)

    /** Whether requests are throttled (the options screen's switch). */
    fun flowBan() = ThrottleFlags.INSTANCE.flag

    fun getMetaData(key: String) = config.getMetaData(key)

    fun getStoredDeviceInfo() = config.getMetaData(StringDecoder.decode(byteArrayOf(), 167))

    fun getSessionInfo(): SessionInfo = ForegroundSessionHolder.getInstance().getSessionInfo()

    fun getSessionDetail(): SessionDetail = ForegroundSessionHolder.getInstance().getSessionDetail()

    /**
     * Comes from the config and is separate from sdkReady.
     */
    fun getOnReady(): LiveData<Boolean> = config.readyState()

    /**
     * Reads the channel stored by syncStoredValue.
     */
    fun lastProcessName() = KvStore.getString(getStoredAppKey())

    fun isSdkEnabled(): Boolean {
        Logger2.debug(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 42) + StatusMonitor.enabledState().value.toString())
        // Only an exact true counts; a null value gives false.
        val value = StatusMonitor.enabledState().value == true
        Logger2.debug(StringDecoder.decode(byteArrayOf(), 51) + value)
        return value
    }

    /**
     * A null value counts as not ready.
     */
    fun isReady(): Boolean = getOnReady().value ?: false

    fun isInitialized(): Boolean = initialized

    val activityTracker: ActivityHost
        get() = tracker

    fun removeListener(listener: SdkStateListener) {
        listenerRegistry.removeListener(listener)
    }

    fun addListener(listener: SdkStateListener) {
        listenerRegistry.addListener(listener)
    }

    fun updateCurrentActivity(visible: Boolean) {
        // Does nothing when no activity has been resumed yet or the reference has been cleared.
        val activity = tracker.getCurrentActivity() ?: return
        listenerRegistry.setVisible(activity, visible)
    }

    fun reportEvent(event: String) {
        // Events are sent only when this config switch is on; it defaults to off.
        if (ConfigManager.getBoolean(app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 92), false)) {
            EventReporter.report(event)
        }
    }

    fun getAppVersionName(): String {
        return try {
            // Calls a PackageManager method reflectively with the package name; a non-String
            // result and an exception give different fallbacks.
            val info = Reflect.on(
                ContextHolder.getContext().packageManager
            ).call(
                StringDecoder.decode(byteArrayOf(), 27),
                arrayOf<Any?>(getPackageName())
            ).get()
            info as? String ?: app.crypt.core.text.decode.StringDecoder.decrypt2(byteArrayOf(), 66)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 246)
        }
    }

    /**
     * Looks the tagged logger up again on every call.
     */
    fun logger(): Logger2.TaggedLogger = Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 32))

    fun launchBackgroundJob() {
        SyncWorker.enqueueWork()
        // The two jobs run in parallel on the IO dispatcher under GlobalScope, so they are tied to
        // no lifecycle and cannot be cancelled through one; the outer coroutine waits for both.
        GlobalScope.launch {
            val sessionJob = launch {
                withContext(Dispatchers.IO) {
                    SessionManager.getInstance().sync(true)
                }
            }
            val counterJob = launch {
                withContext(Dispatchers.IO) {
                    // The run counter rises only when the rate limiter reports a recent state,
                    // again as a read followed by a write.
                    if (RateLimiter.INSTANCE.readState().isRecent()) {
                        val counter = WorkRunCounter
                        counter.setCount(counter.getCount() + 1)
                    }
                }
            }
            sessionJob.join()
            counterJob.join()
        }
    }

    fun doNothing() {
    }
}
