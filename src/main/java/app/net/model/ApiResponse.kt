package app.net.model

/** Result of a config or API request: the data on success, the message on failure. */
class ApiResponse<T> private constructor(private val value: T?, private val errorMessage: String?) {
    fun getData(): T? = value

    fun getMessage(): String? = errorMessage

    fun isSuccess(): Boolean = errorMessage == null

    override fun toString(): String = if (isSuccess()) "success($value)" else "error($errorMessage)"

    companion object {
        @JvmStatic
        fun <T> success(data: T): ApiResponse<T> = ApiResponse(data, null)

        @JvmStatic
        fun <T> error(message: String): ApiResponse<T> = ApiResponse(null, message)
    }
}
