package app.databinding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core2.ValueConsumer
import app.router.IntentRouter
import app.startup.LaunchGate
import app.startup.PermissionRequester
import com.shjdha.android.R

/** The launch screen: waits for the launch gate and the consent dialog, then hands the launch intent on to the router and closes. */
class SplashFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.b_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        LaunchGate.instance.startWatching(activity, ValueConsumer {
            PermissionRequester.requestConsent(activity, ValueConsumer {
                IntentRouter().checkIntent(activity, activity.intent)
                activity.finish()
            })
        })
    }
}
