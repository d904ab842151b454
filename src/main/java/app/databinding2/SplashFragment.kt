package app.databinding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.interstitial.SplashAdFragment
import app.core2.ValueConsumer
import app.router.IntentRouter
import app.startup.LaunchGate
import app.startup.PermissionRequester
import com.shjdha.android.R

/** The launch screen: waits for the launch gate, the consent dialog and the splash ad, then hands the launch intent on to the router and closes. */
class SplashFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.b_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        LaunchGate.instance.startWatching(activity, ValueConsumer {
            PermissionRequester.requestConsent(activity, ValueConsumer {
                // The splash ad answers -1 once shown, then -2 (closed) or -3 (failed, timed out): go on at the first end
                SplashAdFragment.newInstance().showInterstitial(activity.supportFragmentManager)
                    .filter { it != -1 }.take(1).subscribe {
                        IntentRouter().checkIntent(activity, activity.intent)
                        activity.finish()
                    }
            })
        })
    }
}
