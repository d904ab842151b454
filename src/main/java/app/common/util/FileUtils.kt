/*
 * Wraps java.io.File work for path strings and File objects: existence checks, filtered or
 * recursive deletion, and size totals. Each path overload goes through toFile, which turns null or
 * empty strings into null, so every File overload starts with a null guard. Deletion funnels into
 * deleteFiltered and deleteRecursively, which stop at the first failure. exists falls back to
 * opening the path as a content URI on Android Q and later.
 */
package app.common.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.security.StringCipher
import com.d.wa.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {

    fun isFilePath(path: String?) = isFile(toFile(path))

    /**
     * Returns false for null, for a missing path and for a directory.
     */
    fun isFile(file: File?) = file?.run {
        exists() && isFile
    } ?: false

    fun deleteWithFilter(path: String?, filter: FileFilter?) = deleteFiltered(toFile(path),filter)

    /**
     * Deletes only the direct children that the filter accepts and keeps the root directory
     * itself; an accepted subdirectory is removed with all its contents. Returns false for null
     * arguments or a non-directory and true for a missing path. It stops at the first child that
     * fails, which leaves the later children in place.
     */
    fun deleteFiltered(file: File?,filter: FileFilter?): Boolean{
        if (file == null || filter == null) return false
        if (!file.exists()) return true
        if (!file.isDirectory) return false
        val fileList = file.listFiles()
        // listFiles can return null on an I/O error, and both that case and an empty directory
        // count as success.
        if (!fileList.isNullOrEmpty()) fileList.forEach {
            if (filter.accept(it)) {
                if (it.isFile) {
                    if (!it.delete()) return false
                } else if (it.isDirectory) {
                    if (!deleteRecursively(it)) return false
                }
            }
        }
        return true
    }

    /**
     * Removes only the plain files directly inside the directory and leaves subdirectories alone.
     */
    fun deleteFiles(file: File?) = deleteFiltered(file, FileOnlyFilter())

    private fun canOpenUri(context: Context,uri: String): Boolean{
        // Below Q this always reports false; from Q on, a null descriptor or FileNotFoundException
        // means the URI cannot be opened.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            val fd: AssetFileDescriptor
            try {
                val contentUri = Uri.parse(uri)
                fd = context.contentResolver.openAssetFileDescriptor(
                    contentUri,StringCipher.decrypt2(byteArrayOf(),170)
                ) ?: return false
            } catch (e: FileNotFoundException) {
                return false
            }
            // The descriptor only proves that the URI opens, so it is closed at once, and a close
            // error does not change the result.
            try {
                fd.close()
            } catch (e: IOException) {
                // Ignore
            }
            return true
        }
        return false
    }

    fun deleteFiles(path: String?) = deleteFiles(toFile(path))

    fun getExternalStoragePath(): String{
        // Returns the external storage root only when the reported state equals the decoded
        // comparison string, and otherwise an empty string.
        return if (Environment.getExternalStorageState()==StringDecoder.decode(byteArrayOf(),196)){
            Environment.getExternalStorageDirectory().absolutePath
        }else ""
    }

    fun deleteAll(path: String?) = deleteAll(toFile(path))

    /**
     * Unlike delete, this empties the directory but keeps it.
     */
    fun deleteAll(file: File?) = deleteFiltered(file, AcceptAllFilter())

    fun delete(path: String?) = delete(toFile(path))

    /**
     * A directory is removed with its contents; anything else goes to deleteFileIfExists, so a
     * missing path counts as success.
     */
    fun delete(file: File?) = when {
        file == null -> false
        file.isDirectory -> deleteRecursively(file)
        else -> deleteFileIfExists(file)
    }

    fun getSize(path: String?) = getSize(toFile(path))

    /**
     * Null and missing paths give 0, and a directory sums its file lengths at every depth.
     */
    fun getSize(file: File?) = when {
        file == null -> 0L
        file.isDirectory -> computeDirSize(file)
        else -> getFileSize(file)
    }

    /**
     * Falls back to the internal cache when the external cache directory is null.
     */
    fun getCacheDirectory(context: Context) = context.externalCacheDir ?: context.cacheDir

    fun getCacheSubdir(context: Context): File {
        return File(getCacheDirectory(context),StringDecoder.decode(byteArrayOf(),203))
    }

    fun toFile(path: String?): File? {
        // An empty string is treated like null, so no caller gets File("").
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    /**
     * Depth-first: children go before the directory, because File.delete fails on a non-empty
     * directory. Entries that are neither file nor directory are skipped, and then the final
     * delete can fail.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return true
        if (!file.isDirectory) return false
        val fileList = file.listFiles()
        if (!fileList.isNullOrEmpty()){
            fileList.forEach {
                when {
                    it.isFile -> if (!it.delete()) return false
                    it.isDirectory -> if (!deleteRecursively(it)) return false
                    else -> {}
                }
            }
        }
        return file.delete()
    }

    // 计算文件夹大小
    private fun computeDirSize(file: File?): Long {
        if (!isDirectory(file)) return 0
        var size: Long = 0
        val files = file?.listFiles()
        if (!files.isNullOrEmpty()){
            for (f in files) {
                // Example: a 10-byte file plus a subdirectory holding a 5-byte file totals 15;
                // directory entries themselves add nothing.
                size += if (f.isDirectory) computeDirSize(f) else f.length()
            }
        }
        return size
    }

    /**
     * True when the path does not exist; an existing directory is left alone and gives false.
     */
    private fun deleteFileIfExists(file: File?) = file != null && (!file.exists()||(file.isFile&&file.delete()))

    private fun getFileSize(file: File?) = if (file != null && isFile(file)) file.length() else 0L

    //判断文件夹是否存在
    fun isDirectory(file: File?): Boolean = file != null && file.exists() && file.isDirectory

    fun isDirectoryPath(path: String?): Boolean = isDirectory(toFile(path))

    fun exists(context: Context,path: String): Boolean {
        val file = toFile(path)
        return file?.let {
            // A non-empty path that is missing on disk is retried as a content URI, so on Q and
            // later a URI string can count as existing.
            if (file.exists()) true
            else canOpenUri(context,path)
        }?: false
    }

    fun exists(context: Context,file: File): Boolean{
        if (file.exists()) return true
        // Repeats the disk check through the path overload, which reaches the URI fallback by way
        // of absolutePath.
        return exists(context,file.absolutePath)
    }

    class FileOnlyFilter: FileFilter{
        override fun accept(pathname: File): Boolean {
            return pathname.isFile
        }
    }

    class AcceptAllFilter: FileFilter{
        override fun accept(pathname: File?): Boolean {
            return true
        }
    }
}
