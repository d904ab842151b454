/*
 * Tags a possibly null value with one of three states: PresentValue is ready, AbsentValue is
 * pending, and NamedValue is failed and carries a label. Each subclass sets exactly one of
 * isPending, isFailed and isReady to true.
 */
package app.lifecycle.bridge

sealed class OptionalValue<T> private constructor(
    val value: T? = null,
    val label: String? = null
) {

    /**
     * Depends only on value being non-null, so an AbsentValue or NamedValue given a value still
     * reports true.
     */
    open val hasValue: Boolean
        get() = value != null

    abstract val isPending: Boolean
    abstract val isFailed: Boolean
    abstract val isReady: Boolean

    class PresentValue<T>(value: T) : OptionalValue<T>(value) {
        override val isPending = false
        override val isFailed = false
        override val isReady = true
    }

    class AbsentValue<T>(value: T? = null) : OptionalValue<T>(value) {
        override val isPending = true
        override val isFailed = false
        override val isReady = false
    }

    class NamedValue<T>(
        label: String,
        value: T? = null
    ) : OptionalValue<T>(value, label) {
        override val isPending = false
        override val isFailed = true
        override val isReady = false
    }
}
