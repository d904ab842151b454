/*
 * Helpers for process names. readProcessName reads a file whose path is built from the pid and
 * decoded text, then trims it. extractProcessSuffix keeps the text after the first colon.
 * isOtherProcess compares a name with the package name, and getCurrentProcessName hands off to a
 * resolver.
 */
package app.packages

import android.content.Context
import android.os.Process
import com.d.wa.StringDecoder
import okio.buffer
import okio.source
import java.io.File

/**
 * 进程相关工具函数
 */
object AdConfigManager {

    /**
     * 提取进程名中冒号后面的部分
     * 冒号不存在或位于开头时返回空串
     */
    fun extractProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val colonIdx = processName.indexOf(':')
        // Index 0 is rejected too, so ":remote" gives "" while "app:remote" gives "remote". Only
        // the first colon counts.
        if (colonIdx <= 0) return ""
        return processName.substring(colonIdx + 1)
    }

    /**
     * 判断是否在其他进程中运行
     */
    fun isOtherProcess(context: Context, processName: String): Boolean {
        val packageName = context.packageName
        // Any name that differs from the package name counts as another process, including the
        // empty string a failed read returns.
        return packageName != processName
    }

    /**
     * 读取进程名，读取失败时返回空串
     */
    fun readProcessName(pid: Int): String {
        val file = File("${StringDecoder.decode(byteArrayOf(), 238)}$pid${app.crypt.StringDecoder.decrypt2(byteArrayOf(), 249)}")
        var content: String? = null
        try {
            file.source().use { source ->
                source.buffer().use { content = it.readUtf8() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 去掉首尾的标识符可忽略字符
        return content?.trim { it.isIdentifierIgnorable() } ?: ""
    }

    /**
     * 获取当前进程名
     */
    fun getCurrentProcessName(): String {
        return app.common.util.ProcessNameResolver.getProcessName()
    }
}
