package app.module.fragment.provider

import app.lifecycle.startup.CacheEntry
import app.model.params.ParamTriple

/** The router's fragment service: builds the page of a config tab slot (its app id, code and promotion id) for a host. */
interface FragmentProvider {
    fun createFragmentService(host: CacheEntry, params: ParamTriple): VideoFragmentHolder
}
