package app.main.core.service

import androidx.fragment.app.Fragment

/** A bottom-tab page: its type, icons, title, order and the fragment it shows. */
interface TabService {
    fun getType(): Int
    fun getTabIcon(): Int
    fun getTabSelectedIcon(): Int
    fun getTabId(): Int
    fun getTabTitle(): String
    fun getSortOrder(): Int
    fun createFragment(): Fragment
}
