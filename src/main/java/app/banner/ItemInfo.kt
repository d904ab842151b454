/*
 * Mutable record of one entry's strings, each defaulting to empty.
 */
package app.banner

data class ItemInfo(
    var title: String = "",
    var url: String = "",
    var link: String = "",
    var itemOne: String = "",
)
