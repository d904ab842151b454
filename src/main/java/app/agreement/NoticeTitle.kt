/*
 * Immutable value pairing a numeric code with a title.
 */
package app.agreement

data class NoticeTitle(val code: Int, val title: String)
