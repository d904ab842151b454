// Stand-in for a missing hidden-string function: it decodes nothing and returns a placeholder
// made of the function's name and the key (see README, stubs/).
package app.strings

fun decrypt2(data: ByteArray, key: Int): String = "decrypt2#$key"
