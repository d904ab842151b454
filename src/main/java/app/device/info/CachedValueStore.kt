package app.device.info

import app.log.LogPrinter

/** The log channel of the cached device values and the ad quota. */
object CachedValueStore : LogPrinter()
