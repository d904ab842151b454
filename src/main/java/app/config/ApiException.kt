/*
 * Exception carrying a numeric code and detail text alongside its message.
 */
package app.config

class ApiException(
    message: String?,
    val code: Int,
    val detail: String
) : IllegalStateException(message)
