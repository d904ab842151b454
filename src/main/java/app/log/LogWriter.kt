/*
 * Declares a sink that takes a priority, tag, message and optional throwable.
 */
package app.log

interface LogWriter {
    fun log(priority: Int, tag: String, message: String, e: Throwable?)
}
