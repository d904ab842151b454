package androidx.appcompat.widget.refresh.recycler

import app.delegate.linker.MultiTypeAdapter

/** A multi-type list that keeps its own item list: replaced on refresh, appended to page by page. */
class XMultiTypeAdapter : MultiTypeAdapter() {
    val realList = ArrayList<Any>()

    override var items: List<Any>
        get() = realList
        set(value) = setList(value)

    fun setList(list: List<Any?>?) {
        realList.clear()
        list?.filterNotNullTo(realList)
        notifyDataSetChanged()
    }

    fun addList(list: List<Any?>?) {
        val start = realList.size
        list?.filterNotNullTo(realList)
        notifyItemRangeInserted(start, realList.size - start)
    }
}
