/*
 * Turns a permission request made through ooOo0OoO on a fragment into two plain callbacks, granted
 * or denied. A separate helper sends an intent with a decoded action through a launcher the caller
 * supplies, and the result handling stays with that caller.
 */
package app.binding.main

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.crypt.StringDecoder
import oO00ooO.o0OoOoo.ooooOooo.ooOo0OoO

object PermissionRequester {

    fun requestPermissions(
        fragment: androidx.fragment.app.Fragment,
        onGranted: () -> Unit,
        onDenied: (Int) -> Unit,
        vararg permissions: String
    ) {
        // A true ooOo0OoO flag on the result calls onGranted. Every other result and the error
        // handler call onDenied with 0, so the argument cannot tell them apart.
        ooOo0OoO(fragment).OO000O(*permissions)
            .subscribe(
                { result ->
                    when {
                        result.ooOo0OoO -> onGranted.invoke()
                        result.oOooooo ->

                            onDenied.invoke(0)

                        else -> {

                            onDenied.invoke(0)
                        }
                    }
                },
                {
                    onDenied.invoke(0)
                }
            )
    }

    fun launchSettings(settingsLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 56))
        // The outcome goes to the callback given when this launcher was registered.
        settingsLauncher.launch(intent)
    }

}
