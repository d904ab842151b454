/*
 * Binds one item of type Data to the given position.
 */
package app.adapter

interface ItemBinder<Data> {
    fun bind(item: Data, position: Int)
}
