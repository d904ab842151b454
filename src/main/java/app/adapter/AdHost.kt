/*
 * List-editing calls over items of T: replace, clear, add, insert, and remove by item or position.
 */
package app.adapter

interface AdHost<T> {
    fun setItems(items: MutableList<T>?)
    fun clear()
    fun addItem(`object`: T)
    fun insertItem(startPosition: Int, `object`: T)
    fun addAll(items: List<T>)
    fun insertAll(position: Int, items: List<T>)
    fun remove(item: T): T
    fun remove(position: Int): T?
}
