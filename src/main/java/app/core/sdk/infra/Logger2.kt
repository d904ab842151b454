package app.core.sdk.infra

/** The SDK's logger: its [LogPrinter] writes tagged lines through the app's log printer. */
object Logger2 {
    @JvmField
    val LogPrinter = app.log.LogPrinter
}
