/*
 * Passes only paths that are existing regular files, and rejects directories.
 */
package app.packages

import java.io.File
import java.io.FileFilter

class FileOnlyFilter : FileFilter {
	override fun accept(file: File): Boolean = file.isFile
}
