/*
 * Plain mutable item model; label starts empty, name starts null, and the numbers start at zero.
 */
package app.model

class Item {
    var index = 0
    var name: String? = null
    var count = 0
    var label: String = ""
}
