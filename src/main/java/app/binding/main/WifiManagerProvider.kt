/*
 * Looks up the WifiManager system service from the application context on each call, taking the
 * service name from StringDecoder.decrypt.
 */
package app.binding.main

import android.net.wifi.WifiManager
import app.core5.FragmentHelper
import app.crypt.StringDecoder

object WifiManagerProvider : () -> WifiManager {
    override fun invoke(): WifiManager {
        val wifiManager = FragmentHelper.getApplication().applicationContext
            .getSystemService(StringDecoder.decrypt(byteArrayOf(), 66)) as WifiManager

        return wifiManager
    }
}
