/*
 * Holds one process-wide factory, null until assigned, that builds a Fragment from an Int and a
 * FragmentArgs.
 */
package app.binding.main.fragment

import androidx.fragment.app.Fragment
import app.ads.config.AdConfig2
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactoryRegistry {
    var factory: BiFunction<Int, FragmentArgs, Fragment>? = null

    class FragmentArgs(
        val route: AdConfig2,
        val animated: Boolean,
        val keepAlive: Boolean = false
    ) {
        var pending: Boolean = false
    }
}
