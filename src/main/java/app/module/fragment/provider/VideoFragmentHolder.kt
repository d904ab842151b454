package app.module.fragment.provider

import androidx.fragment.app.Fragment

/** What the fragment service built: the page to show. */
interface VideoFragmentHolder {
    val fragment: Fragment
}
