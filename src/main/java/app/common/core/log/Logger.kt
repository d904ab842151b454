package app.common.core.log

/** The app's debug log; messages go to logcat through its extensions. */
object Logger
