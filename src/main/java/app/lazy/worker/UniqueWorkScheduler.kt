/*
 * Schedules and cancels one-time WorkManager jobs keyed by the worker class's fully qualified
 * name, and saves or reads a per-class RetryPolicy record in shared preferences under that same
 * name. Enqueueing builds constraints that the caller can customize, sets an initial delay and
 * passes the unique name to the worker as input data. Because one key serves both purposes,
 * saveRecord and loadRecordFor address the same entry, and loadRecord does too when it is given
 * that name.
 */
package app.lazy.worker

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.common.util.AppHolder
import app.common.util.JsonUtils
import app.log.LogPrinter
import app.log.PrefixedLogger
import app.prefs.api.SharedPrefsWrapper
import app.strings.StringCipher
import com.d.wa.StringDecoder
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

object UniqueWorkScheduler {
    @JvmField
    val groupName: String = StringCipher.decode(byteArrayOf(), 162)
    private val encodedTag: String = StringDecoder.decrypt2(byteArrayOf(), 207)
    private val gsonLazy: Lazy<Gson> = lazy { Gson() }
    private val gson: Gson get() = gsonLazy.value

    /** Enqueues a one-time work request named after the worker class; by default a pending one is replaced */
    fun enqueueWork(
        workerClass: Class<out BackoffWorker>,
        delayMs: Long = 0,
        existingPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        customize: (Constraints.Builder.() -> Unit)? = null
    ) {
        val constraintsBuilder = Constraints.Builder()
        // The caller's lambda runs on the builder before build(), so any constraints it adds take
        // effect; with null, none are set.
        customize?.invoke(constraintsBuilder)
        val constraints = constraintsBuilder.build()

        // The class name doubles as the unique-work name, so a second enqueue for the same class
        // collides and existingPolicy decides the outcome; with REPLACE the pending request gives
        // way to the new one.
        val uniqueName = workerClass.name
        LogPrinter.log(PrefixedLogger.getInstance().createLogger(StringDecoder.decrypt2(byteArrayOf(), 4)),
            StringDecoder.decrypt2(byteArrayOf(), 54),"${StringCipher.decode(byteArrayOf(), 87)}$uniqueName${StringDecoder.decrypt2(byteArrayOf(), 4)}$delayMs")

        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(constraints)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder()
                    .putString(StringDecoder.decrypt2(byteArrayOf(), 216), uniqueName)
                    .build()
            )
            .build()

        WorkManager.getInstance(AppHolder.getContext()).enqueueUniqueWork(
            uniqueName,
            existingPolicy,
            workRequest
        )
    }

    fun cancelWork(workerClass: Class<out BackoffWorker>) {
        val uniqueName = workerClass.name
        LogPrinter.log(PrefixedLogger.getInstance().createLogger(StringDecoder.decrypt2(byteArrayOf(), 99)),
            StringDecoder.decrypt2(byteArrayOf(), 19),"${StringDecoder.decrypt2(byteArrayOf(), 212)}$uniqueName")
        // Uses the same class-name key that enqueueWork registered the work under.
        WorkManager.getInstance(AppHolder.getContext()).cancelUniqueWork(uniqueName)
    }

    fun saveRecord(workerClass: Class<out BackoffWorker>, usedForStart: Boolean) {
        val record = RetryPolicy(startTimestamp = System.currentTimeMillis(), isUsedForStart = usedForStart)
        SharedPrefsWrapper.getInstance().putSerializable(workerClass.name, record)
    }

    fun loadRecord(uniqueName: String): RetryPolicy? {
        return try {
            // Any exception from the lookup or the JSON parsing makes this return null instead of
            // propagating.
            JsonUtils.fromJson2(SharedPrefsWrapper.getInstance().getString(uniqueName, ""), RetryPolicy::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun loadRecordFor(workerClass: Class<out BackoffWorker>): RetryPolicy? {
        return try {
            JsonUtils.fromJson2(SharedPrefsWrapper.getInstance().getString(workerClass.name, ""), RetryPolicy::class.java)
        } catch (_: Exception) {
            null
        }
    }
}
