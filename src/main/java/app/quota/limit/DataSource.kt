package app.quota.limit

import app.quota.core.PackageStatus

/** A source an ad slot asks before loading: what it counts, how many ads it allows, and its package status. */
interface DataSource {
    fun setMode(mode: Int)

    suspend fun saveValue(key: String, miss: Boolean): Int

    suspend fun queryValue(key: String): Int

    suspend fun loadConfig(): PackageStatus?
}
