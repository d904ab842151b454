package androidx.lifecycle

import java.io.Closeable

/** Closes [closeable] when [viewModel] is cleared (ViewModel's package-private tag bag). */
fun bindRxLifecycleTrigger(viewModel: ViewModel, closeable: Closeable) {
    viewModel.setTagIfAbsent("app.viewmodel.BaseViewModel.source", closeable)
}
