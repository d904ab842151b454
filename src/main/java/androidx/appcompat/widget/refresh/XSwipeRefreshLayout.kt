package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh that also asks for the next page when its list is scrolled to the end. */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    private var loadState = LoadState.NORMAL
    private var onLoad: (() -> Unit)? = null

    private val endWatcher = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    fun setOnLoadListener(listener: () -> Unit) {
        onLoad = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    /** Asks for the next page unless one is loading, the last one came, or a refresh runs. */
    fun loadMore() {
        if (loadState != LoadState.NORMAL || isRefreshing) return
        loadState = LoadState.LOADING
        onLoad?.invoke()
    }

    override fun onViewAdded(child: android.view.View) {
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(endWatcher)
    }
}
