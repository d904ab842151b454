package app.binding.feature.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The fragment named by [className], made by the activity's fragment factory; null when there is no such fragment. */
fun loadFragment(activity: FragmentActivity, className: String): Fragment? = try {
    activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, className)
} catch (e: Fragment.InstantiationException) {
    null
}
