/*
 * Holds a tag, an interval in milliseconds, an enabled flag and a flow; retained defaults to
 * false.
 */
package app.permission.flow

import kotlinx.coroutines.flow.Flow

data class FlowConfig(
    val tag: String,
    val intervalMillis: Long,
    val enabled: Boolean,
    val flow: Flow<*>,
    val retained: Boolean = false
)
