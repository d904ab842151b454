package app.lazy

import app.crypt.StringDecoder

/**
 * Holder with lazy initialization.
 */
abstract class LazyHolder<T> {
  @Volatile
  private var value: T? = null

  companion object {
    @JvmField
    val countMatches = StringDecoder.decode(byteArrayOf(), 232)

    /** The start-up priority of the image loader plugin that fills the image holder. */
    const val lookupKey = 0
  }

  private val lock = Any()

  /**
   * Lazily retrieves the value for this [LazyHolder].
   */
  fun getOrCreate(): T {
    return value?: synchronized(lock) {
      create().also {
        value = it
      }
    }
  }

  fun setValue(newValue: T) {
    this.value = newValue
  }

  fun getValue(): T? {
    return this.value
  }

  /**
   * Replaces the held value.
   */
  fun replaceValue(newValue: T) {
    value = newValue
  }

  /**
   * Creates a new value instance.
   */
  abstract fun create(): T
}
