package app.crashreport

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import app.lifecycle.startup.AppContextHolder
import com.d.wa.ifExeE
import java.lang.reflect.InvocationTargetException
import app.crypt.ooooOooo

object ProcessManager {
    /**
     * Returns whether the app is currently running in the "foreground",
     * meaning the user is interacting with it
     */
    val isAppInForeground: Boolean
        get() {
            val app = AppContextHolder.lazyInstance

            return getActivityManager().runningAppProcesses?.any {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == app.applicationInfo.processName
            } ?: false
        }

    private val activityServiceName = ooooOooo.ooooOooo(byteArrayOf(), 178)

    /**
     * Returns our activity manager
     *
     * @return [ActivityManager]
     */
    fun getActivityManager(): ActivityManager {
        return (AppContextHolder.lazyInstance.getSystemService(ooooOooo.ooooOooo(byteArrayOf(), 129))
                ?: throw NullPointerException(ifExeE.ooooOooo(byteArrayOf(), 241))) as ActivityManager
    }

    /**
     * Returns if the current process is the main program's
     */
    val isMainProcess: Boolean
        get() {
            val procName = currentProcessName

            return if (procName != null) {
                AppContextHolder.lazyInstance.packageName == procName
            } else {
                !AppContextHolder.lazyInstance.packageName.contains(ooooOooo.ooooOooo(byteArrayOf(), 64))
            }
        }

    /**
     * Returns the current process's name
     */
    val currentProcessName: String? get() {
        val pid = android.os.Process.myPid()

        return getActivityManager().runningAppProcesses?.findLast {
            it.pid == pid
        }?.processName ?: null
    }

