/*
 * Declares queries for whether the app is foregrounded and has activities.
 */
package app.lifecycle.startup

interface ForegroundProvider {
    fun isForeground(): Boolean
    fun hasActivities(): Boolean
}
