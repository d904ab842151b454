package app.assets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.databinding.FragmentListBinding
import app.db.dao.HistoryEntry
import app.db.dao.EventType as HistoryRepository
import app.delegate.linker.MultiTypeAdapter
import app.ui.dialog2.CachedViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PagedListFragment : CachedViewFragment() {
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(HistoryEntry::class, ListAdapter2())
        }
    }
    lateinit var binding7: FragmentListBinding
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding7 = FragmentListBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding7
    }
    fun setupRecyclerView() {
        binding7.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PagedListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy < 0) return

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.itemCount
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

                    // Load the next page once the fourth-from-last item or a later one is fully visible
                    if (!loading && lastVisibleItem >= visibleItemCount - 4) {
                        loadPage(true)
                    }
                }
            })
        }

        loadFirstPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var page = 1
    private var loading = false

    private fun loadFirstPage() {
        loadPage(false)
    }

    private val items = ArrayList<HistoryEntry>()

    private fun loadPage(next: Boolean) {
        loading = true
        viewScope.launch {
            page = if(next) page + 1 else 1
            val data = HistoryRepository.loadRange(page, 20)
            withContext(Dispatchers.Main) {
                data?.let {
                    items.clear()
                    items.addAll(it)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
                loading = false
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = PagedListFragment().apply {
            arguments = Bundle()
        }
    }
}
