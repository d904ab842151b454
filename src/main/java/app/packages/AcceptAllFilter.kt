/*
 * Accepts every path handed to it, null included, so nothing is filtered out.
 */
package app.packages

import java.io.File
import java.io.FileFilter

class AcceptAllFilter : FileFilter {
	override fun accept(pathname: File?): Boolean = true
}
