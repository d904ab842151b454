/*
 * Offers static helpers for checking, sizing, deleting, copying and hashing files, and for
 * building paths below external storage. Most public methods take a File or a path string. The
 * string overloads go through toFile, which turns null or empty into null, so those calls then
 * return false or 0. Deletion funnels into deleteDirectory, a depth-first recursion that stops at
 * the first failure, while deleteFiltered applies a FileFilter only to a directory's direct
 * entries. The root-based path builders chain off getExternalStoragePath and return an empty
 * string when storage is unavailable.
 */
package app.packages

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.util.Logger2 as Logger
import app.strings.codec.impl.runtime.TextDecoder
import bits.ops.BitOps
import com.d.wa.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils {
	
	@JvmField
	val tag = StringDecoder.decrypt(byteArrayOf(), 239)
	
	fun toFile(path: String?): File? = 
		if (null == path || path.isEmpty()) null else File(path)
	
	fun isRegularFile(file: File?): Boolean = 
		file != null && file.exists() && file.isFile
	
	/**
	 * Yields 0 for null, missing or non-regular files, so callers need no separate existence
	 * check.
	 */
	private fun getFileSize(file: File?): Long = 
		if (file != null && isRegularFile(file)) file.length() else 0L
	
	// From Android 10 on, the path may also be a content URI
	private fun existsAt(context: Context, path: String): Boolean {
		// The path is tried as a content URI only from API 29 on; earlier versions fall straight
		// through to false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			try {
				val uri = Uri.parse(path)
				// Opening with the decoded mode proves the URI resolves. The descriptor is closed
				// at once because only its existence matters, and a failure to close is ignored.
				context.contentResolver.openAssetFileDescriptor(uri, TextDecoder.decode(byteArrayOf(), 47))
					?.let {
						try { it.close() } catch (_: IOException) {}
						return true
					}
			} catch (_: FileNotFoundException) {}
		}
		// A FileNotFoundException from the resolver is swallowed above, so an unresolvable URI
		// counts as absent.
		return false
	}
	
	fun exists(context: Context, path: String): Boolean {
		val file = toFile(path) ?: return false
		// A filesystem hit short-circuits, so a plain path that exists never reaches the content
		// resolver.
		return file.exists() || existsAt(context, path)
	}
	
	/**
	 * Null yields false. A path that does not exist counts as already deleted and yields true. An
	 * existing directory or other non-file yields false without deleting anything.
	 */
	private fun deleteIfFile(file: File?): Boolean = 
		file != null && (!file.exists() || (file.isFile && file.delete()))
	
	fun isDirectory(file: File?): Boolean = 
		file != null && file.exists() && file.isDirectory
	
	/**
	 * Returns false at the first entry that fails to delete. Entries removed before that stay gone
	 * and the rest stay in place.
	 */
	private fun deleteDirectory(directory: File?): Boolean {
		if (directory == null) return false
		if (!directory.exists()) return true
		if (!directory.isDirectory) return false
		// A null listing is skipped, so the final delete of the directory itself decides the
		// result. Entries that are neither files nor directories are left alone, and the final
		// delete fails while they remain.
		directory.listFiles()?.let {
			for (file in it) {
				if (file.isFile) {
					if (!file.delete()) return false
				} else if (file.isDirectory) {
					if (!deleteDirectory(file)) return false
				}
			}
		}
		return directory.delete()
	}
	
	/**
	 * exists checks the file again on the absolute path before trying it as a URI, so a missing
	 * file costs two filesystem checks.
	 */
	fun existsFile(context: Context, file: File): Boolean = 
		file.exists() || exists(context, file.absolutePath)
	
	/**
	 * Removes only regular files directly inside the directory; subdirectories and their contents
	 * survive.
	 */
	fun deleteFiles(directory: File?): Boolean = 
		deleteFiltered(directory, FileOnlyFilter())
	
	/**
	 * Empties the directory, subdirectories included, but keeps the directory itself.
	 */
	fun deleteAll(directory: File?): Boolean = 
		deleteFiltered(directory, AcceptAllFilter())
	
	/**
	 * The filter sees only direct entries, and an accepted directory is removed whole through
	 * deleteDirectory without consulting the filter again. A missing directory counts as success,
	 * a null argument or non-directory as failure, and the directory itself is never deleted.
	 */
	fun deleteFiltered(directory: File?, filter: FileFilter?): Boolean {
		if (directory == null || filter == null) return false
		if (!directory.exists()) return true
		if (!directory.isDirectory) return false
		directory.listFiles()?.let {
			for (file in it) {
				if (filter.accept(file)) {
					if (file.isFile) {
						if (!file.delete()) return false
					} else if (file.isDirectory) {
						if (!deleteDirectory(file)) return false
					}
				}
			}
		}
		return true
	}
	
	/**
	 * Directories are summed recursively; anything else goes through getFileSize, so a missing
	 * path also yields 0.
	 */
	fun getSize(file: File?): Long = 
		if (file == null) 0 else if (file.isDirectory) getDirSize(file) else getFileSize(file)
	
	private fun getDirSize(directory: File): Long {
		var size: Long = 0
		if (isDirectory(directory)) {
			// Non-directory entries add their raw length. For example, a folder with a 100-byte
			// file and a subfolder holding a 50-byte file totals 150.
			directory.listFiles()?.forEach { file ->
				size += if (file.isDirectory) getDirSize(file) else file.length()
			}
		}
		return size
	}
	
	/**
	 * Moves to the next unit once the value reaches 1000 of the current one, yet divides by 1024,
	 * so 1000 to 1023 bytes are passed as about 0.98 of the next unit. Within a unit, values under
	 * 10 and under 100 are passed as floats and larger ones as an Int. For example, 5000 bytes
	 * passes 4.88, 50000 passes 48.83 and 500000 passes 488.
	 */
	fun formatSize(size: Long): String = when {
		size < 1000 -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 116), size)
		// Multiplying by 1f forces float division; plain Long division would truncate 5000/1024 to
		// 4.
		size < 1024 * 10 -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 1), 1f * size / 1024)
		size < 1024 * 100 -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 95), 1f * size / 1024)
		size < 1024 * 1000 -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 244), (1f * size / 1024).toInt())
		size < 1024 * 1024 * 10 -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 168), 1f * size / 1024 / 1024)
		size < 1024 * 1024 * 100 -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 17), 1f * size / 1024 / 1024)
		size < 1024 * 1024 * 1000 -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 146), (1f * size / 1024 / 1024).toInt())
		// The L suffix widens the product to Long because ten times 1024*1024*1024 exceeds the Int
		// range; the smaller tiers still fit in Int.
		size < 1024 * 1024 * 1024 * 10L -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 186), 1f * size / 1024 / 1024 / 1024)
		size < 1024 * 1024 * 1024 * 100L -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 161), 1f * size / 1024 / 1024 / 1024)
		// Sizes from this bound upward fall to else and are divided by 1024 once more.
		size < 1024 * 1024 * 1024 * 1000L -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 22), (1f * size / 1024 / 1024 / 1024).toInt())
		else -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 116), 1f * size / 1024 / 1024 / 1024 / 1024)
	}
	
	/**
	 * Uses the same tiers and arithmetic as formatSize and differs only in its decoded format
	 * strings, so any change of boundaries must be made in both.
	 */
	fun formatSizeShort(size: Long): String = when {
		size < 1000 -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 186), size)
		size < 1024 * 10 -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 224), 1f * size / 1024)
		size < 1024 * 100 -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 81), 1f * size / 1024)
		size < 1024 * 1000 -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 93), (1f * size / 1024).toInt())
		size < 1024 * 1024 * 10 -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 181), 1f * size / 1024 / 1024)
		size < 1024 * 1024 * 100 -> String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 106), 1f * size / 1024 / 1024)
		size < 1024 * 1024 * 1000 -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 250), (1f * size / 1024 / 1024).toInt())
		size < 1024 * 1024 * 1024 * 10L -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 19), 1f * size / 1024 / 1024 / 1024)
		size < 1024 * 1024 * 1024 * 100L -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 191), 1f * size / 1024 / 1024 / 1024)
		size < 1024 * 1024 * 1024 * 1000L -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 16), (1f * size / 1024 / 1024 / 1024).toInt())
		else -> String.format(Locale.getDefault(), StringDecoder.decrypt(byteArrayOf(), 4), 1f * size / 1024 / 1024 / 1024 / 1024)
	}
	
	/**
	 * Its boundaries match the points where formatSize changes unit, so the label agrees with that
	 * function's scaled number for the same size.
	 */
	fun getSizeUnit(size: Long): String = when {
		size < 1000 -> TextDecoder.decode(byteArrayOf(), 62)
		size < 1024 * 1000 -> TextDecoder.decode(byteArrayOf(), 228)
		size < 1024 * 1024 * 1000 -> StringDecoder.decrypt(byteArrayOf(), 132)
		size < 1024 * 1024 * 1024 * 1000L -> StringDecoder.decrypt(byteArrayOf(), 136)
		else -> TextDecoder.decode(byteArrayOf(), 115)
	}
	
	/**
	 * Built only from decoded segments and the given name, without checking storage state, unlike
	 * the root-based builders below.
	 */
	fun getExternalSubFilePath(subFileName: String): String = 
		TextDecoder.decode(byteArrayOf(), 198) + File.separatorChar + TextDecoder.decode(byteArrayOf(), 126) + File.separatorChar + subFileName + File.separatorChar + TextDecoder.decode(byteArrayOf(), 15)
	
	/**
	 * An empty root propagates as an empty string rather than a relative path.
	 */
	fun joinRootPath(subFileName: String): String {
		val root = getRootDirPath()
		return if (!root.isEmpty()) root + File.separatorChar + subFileName else ""
	}
	
	/**
	 * Adds a decoded trailing segment after subDir; an empty root again gives an empty string.
	 */
	fun getSubDirPath(subDir: String): String {
		val root = getRootDirPath()
		return if (!root.isEmpty()) root + File.separatorChar + subDir + File.separatorChar + TextDecoder.decode(byteArrayOf(), 207) else ""
	}
	
	/**
	 * Appends two decoded segments to the storage path; an empty storage path yields an empty
	 * string.
	 */
	fun getRootDirPath(): String {
		val storage = getExternalStoragePath()
		return if (!storage.isEmpty()) storage + File.separatorChar + StringDecoder.decrypt(byteArrayOf(), 114) + File.separatorChar + TextDecoder.decode(byteArrayOf(), 246) else ""
	}
	
	/**
	 * Returns the external storage directory only when the reported state equals the decoded
	 * expected state, and otherwise an empty string, which the root-based builders treat as
	 * unavailable.
	 */
	fun getExternalStoragePath(): String = 
		if (Environment.getExternalStorageState() == StringDecoder.decrypt(byteArrayOf(), 35)) Environment.getExternalStorageDirectory().absolutePath else ""
	
	/**
	 * Resolves to delete(File?) below, so a null or empty path returns false.
	 */
	fun delete(path: String?): Boolean {
		return delete(toFile(path))
	}
	
	fun deleteFiles(path: String?): Boolean {
		return deleteFiles(toFile(path))
	}
	
	fun deleteAll(path: String?): Boolean {
		return deleteAll(toFile(path))
	}
	
	fun deleteFiltered(path: String?, filter: FileFilter?): Boolean {
		return deleteFiltered(toFile(path), filter)
	}
	
	fun getSize(path: String?): Long {
		return getSize(toFile(path))
	}
	
	fun isFilePath(path: String?): Boolean {
		return isRegularFile(toFile(path))
	}
	
	fun isDirPath(path: String?): Boolean {
		return isDirectory(toFile(path))
	}
	
	/**
	 * Streams the file through the digest in 10 KB chunks and hex-encodes the result. A missing
	 * file, an unknown algorithm or a read error is printed and leaves the builder empty, so the
	 * caller gets an empty string instead of an exception.
	 */
	fun md5(path: String?): String {
		val builder = StringBuilder()
		var fis: FileInputStream? = null
		try {
			fis = FileInputStream(File(path))
			val messageDigest = MessageDigest.getInstance(StringDecoder.decrypt(byteArrayOf(93, 57, 14), 118))
			val b = ByteArray(1024 * 10)
			var len: Int
			// read returns -1 at end of stream. Each chunk updates only its first len bytes
			// because the last read may fill the buffer only partly.
			while ((fis.read(b).also { len = it }) != -1) {
				messageDigest.update(b, 0, len)
			}
			val mdBytesArr = messageDigest.digest()
			for (mdByte in mdBytesArr) {
				var hexStr = Integer.toHexString(BitOps.and(mdByte, 255))
				// A one-character hex string gets a leading zero so every byte takes two
				// characters.
				if (hexStr.length == 1) hexStr = "0$hexStr"
				builder.append(hexStr)
			}
		} catch (e: FileNotFoundException) {
			e.printStackTrace()
		} catch (e: NoSuchAlgorithmException) {
			e.printStackTrace()
		} catch (e: IOException) {
			e.printStackTrace()
		} finally {
			// Closed in finally so the stream is released after success and after each caught
			// failure.
			fis?.close()
		}
		return builder.toString()
	}
	
	/**
	 * Copies in 1 KB chunks after checking that the source exists, is a regular file and is
	 * readable. FileOutputStream truncates an existing target, and any exception is logged and
	 * reported as false.
	 */
	fun copyFile(fromFilePath: String, toFilePath: String): Boolean {
		try {
			val fromFile = File(fromFilePath)
			if (!fromFile.exists() || !fromFile.isFile || !fromFile.canRead()) {
				return false
			}
			val fosfrom = FileInputStream(fromFilePath)
			val fosto = FileOutputStream(toFilePath)
			val bt = ByteArray(1024)
			var c: Int
			while ((fosfrom.read(bt).also { c = it }) != -1) {
				fosto.write(bt, 0, c)
			}
			fosfrom.close()
			fosto.flush()
			fosto.close()
		} catch (e: Exception) {
			Logger.log(TextDecoder.decode(byteArrayOf(), 11), TextDecoder.decode(byteArrayOf(), 42) + e.message)
			return false
		}
		return true
	}
	
	/**
	 * Directories go through the recursive deleteDirectory and everything else through
	 * deleteIfFile, so a missing path returns true and null returns false.
	 */
	fun delete(file: File?): Boolean {
		if (file == null) return false
		return if (file.isDirectory) deleteDirectory(file) else deleteIfFile(file)
	}
	
}
