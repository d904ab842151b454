package app.common.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.text.codec.strings.impl.StringCipher
import com.decoder.strings.StringDecoder
import java.io.FileInputStream
import kotlin.text.Charsets

/**
 * Resolves the current Android process name using multiple fallback strategies.
 */
object ProcessNameResolver {
    // region Process Name Lookup Strategies
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun reflectProcessName(): String{
        try {
            val appClass:  Class<*> = Class.forName(StringDecoder.decode(byteArrayOf(), 214), false, Application::class.java.classLoader)
            val method = appClass.getDeclaredMethod(StringCipher.decode(byteArrayOf(), 224))
            method.isAccessible = true
            return method.invoke(null) as? String ?: ""
        } catch (thr: Throwable) {
            thr.printStackTrace()
        }
        return ""
    }

    private fun getProcessNameFromActivityManager(): String {
        val currentPid = android.os.Process.myPid()
        val service = AppHolder.getContext().getSystemService(ActivityManager::class.java)
        
        val am = service as ActivityManager
        // The last matching entry wins
        return am.runningAppProcesses
            ?.lastOrNull { it.pid == currentPid }
            ?.processName
            .orEmpty()
    }

    private fun readProcessNameFromProcFile(): String {
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(StringDecoder.decode(byteArrayOf(), 133))
            val buffer = ByteArray(256)
            var size = 0
            var byte: Int
            // Reads up to the first NUL byte or end of stream
            while (fis.read().also { byte = it } > 0) {
                buffer[size++] = byte.toByte()
            }
            return String(buffer, 0, size, Charsets.UTF_8)
        } catch (thr: Throwable) {
            thr.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }
    // endregion

    // region Helpers and Utilities
    private val lookupKey: String = StringCipher.decode(byteArrayOf(), 50)

    /**
     * Gets the suffix of the process name (e.g. "process" for "com.example.app:process")
     */
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val separator = processName.indexOf(':')
        return if (separator > 0) processName.substring(separator + 1) else ""
    }

    /**
     * Checks if the current process is the main process
     */
    fun isMainProcess(context: Context): Boolean = getProcessName() == context.packageName

    /**
     * Resolves the current process name using multiple strategies
     */
    fun getProcessName(): String {
        var name = reflectProcessName()
        if (name.isEmpty()) {
            name = readProcessNameFromProcFile()
            if (name.isEmpty()) name = getProcessNameFromActivityManager()
        }
        return name
    }
    // endregion
}
