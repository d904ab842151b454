/*
 * PluginPriority yields one above PriorityManager.high(): 100 + 1 = 101.
 */
package app.plugin.lifecycle

object PriorityManager {
    fun high(): Int = 100
}

object PluginPriority {
    fun priority(): Int = PriorityManager.high() + 1
}
