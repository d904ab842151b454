/*
 * Opens links and launches other apps' activities through Android intents, using a mutable context
 * that starts as AppContextHolder.AppContext. openUri parses a URL and, unless its scheme matches
 * one of two decoded values, tries to start an activity with it. Any URI it did not launch goes to
 * the injected consumer. launchInPackage checks on the IO dispatcher that a package is installed,
 * then starts an intent bound to that package on the main dispatcher. Both launch paths read the
 * shared context field, so a context passed to openUri also changes which context later
 * launchInPackage calls use.
 */
package app.binding.common.mapper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import app.crypt.StringDecoder as CryptStringDecoder
import app.core.sdk.base.net.logging.Logger2 as Logger
import app.lifecycle.startup.AppContextHolder
import com.d.wa.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * entriesByKey receives every parsed URI that openUri did not launch, so the caller can handle it
 * another way.
 */
class AdConfig(
    private val entriesByKey // io.reactivex.rxjava3.functions.Consumer
    : Consumer<Uri>
) {
    /**
     * All launches read this field, and openUri overwrites it whenever it is given a context.
     * While it is null, nothing is started: openUri returns RESULT_FAILED and launchInPackage
     * returns false.
     */
    var context: Context? = AppContextHolder.AppContext

    /**
     * Returns true only if getPackageInfo returns without throwing. A null packageManager leaves
     * packageInfo null, and any exception, such as an unknown package name, gives false.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = context?.packageManager
        return try {
            var packageInfo: PackageInfo? = null
            packageManager?.run {
                packageInfo = getPackageInfo(packageName, 0)
            }
            packageInfo != null
        } catch (ex: Exception) {
            false
        }
    }

    fun getLogger(): Logger.Tagged {
        return Logger.tag(CryptStringDecoder.decrypt2(byteArrayOf(), 73))
    }
    
    /**
     * Traces: an empty string returns 1 and the consumer is not called; a parse failure also
     * returns 1 with no consumer call; a matched scheme returns 1 and passes the URI to the
     * consumer; a successful launch returns 0; a launch that throws returns 2 and passes the URI
     * to the consumer.
     */
    fun openUri(urlString: String, contextWeakRef: Context? = null): Int {
        if (urlString.isEmpty())
            return RESULT_FAILED

        val uri: Uri
        var launchResult = RESULT_FAILED

        try {
            uri = Uri.parse(urlString)
        } catch (e: Exception) {
            getLogger().warn(StringDecoder.decode(byteArrayOf(), 32) + urlString)
            return RESULT_FAILED
        }

        getLogger().info(CryptStringDecoder.decrypt2(byteArrayOf(), 154) + urlString)

        // uri.scheme can be null, and Kotlin's nullable equals then gives false, so URIs without a
        // scheme go on to the launch branch.
        if (uri.scheme.equals(CryptStringDecoder.decrypt2(byteArrayOf(), 97), ignoreCase = true)
            || uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 17), ignoreCase = true)
            ) {
            // Not launched here; the uri goes to the fallback consumer below
        } else {
            if (contextWeakRef != null) {
                // The weak reference is read at once, so the field ends up holding a strong
                // reference that later calls keep using.
                context = WeakReference(contextWeakRef).get()
            }

            context?.run {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), 232))

                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (this !is Activity)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                intent.addCategory(StringDecoder.decode(byteArrayOf(), 93))
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 1))

                intent.data = uri

                try {
                    startActivity(intent)
                    launchResult = RESULT_OK
                } catch (e: Exception) {
                    launchResult = RESULT_ACTIVITY_NOT_FOUND
                    getLogger().error(CryptStringDecoder.decrypt2(byteArrayOf(), 197) + urlString)
                }
            }
        }

        // This branch also covers a null context, because launchResult then keeps its initial
        // RESULT_FAILED.
        if (launchResult != RESULT_OK) {
            entriesByKey.accept(uri)
        }

        return launchResult
    }

    /**
     * The target URI is a decoded prefix followed by idFileUrl. Returns true only when the package
     * is installed, context is non-null and startActivity does not throw; any launch exception is
     * swallowed.
     */
    suspend fun launchInPackage(packageName: String, idFileUrl: String): Boolean {
        var result = false
        val immigrantId = idFileUrl

        val isPackageInstalled = withContext(Dispatchers.IO) {
            isPackageInstalled(packageName)
        }

        if (isPackageInstalled) {
            val myPackageUri = CryptStringDecoder.decrypt2(byteArrayOf(), 13) + immigrantId
            val myIntent = Intent(StringDecoder.decode(byteArrayOf(), 5))

            myIntent.setPackage(packageName)
            myIntent.data = Uri.parse(myPackageUri)

            // result is set inside this block, and withContext returns only after the block
            // finishes, so the return below sees the final value.
            withContext(Dispatchers.Main) {
                context?.apply {
                    if (this !is Activity)
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    try {
                        startActivity(myIntent)
                        result = true
                    } catch (ex: Exception) {
                    }
                }
            }
        }

        return result
    }

    /**
     * openUri returns these codes.
     */
    companion object {
        const val RESULT_OK = 0
        const val RESULT_FAILED = 1
        const val RESULT_ACTIVITY_NOT_FOUND = 2
    }

    /**
     * Returns true only when uri and its scheme are non-null and the scheme matches one of two
     * decoded values, ignoring case; a null uri gives false.
     */
    fun isWebUri(uri: Uri?): Boolean {
        return uri?.scheme.let {
            uri?.scheme?.equals(CryptStringDecoder.decrypt2(byteArrayOf(),
                3), ignoreCase = true) == true
                    ||
                    uri?.scheme?.equals(CryptStringDecoder.decrypt2(byteArrayOf(),
                        117), ignoreCase = true) == true
        }

    }
}
