/*
 * Runs BaseTask subclasses through WorkManager by putting the task's class name in the work input
 * data and re-creating the task by reflection when the work runs. The companion's enqueue builds a
 * one-time request with caller-set constraints, an initial delay and exponential backoff, and
 * registers it as unique work named after the class; cancel uses that same name. When doWork runs,
 * it loads and instantiates the named class, executes it and passes the outcome to setEnabled.
 * Whether or not that succeeds, it then schedules the next run if the task reports itself active.
 */
package app.lazy.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.common.util.AppHolder
import app.common.util.SettingHolder
import app.core2.ValueConsumer
import app.guard.text.codec.internal.TextCipher
import app.sdk.log.DefaultLogTag
import com.d.wa.StringDecoder
import java.util.concurrent.TimeUnit

class PeriodicWorkScheduler(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    companion object {
        @JvmField
        val entriesByKey = TextCipher.decode(byteArrayOf(), 48)

        private val listAll = StringDecoder.decrypt(byteArrayOf(), 162)

        /**
         * The consumer edits the builder before build, so it decides every constraint; l is the
         * initial delay in milliseconds.
         */
        fun <T : BaseTask> enqueue(c: Class<T>, l: Long = 0L, consumer: ValueConsumer<Constraints.Builder>) {
            val constraints = Constraints.Builder().apply { consumer.accept(this) }.build()

            val name = c.name.also {
                DefaultLogTag.TAG.log(
                    TextCipher.decode(byteArrayOf(), 27),
                    TextCipher.decode(byteArrayOf(), 140) + it + StringDecoder.decrypt(byteArrayOf(), 97) + l
                )
            }


            val workData = Data.Builder().putString(TextCipher.decode(byteArrayOf(), 158), name).build()


            // The backoff delay is given in seconds, so its base is 10000 seconds.
            val workRequest = OneTimeWorkRequest.Builder(PeriodicWorkScheduler::class.java).setConstraints(constraints).setInitialDelay(l, TimeUnit.MILLISECONDS).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.SECONDS).setInputData(workData).build()

            // REPLACE cancels any pending or running work with the same class name, so each class
            // keeps at most one queued request.
            WorkManager.getInstance(AppHolder.getCurrentApplication()).enqueueUniqueWork(
                name,
                ExistingWorkPolicy.REPLACE, workRequest
            )
        }

        fun <T : BaseTask> cancel(c: Class<T>) {
            c.name.also {
                DefaultLogTag.TAG.log(TextCipher.decode(byteArrayOf(), 249), TextCipher.decode(byteArrayOf(), 244) + it)
            }.let {
                // The class name is the unique work name, matching the name enqueue registers.
                WorkManager.getInstance(AppHolder.getCurrentApplication()).cancelUniqueWork(it)
            }
        }

        // schedules the task without any constraints
        fun <T : BaseTask> schedule(c: Class<T>, l: Long = 0L) {
            enqueue(c, l, NoOpConstraints)
        }
    }

    override suspend fun doWork(): Result {
        var taskInstance: BaseTask? = null
        var result: Result? = null
        try {
            // The key read here must match the key enqueue writes the class name under; otherwise
            // the name comes back null and the work fails.
            val className = inputData.getString(StringDecoder.decrypt(byteArrayOf(), 245))
            if (className.isNullOrEmpty()) {
                DefaultLogTag.TAG.log(StringDecoder.decrypt(byteArrayOf(), 232), StringDecoder.decrypt(byteArrayOf(), 231))
                return Result.failure()
            }

            // Class.forName throws for an unknown name, and the catch below turns that into a
            // failure result.
            val clazz = Class.forName(className)
            if (!BaseTask::class.java.isAssignableFrom(clazz)) {
                SettingHolder.log(
                    TextCipher.decode(byteArrayOf(), 124),
                    StringDecoder.decrypt(byteArrayOf(), 106) + clazz + StringDecoder.decrypt(byteArrayOf(), 48)
                )
                return Result.failure()
            }

            // newInstance needs an accessible no-argument constructor; if it throws, taskInstance
            // stays null and the finally block reschedules nothing.
            taskInstance = clazz.newInstance() as? BaseTask
            if (taskInstance == null) {
                // the class could not be turned into a task instance
                DefaultLogTag.TAG.log(StringDecoder.decrypt(byteArrayOf(), 13), StringDecoder.decrypt(byteArrayOf(), 112))
                return Result.failure()
            }

            val executed = taskInstance.execute().also {
                SettingHolder.log(TextCipher.decode(byteArrayOf(), 23), StringDecoder.decrypt(byteArrayOf(), 246) + it)
            }
            taskInstance.setEnabled(executed)

            result = if (executed) Result.success() else Result.failure()
        } catch (s: Throwable) {
            s.printStackTrace()
        } finally {
            // re-enqueue the task with its own delay while it is still active
            taskInstance?.let { task ->
                if (task.isActive()) {
                    // The delay is getDelayFor of the default priority plus 1 ms; for example, a
                    // 60000 ms delay gives a next run after 60001 ms.
                    schedule(task.javaClass, task.getDelayFor(task.getDefaultPriority(true)) + 1L)
                }
            }
        }
        // result stays null when a throwable was caught, so exceptions end as failure.
        return result ?: Result.failure()
    }

    // imoplementation of [ValueConsumer<Constraints.Builder>]
    object NoOpConstraints : ValueConsumer<Constraints.Builder> {
        /**
         * Leaves the builder untouched, so the built Constraints has no requirements.
         */
        override fun accept(builder: Constraints.Builder) = Unit
    }
}