    /**
     * Returns current mem info
     *
     * @return [ActivityManager.MemoryInfo]
     */
    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val memInfo = getActivityManager()
        ActivityManager.MemoryInfo().also {
            memInfo.getMemoryInfo(it)
            return it
        }
    }

    /**
     * Invokes a declared method of the activity manager with the given argument
     *
     * @param actionName
     */
    private fun invokeActivityManagerMethod(actionName: String) {
        try {
            // Trigger action by REFLECTION!
            val activityManager = getActivityManager()
            val cls = activityManager.javaClass
            val method = cls.getDeclaredMethod(ooooOooo.ooooOooo(byteArrayOf(), 193), String::class.java)
            method.isAccessible = true
            method.invoke(activityManager, actionName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * Kills a background process using the activity manager
     *
     * @param processName
     */
    fun killBackgroundProcess(processName: String) {
        try {
            getActivityManager().killBackgroundProcesses(processName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gets the user installed packages on the device
     *
     * @return List<[PackageInfo]>
     */
    fun getUserInstalledPackages(): List<PackageInfo>? {
        AppContextHolder.lazyInstance.packageManager?.let { pm ->
            val packages = pm.getInstalledPackages(0)
            val packageInfo = mutableListOf<PackageInfo>()

            packages.forEach {
                with(it.applicationInfo ?: return@forEach) {
                    val isUserInstalled = ((flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                            (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                            (this.flags and 0x200000) == 0)

                    if(isUserInstalled) {
                        // Check our own package name.
                        if (it.packageName != AppContextHolder.lazyInstance.packageName) {
                            packageInfo.add(it)
                        }
                    }
                }
            }

            return packageInfo
        } ?: return null
    }

    /**
     * Kills all background applications
     *
     * @return number of packages handled, or 3 on failure
     */
    fun killAllBackgroundApps(): Int {
        return try {
            val activityManager = getActivityManager()
            val packages = getUserInstalledPackages() ?: return 3

            packages.forEach {
                activityManager.killBackgroundProcesses(it.packageName)
            }

            packages.size

        } catch(e: Exception) {
            e.printStackTrace()
            3
        }
    }
    /**
     * Sets the running app to the front
     */
    fun bringAppToFrontIfBackground(): Boolean {
        if(!isAppInForeground) {
            AppContextHolder.lazyInstance.packageName?.let { pack ->
                val am = getActivityManager()

                // Walk the running tasks until one of the app's package is found;
                // a task without a top activity or package name ends the search.
                val tasks = am.getRunningTasks(100).iterator()
                while (true) {
                    var currTaskId = -1
                    if (tasks.hasNext()) {
                        val task = tasks.next()
                        val packageName = task.topActivity?.packageName

                        if (packageName != null) {
                            LogHelper.logWarning(ooooOooo.ooooOooo(byteArrayOf(), 38), ooooOooo.ooooOooo(byteArrayOf(), 217) + packageName)

                            // Matching package name
                            if (packageName != pack) continue

                            currTaskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                task.taskId
                            } else {
                                task.id
                            }
                        }
                    }

                    // Log the resulting task id
                    LogHelper.logWarning(ooooOooo.ooooOooo(byteArrayOf(), 92), ooooOooo.ooooOooo(byteArrayOf(), 199) + currTaskId)

                    if (currTaskId == -1) break

                    am.moveTaskToFront(currTaskId, ActivityManager.MOVE_TASK_WITH_HOME)

                    return true
                }
            }
        }

        return false
    }

    /**
     * Moves the app's task to front
     */
    fun moveAppTaskToFront(): Boolean {
        AppContextHolder.lazyInstance.packageName?.let { pack ->
            val am = getActivityManager()

            // Walk the running tasks until one of the app's package is found;
            // a task without a top activity or package name ends the search.
            val tasks = am.getRunningTasks(100).iterator()
            while (true) {
                var currTaskId = -1
                if (tasks.hasNext()) {
                    val task = tasks.next()
                    val packageName = task.topActivity?.packageName

                    if (packageName != null) {
                        LogHelper.logWarning(ooooOooo.ooooOooo(byteArrayOf(), 35), ifExeE.ooooOooo(byteArrayOf(), 121) + packageName)

                        // Matching package name
                        if (packageName != pack) continue

                        currTaskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            task.taskId
                        } else {
                            task.id
                        }
                    }
                }

                // Log the resulting task id
                LogHelper.logWarning(ifExeE.ooooOooo(byteArrayOf(), 188), ooooOooo.ooooOooo(byteArrayOf(), 1) + currTaskId)

                if (currTaskId == -1) break

                am.moveTaskToFront(currTaskId, ActivityManager.MOVE_TASK_WITH_HOME)

                return true
            }
        }

        return false
    }

    /**
     * Gets package names of all running processes and their packages.
     *
     * @return list of strings indicating running packages
     */
    fun getRunningPackageNames(): List<String> {
        val am = AppContextHolder.lazyInstance.getSystemService(ifExeE.ooooOooo(byteArrayOf(), 81)) as ActivityManager?

        val processes = am?.runningAppProcesses ?: emptyList()

        val runningPackages = mutableSetOf<String>()

        processes.forEach { process ->
            LogHelper.logWarning(ifExeE.ooooOooo(byteArrayOf(), 142), ooooOooo.ooooOooo(byteArrayOf(), 214) + process.processName)
            process.pkgList.forEach { pack ->
                LogHelper.logWarning(ifExeE.ooooOooo(byteArrayOf(), 123), ifExeE.ooooOooo(byteArrayOf(), 80) + pack)

                runningPackages.add(pack)
            }
        }

        return runningPackages.toList()
    }

    /**
     * Returns used memory percent
     *
     * @return [Long]
     */
    fun getUsedMemoryPercent(): Long {
        val memInfo = getMemoryInfo()

        return ((memInfo.totalMem - memInfo.availMem).toFloat() / memInfo.totalMem * 100).toLong()
    }

    /**
     * Returns the currently available memory in MB
     *
     * @return [Float]
     */
    private fun getAvailMemoryMb(): Float {
        return getMemoryInfo().availMem.toFloat() / 1024f / 1024f
    }

    /**
     * Kills background apps and returns the freed memory in MB
     */
    fun getFreedMemoryMb(): Float {
        val before = getAvailMemoryMb()
        killAllBackgroundApps()
        return getAvailMemoryMb() - before
    }

    /**
     * Kills background apps and returns the freed memory relative to the memory available before
     *
     * @return [Float]
     */
    fun getFreedMemoryRatio(): Float {
        val before = getAvailMemoryMb()
        killAllBackgroundApps()

        return (getAvailMemoryMb() - before)/before
    }
}
