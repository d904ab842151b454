/*
 * Records uncaught exceptions to a per-crash text file and then ends the process. install replaces
 * the thread default uncaught handler with uncaughtHandler and keeps the earlier one in
 * previousHandler. On a crash, handleUncaught writes the file through saveCrashLog, which puts the
 * buildDeviceInfo header before the stack trace. It then logs through Logger2, passes the crash to
 * the earlier handler, and kills the process. The only mutable state is the two fields that
 * install sets.
 */
package app.crashreport

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.lifecycle.log.Logger2
import app.lifecycle.startup.AppContextHolder
import app.strings.StringDecryptor
import com.d.wa.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
    /**
     * Guards install so that a second call cannot store this object's own handler in
     * previousHandler, which would make handleUncaught call itself.
     */
    private var installed = false
    /**
     * This is the default handler from before install. It may be null, in which case the crash is
     * only saved and logged.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private val tag = StringDecryptor.decrypt2(byteArrayOf(), 209)

    /**
     * A single instance, so install always registers the same handler object.
     */
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, ex ->
        handleUncaught(thread, ex)
    }

    /**
     * Returns true when the file was written and false when an Exception occurred, including one
     * from buildDeviceInfo, which runs inside the try.
     */
    private fun saveCrashLog(thread: Thread, ex: Throwable): Boolean {
        val context = AppContextHolder.AppContext
        // Uses the app's external files area when the storage state equals a decoded constant or
        // external storage is not removable; otherwise it uses the internal files directory.
        val cacheDir: File =
            if (StringDecoder.decode(byteArrayOf(), 41) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                File(context.getExternalFilesDir(""), StringDecryptor.decrypt2(byteArrayOf(), 57))
            } else {
                File(context.filesDir, StringDecoder.decode(byteArrayOf(), 116))
            }
        // The mkdirs result is not checked; if the directory cannot be made, the FileWriter below
        // throws and the method returns false.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val timeStamp = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 81), Locale.getDefault()).format(Date())
        // The name is prefix, then timestamp, then suffix, so two crashes with the same formatted
        // time share one file.
        val crashFile = File(cacheDir, StringDecryptor.decrypt2(byteArrayOf(), 87) + timeStamp + StringDecryptor.decrypt2(byteArrayOf(), 113))
        LogHelper.logWarning(StringDecryptor.decrypt2(byteArrayOf(), 71), StringDecoder.decode(byteArrayOf(), 92) + crashFile)
        var bw: BufferedWriter? = null
        var pw: PrintWriter? = null
        try {
            // Opens in append mode, so an existing file gets the new report added after its
            // contents.
            bw = BufferedWriter(FileWriter(crashFile, true))
            pw = PrintWriter(bw)
            pw.print(buildDeviceInfo())
            ex.printStackTrace(pw)
            pw.write(StringDecoder.decode(byteArrayOf(), 46))
        } catch (e: Exception) {
            e.printStackTrace()
            bw?.close()
            pw?.close()
            return false
        } catch (e: Throwable) {
            bw?.close()
            pw?.close()
            throw e
        }
        // Closing happens outside the try so that a failing close is not reported as a write failure
        bw?.close()
        pw?.close()
        return true
    }

    /**
     * The file is written first, then the log and then the earlier handler, so the local record
     * exists even if a later step fails.
     */
    private fun handleUncaught(thread: Thread, ex: Throwable) {
        try {
            saveCrashLog(thread, ex)
            try {
                Logger2.logException(ex, StringDecryptor.decrypt2(byteArrayOf(), 126))
            } catch (_: Exception) {}
            if (previousHandler != null) {
                previousHandler!!.uncaughtException(thread, ex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 172))
    }

    /**
     * Alternates decoded labels with values: device model, manufacturer, Android release, SDK
     * level, app versionCode, versionName and the current date formatted by DateUtils.
     */
    private fun buildDeviceInfo(): String {
        val context = AppContextHolder.AppContext
        val pm = context.packageManager
        val info = pm.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        return "${StringDecryptor.decrypt2(byteArrayOf(), 7)}${Build.MODEL}${StringDecoder.decode(byteArrayOf(), 151)}${StringDecoder.decode(byteArrayOf(), 202)}${Build.MANUFACTURER}${StringDecryptor.decrypt2(byteArrayOf(), 162)}${StringDecryptor.decrypt2(byteArrayOf(), 199)}${Build.VERSION.RELEASE}${StringDecoder.decode(byteArrayOf(), 156)}${Build.VERSION.SDK_INT}${StringDecoder.decode(byteArrayOf(), 58)}${StringDecryptor.decrypt2(byteArrayOf(), 227)}${info.versionCode}${StringDecoder.decode(byteArrayOf(), 216)}${StringDecoder.decode(byteArrayOf(), 171)}${info.versionName}${StringDecryptor.decrypt2(byteArrayOf(), 77)}${StringDecryptor.decrypt2(byteArrayOf(), 204)}${DateUtils.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 67))}${StringDecoder.decode(byteArrayOf(), 156)}"
    }

    /**
     * Crashes thrown before the first call are not recorded.
     */
    fun install() {
        if (installed) return
        installed = true
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
