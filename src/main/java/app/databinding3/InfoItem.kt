/*
 * Plain holder for one labelled row: title, value and optional hint.
 */
package app.databinding3

data class InfoItem(
    var title: String = "",
    var value: String = "",
    var hint: String = ""
)
