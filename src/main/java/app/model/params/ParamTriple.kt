/*
 * Holds a mutable label, value and key, plus an untyped payload.
 */
package app.model.params

data class ParamTriple(var label: String = "", var value: String = "", var key: String = "") {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var payload: Any? = null


}
