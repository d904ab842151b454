package app.databinding.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's view model: its loading state ([EmptyState] loading, [IdleState], [ValueState] with a message). */
open class BaseViewModel : ViewModel() {
    private val state = MutableLiveData<AdConstants>(IdleState.INSTANCE)

    fun resolveEntry(): LiveData<AdConstants> = state

    public override fun onCleared() {
        super.onCleared()
    }
}
