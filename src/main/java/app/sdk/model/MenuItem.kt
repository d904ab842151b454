package app.sdk.model

/**
 * Configuration of one entry in a menu list.
 */
data class MenuItem(
    var iconRes: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var highlighted: Boolean = false,
    var detail: String = "",
    var onClick: () -> Unit = {}
)
