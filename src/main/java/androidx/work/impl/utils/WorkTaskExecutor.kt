package androidx.work.impl.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The task executor the app gives WorkManager: one background thread for its bookkeeping. */
class WorkTaskExecutor : Executor by Executors.newSingleThreadExecutor()
