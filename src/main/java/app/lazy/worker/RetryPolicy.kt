package app.lazy.worker

import java.io.Serializable

/** When a unique work was first started, and whether it may be retried. */
data class RetryPolicy(val startTimestamp: Long, val isUsedForStart: Boolean) : Serializable {
    fun getDelayMillis(): Long = System.currentTimeMillis() - startTimestamp

    fun isRetryable(): Boolean = isUsedForStart
}
