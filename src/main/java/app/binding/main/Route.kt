/*
 * A plain value pairing a name with a path; equality compares both.
 */
package app.binding.main

data class Route(val name: String, val path: String)
