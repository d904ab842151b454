/*
 * Keeps a shared stack of live activities and a LiveData of whether the app is in the foreground,
 * and offers helpers for finishing, starting and querying activities, adding fragments, hiding the
 * keyboard and navigating with ARouter. init must run first. It stores the Application, registers
 * ActivityCallbacks and attaches AppLifecycleObserver to the process lifecycle. The callbacks push
 * each created activity onto activityStack and remove it when it is destroyed, while the observer
 * flips foregroundLiveData on process start and stop. getTopActivity reads the last entry of that
 * stack, and the start and top-activity helpers build on it, while the process checks query
 * ActivityManager directly.
 */
package app.activity.stack

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.crypto.text.codec.StringCipher
import app.core.util.Logger2
import app.log.LogPrinter
import com.alibaba.android.arouter.launcher.ARouter
import com.d.wa.StringDecoder
import com.shjdha.android.R
import java.security.NoSuchAlgorithmException
import java.util.Stack

class AppState {

    /**
     * Only the create and destroy callbacks change activityStack; every other callback only logs a
     * warning that starts with the activity's simple name.
     */
    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Logger2.getInstance().warn("[" + activity.javaClass.simpleName + StringCipher.decode(byteArrayOf(), 210))
        }

        override fun onActivityStarted(activity: Activity) {
            Logger2.getInstance().warn("[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 225))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removing on destroy keeps finished activities out of getTopActivity and
            // finishActivitiesOf, and drops the reference so the stack does not hold dead
            // activities.
            activityStack.remove(activity)
            Logger2.getInstance().warn("[" + activity.javaClass.simpleName + StringCipher.decode(byteArrayOf(), 123))
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Logger2.getInstance().warn("[" + activity.javaClass.simpleName + StringCipher.decode(byteArrayOf(), 143))
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // add appends at the end, so the top is the most recently created activity, which need
            // not be the one currently resumed.
            activityStack.add(activity)
            Logger2.getInstance().warn("[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 62))
        }

        override fun onActivityStopped(activity: Activity) {
            Logger2.getInstance().warn("[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 54))
        }

        override fun onActivityResumed(activity: Activity) {
            Logger2.getInstance().warn("[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 214))
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START and ON_STOP for the app as a whole, so switching
     * between the app's own activities does not toggle the flag.
     */
    class AppLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foregroundLiveData.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundLiveData.value = true
        }
    }

    companion object ActivityUtils {
        /**
         * Returns the companion itself, so callers can write AppState.utils.getTopActivity().
         */
        val utils get() = this
        private var debug: Boolean = false
        private lateinit var application: Application
        /**
         * Written by ActivityCallbacks and read by every activity lookup below; the last element
         * is treated as the top.
         */
        private var activityStack = Stack<Activity>()
        private val foregroundLiveData = MutableLiveData<Boolean>()
        /**
         * Read-only view handed out by getForeground, so callers cannot change the state.
         */
        private val foregroundState: LiveData<Boolean> = foregroundLiveData

        /**
         * 结束指定类名的Activity
         */
        fun finishActivitiesOf(clss: List<Class<*>>) {
            // Loops over a snapshot, so removals that onActivityDestroyed makes on the live stack
            // cannot disturb the iteration.
            val copy = activityStack.clone() as Stack<Activity>
            for (activity in copy) {
                Logger2.getInstance().warn(StringDecoder.decode(byteArrayOf(), 233) + activity.javaClass.name + "]")
                // isInstance also matches subclasses, so passing a base class finishes every
                // activity derived from it.
                val value = clss.firstOrNull { it.isInstance(activity) }
                if (value != null) {
                    Logger2.getInstance().warn(StringDecoder.decode(byteArrayOf(), 67))
                    activity.finish()
                }
            }
        }

        /**
         * Takes a Fragment instance despite the parameter name and adds it over
         * android.R.id.content, tagged with its class's simple name.
         */
        fun addFragment(activity: FragmentActivity, fragmentClass: Fragment, args: Bundle? = null, addToBackStack: Boolean = false) {
            //获取FragmentManager,在activity中，直接通过getSupportFragmentManager获取即可
            val fragmentManager = activity.supportFragmentManager
            // The tag check turns a repeat call into a no-op while a fragment with the same simple
            // class name is present, so two different classes that share a simple name also block
            // each other.
            if (fragmentManager.findFragmentByTag(fragmentClass::class.java.simpleName) != null) {
                return
            }
            //开启事务，beginTransaction
            val transaction = fragmentManager.beginTransaction()
            // Plays an enter animation when the fragment is added and an exit animation when it is
            // popped; the zeros give no animation to the fragment underneath.
            transaction.setCustomAnimations(
                R.anim.fragment_enter,
                0,
                0,
                R.anim.fragment_pop_exit
            )
            if (args != null) {
                // Arguments are replaced only when args is non-null, so a fragment prepared with
                // its own arguments keeps them.
                fragmentClass.arguments = args
            }
            transaction.add(android.R.id.content, fragmentClass, fragmentClass::class.java.simpleName)
            if (addToBackStack)
                // A null back stack name means the entry is popped in order, for example by the
                // back button.
                transaction.addToBackStack(null)
            transaction.commit()
        }

        fun init(isDebug: Boolean, application: Application) {
            // Set before anything else because isAppForeground, called below, reads it through
            // getApplication and would fail on the uninitialised lateinit.
            AppState.application = application
            AppState.debug = isDebug
            Diagnostics.instance.setOverrideFlag(isDebug)
            //监听Activity生命周期
            application.registerActivityLifecycleCallbacks(ActivityCallbacks())

            //监听是否在前台
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
            // Gives the LiveData a value computed from the process list right away, instead of
            // leaving it empty until the first lifecycle event arrives.
            foregroundLiveData.value = isAppForeground(application)
        }

        /**
         * Reads a public static int by reflection from a nested class of a class in the app's
         * package. The nested class is the one whose name, split by a pattern, has type as its
         * second part. The result is 0 when no nested class matches or any exception is thrown.
         */
        fun getStaticInt(context: Context, type: String, fieldName: String): Int {
            val packageName = context.packageName
            var value = 0
            try {
                val cls = Class.forName(packageName + StringCipher.decode(byteArrayOf(), 103))
                val sub = cls.classes.find {
                    it.name.split(Regex(StringDecoder.decode(byteArrayOf(), 254)))
                        .dropLastWhile { part -> part.isEmpty() }
                        .toTypedArray()[1] == type
                }
                if (sub != null) {
                    val field = sub.getField(fieldName)
                    value = field.getInt(sub)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A returned 0 cannot be told apart from a field whose real value is 0.
            return value
        }

        /**
         * 启动一个Activity
         */
        fun startActivityOf(c: Class<*>) {
            val activity = getTopActivity()
            // CLEAR_TASK together with NEW_TASK clears the task the activity starts in, leaving it
            // as the only activity there; nothing happens when the stack is empty.
            activity?.startActivity(Intent(activity, c).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun exitApp() {
            Runtime.getRuntime().gc()
            // Killing the process skips onActivityDestroyed, so activityStack is never emptied,
            // but it goes away with the process.
            Process.killProcess(Process.myPid())
        }

        fun isTopActivity(activity: Activity): Boolean {
            val topActivity = getTopActivity()
            // Compares class names, not instances, so any instance of the same class on top counts
            // as a match.
            topActivity?.let { return activity.javaClass.name == topActivity.javaClass.name }
            return false
        }

        fun getTopActivity(): Activity? {
            // The last element is the most recently created activity that has not yet been
            // destroyed.
            return if (activityStack.isNotEmpty()) activityStack.lastElement() else null
        }

        @JvmStatic fun getApplication(): Application {
            return application
        }

        private fun isMainProcess(application: Application): Boolean {
            val am = application.getSystemService(StringDecoder.decode(byteArrayOf(), 56)) as ActivityManager
            val procInfos = am.runningAppProcesses
            val pid = Process.myPid()
            var mainProcess: String? = null
            // mainProcess stays null if no entry has this pid, and the comparison below then
            // returns false.
            for (info in procInfos) {
                if (info.pid == pid) {
                    mainProcess = info.processName
                    break
                }
            }
            return application.packageName == mainProcess
        }

        fun isTopActivityNameMatch(vararg activities: String): Boolean {
            val topActivity = getTopActivity()
            if (topActivity != null) {
                // Matches substrings of the fully qualified class name, so a short fragment can
                // match many activities; with no arguments the result is false.
                return activities.filter { topActivity.javaClass.name.contains(it) }.isNotEmpty()
            }
            return false
        }

        /**
         * 隐藏软键盘
         */
        fun hideSoftInput(context: Activity?) {
            // Without a focused view there is no window token to hide the keyboard from.
            if (context == null || context.currentFocus == null) {
                return
            } else if (context.window.attributes.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                return
            } else {
                val imm: InputMethodManager =
                    context.getSystemService(StringDecoder.decode(byteArrayOf(), 23)) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    context.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }

        /**
         * 当前app是否在后台运行
         */
        fun isAppInBackground(context: Context): Boolean {
            // Starts as true and is recomputed for each process named exactly like the package, so
            // the last match decides. The result is false only when that process is FOREGROUND or
            // VISIBLE, and true when none matches.
            val am = context.getSystemService(StringCipher.decode(byteArrayOf(), 39)) as ActivityManager
            var statusCode = true
            for (appProcess in am.runningAppProcesses/*获取所有正在运行的进程*/) {//遍历所有进程
                if (appProcess.processName == context.packageName) {
                    when (appProcess.importance) {
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> {
                            statusCode = false
                        }
                        else -> {
                            statusCode = true
                        }
                    }
                }
            }
            return statusCode
        }

        fun isAppForeground(context: Context): Boolean {
            // Only IMPORTANCE_FOREGROUND counts here. A process that is only VISIBLE therefore
            // makes this return false while isAppInBackground also returns false.
            val am = context.getSystemService(ActivityManager::class.java) as ActivityManager
            //判断是否在前台
            var statusCode = false
            // Uses the package of the stored Application, not of the context argument, so init
            // must have run.
            val packageName = getApplication().packageName

            //getRunningAppProcesses
            am.runningAppProcesses.let {
                if (it != null && it.isNotEmpty()) {
                    it.forEach { appProcess ->
                        if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            statusCode = true
                        }
                    }
                }
            }
            return statusCode
        }

        /**
         * Holds true after the process starts and false after it stops, starting from the value
         * set in init.
         */
        fun getForeground() = foregroundState

        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isEnvironmentSafe(): Boolean {
            // The result comes from Diagnostics alone, whose override flag init set from isDebug.
            val diag = Diagnostics.instance
            return diag.isAllowed()
        }

        fun navigate(path: String, arguments: Bundle? = null) {
            // Passes a null Bundle through when there are no arguments and leaves the routing to
            // ARouter.
            ARouter.getInstance().build(path).with(arguments).navigation()
        }

        fun addFragmentByPath(activity: FragmentActivity, path: String, args: Bundle? = null, addToBackStack: Boolean = true) {
            try {
                // The route must resolve to a Fragment. A different result, or null, makes the
                // cast throw, and the catch below logs the message instead of crashing. Here
                // addToBackStack defaults to true, unlike in addFragment.
                val navigation = ARouter.getInstance().build(path).navigation()
                addFragment(activity, navigation as Fragment, args, addToBackStack)
            } catch (e: Exception) {
                LogPrinter.DEFAULT.error(StringCipher.decode(byteArrayOf(), 121), e.message.toString())
            }
        }

    }
}
