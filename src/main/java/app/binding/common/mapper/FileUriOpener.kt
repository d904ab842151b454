package app.binding.common.mapper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.crypt.StringDecoder as CryptStringDecoder
import app.lifecycle.core.base.log.util.Logger
import com.d.wa.StringDecoder
import java.io.File

class FileUriOpener : Launcher {

    /**
     * Above API 23 the authority is the package name plus a decoded suffix. It must match a
     * FileProvider declared for the app, or getUriForFile throws.
     */
    private fun buildFileUri(context: Context, filePath: String): Uri {
        var uri: Uri

        val isVersionHasNoUriException = Build.VERSION.SDK_INT > Build.VERSION_CODES.M

        File(filePath).run {
            uri = when (isVersionHasNoUriException) {
                true -> {
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}${StringDecoder.decode(byteArrayOf(), 227)}",
                        this)
                }
                else -> {
                    Uri.fromFile(this)
                }
            }
        }

        return uri
    }

    override fun launch(context: Context, url: String) {

        Logger.debug(CryptStringDecoder.decrypt2(byteArrayOf(), 57) + url)

        var filePath = url

        var path: File?
        try {
            path = Uri.parse(url).toFile()
        } catch (ex: Exception) {
            path = null
        }

        path?.run {
            filePath = absolutePath
        }

        val typeFile = StringDecoder.decode(byteArrayOf(), 233)

        val intent = Intent(StringDecoder.decode(byteArrayOf(), 246))

        val uri =  buildFileUri(context, filePath)

        intent.setDataAndType(uri, typeFile)

        // The assignment clears any earlier flags, and the read grant lets the receiving app open
        // the content URI. startActivity exceptions are not caught here.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
