/*
 * Holds app-wide feed settings in one lazily created instance: a LiveData with the latest
 * SdkConfig load state, paging and refresh defaults, and PageEntry lists grouped by string key.
 * Font level reads and writes go straight to FontScaleManager, so this class keeps no copy of it.
 * Mutators such as withFontLevel and addPage return the store for chaining.
 */
package app.nav.fragments

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.core2.ItemState
import app.hotnews.model.PageEntry
import app.hotnews.model.PageRouter
import app.hotnews.model.SdkConfig

class SettingsStore {


    companion object {



        @JvmField
        val tag = app.crypt.StringDecoder.decrypt2(ByteArray(0),227)

        private val instanceLazy: Lazy<SettingsStore> = lazy { SettingsStore() }
        @JvmStatic
        fun getInstance(): SettingsStore {
            return instanceLazy.value
        }
    }

    /**
     * Observers receive each ItemState set here, while currentItem reads only the payload of the
     * latest one.
     */
    val resultLiveData= MutableLiveData<ItemState<SdkConfig>>()


    var fragmentRouter: PageRouter? = null


    var pageIndex: Int = 0

    /**
     * This is FontScaleManager's own LiveData, taken once when the store is constructed, not a
     * mirrored copy.
     */
    val fontScaleLiveData= FontScaleManager.getInstance().fontScaleLiveData

    fun getFontLevel2(): Int {
        return FontScaleManager.getInstance().fontLevel
    }
    fun withFontLevel(value: Int): SettingsStore {
        FontScaleManager.getInstance().fontLevel = value
        return this
    }

    var preloadEnabled: Boolean = true
    var autoRefresh: Boolean = true
    /**
     * Three minutes in milliseconds: 3 * 60 * 1000 = 180000.
     */
    var expiryMillis: Long = 3 * 60 * 1000L


    var keepAlive: Boolean = true

    var startPage: Int = 1
    var pageSize: Int = 3
    var maxPages: Int = 3

    var cacheKey: String = ""

    val pageMap :MutableMap<String,MutableList<PageEntry>> = ArrayMap()


    val currentItem: SdkConfig?
        get() {
            // Null both before any value is set and when the latest state carries no payload.
            return resultLiveData.value?.payload
        }

    fun addPage(key:String,e: PageEntry): SettingsStore {
         // On a key's first entry an ArrayList is created and stored, so later calls append to
         // that same list. Duplicate entries are kept.
         var tmp=pageMap.get(key)
        if (tmp==null){
            tmp=ArrayList()
            pageMap.put(key,tmp)
        }
        tmp.add(e)
        return this
    }

    fun getPageList(key:String): MutableList<PageEntry>? {
        // Returns the stored list itself, so a caller's changes alter pageMap. Returns null for a
        // key never added or already removed.
        return pageMap.get(key)
    }


    fun removePageList(key: String){
        pageMap.remove(key)
    }


}
