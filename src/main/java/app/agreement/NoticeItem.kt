/*
 * Immutable value holding a numeric code, title, message and link.
 */
package app.agreement

data class NoticeItem(
    val code: Int,
    val title: String,
    val message: String,
    val link: String
)
