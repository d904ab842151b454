package app.base.lib.common.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Runs [block] in the background, outside any screen's life. */
fun launchIn(block: suspend CoroutineScope.() -> Unit): Job = backgroundScope.launch(block = block)
