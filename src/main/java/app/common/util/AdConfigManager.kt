package app.common.util

import app.log.LogPrinter

/** Log channel of the HTTP layer. */
object AdConfigManager : LogPrinter()
