/*
 * Builds interval streams that count ticks up or down, each passed through the untilDisposed
 * transformer of one LifecycleDisposable bound to the given lifecycle owner. countdownTicks
 * returns the stream unsubscribed, while startCountdown subscribes it, delivers ticks on the main
 * thread and reports the final zero through a second callback.
 */
package app.screen

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.crypt.StringDecoder
import app.lifecycle.bridge.LifecycleDisposable
import app.log.LogPrinter
import app.log.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer(private val lifecycleOwner: LifecycleOwner) {
    
    /**
     * Lazy, so the LifecycleDisposable is built only when the first stream is created, and every
     * stream from this instance shares it.
     */
    private val timer by lazy { LifecycleDisposable(lifecycleOwner) }
    private fun <T : Any> transformer() = timer.untilDisposed<T>()
    
    companion object {
        private fun remainingCount(of: Long, ticks: Long): Long = of - ticks
        
        fun logger(): LogPrinter =
            Logger2.getLogger(StringDecoder.decrypt2(byteArrayOf(), 0xf7))
        
    }
    
    fun countdownTicks(unit: TimeUnit, count: Long): Observable<Long> {
        // Emits 0 up to count-1, the first at once and then one per unit; count 3 gives 0, 1, 2.
        return Observable.interval(0L, 1L, unit)
            .take(count)
            .compose(transformer())
    }
    
    // Emits the remaining count from countFrom down to 0; onComplete fires when 0 is reached.
    fun startCountdown(countFrom: Long, unit: TimeUnit, onTick: Consumer<Long>? = null, onComplete: Consumer<Long>? = null): Disposable {
        return Observable.interval(0L, 1L, unit)
            .take(countFrom + 1)
            .map { remainingCount(countFrom, it) }
            .compose(transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { sequence ->
                onTick?.accept(sequence)
                if (sequence == 0.toLong()) {
                    onComplete?.accept(sequence)
                }
            }
    }
    
    
}
