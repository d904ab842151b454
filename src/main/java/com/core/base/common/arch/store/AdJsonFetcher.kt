package com.core.base.common.arch.store

import java.util.concurrent.ConcurrentHashMap

/** A process-wide store of objects by key: how a screen hands the request it starts to the screen started. */
class AdJsonFetcher private constructor() {
    private val entries = ConcurrentHashMap<String, Any>()

    operator fun get(key: String): Any? = entries[key]

    fun put(key: String, value: Any) {
        entries[key] = value
    }

    /** Marks a key as set (RouterActivity flags a handled deeplink this way). */
    fun countEntries(key: String, value: Any) = put(key, value)

    companion object {
        private val INSTANCE = AdJsonFetcher()

        @JvmStatic
        fun getLazyInstance(): AdJsonFetcher = INSTANCE
    }
}
