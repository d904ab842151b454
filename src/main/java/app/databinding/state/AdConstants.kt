/*
 * Declares an abstract class with no members.
 */
package app.databinding.state

abstract class AdConstants
