/*
 * Gives Task implementations fixed defaults (always active, priority 1, enabling ignored), leaves
 * execution, retry delay and tag to subclasses, and adds a list-access helper that clamps the
 * index.
 */
package app.lazy.worker

import app.strings.StringCipher

abstract class BaseTask : Task {
    companion object {
        @JvmField
        val stringKey: String = StringCipher.decode(byteArrayOf(), 7)
    }

    /** Returns the element at [index], with the index clamped to the list's bounds. */
    fun <T> List<T>.getClamped(index: Int): T {
        val s = size
        // For a list of size 3, index 5 becomes 2 and index -4 becomes 0.
        val i = if (index < 0) 0 else if (index >= s) s - 1 else index
        return this[i]
    }

    override fun isActive(): Boolean = true
    override fun getDefaultPriority(flag: Boolean): Int = 1
    override fun setEnabled(enabled: Boolean) {}
    override abstract suspend fun execute(): Boolean
    override abstract fun getDelayFor(attempt: Int): Long
    override abstract fun getTag(): String
}
