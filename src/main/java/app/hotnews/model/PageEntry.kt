package app.hotnews.model

/** A page registered in the content settings under a key. */
interface PageEntry

/** Opens the content SDK's pages. */
interface PageRouter {
    fun dispatchState(index: Int, key: String, isSelected: Boolean)
}
