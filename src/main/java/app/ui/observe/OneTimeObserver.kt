package app.ui.observe

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Drops the first value and forwards every later one to [delegate].
class OneTimeObserver<T>(private val delegate: Observer<T>) : Observer<T> {
    private val _this = AtomicBoolean(true)
    override fun onChanged(value: T) {
        if (!_this.getAndSet(false)) delegate.onChanged(value)
    }
}
