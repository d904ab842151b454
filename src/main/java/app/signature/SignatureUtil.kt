/*
 * Computes digest fingerprints of an installed package's signing certificates as hex strings and
 * caches them per package and algorithm. The three public single-value getters each call
 * getFingerprints with one of the decoded algorithm names and keep only the first entry.
 * getFingerprints reads the signatures through getPackageSignatures, formats each one with
 * computeColonHex, and stores the list in signatureCache, so later calls with the same key skip
 * the package lookup.
 */
package app.signature

import android.content.Context
import android.content.pm.Signature
import app.crypt.StringDecoder
import java.security.MessageDigest
import java.util.HashMap
import java.util.Locale

object SignatureUtil {
    /**
     * Algorithm names are decoded once, when the object is initialized; getFingerprints compares
     * its argument against them by string equality.
     */
    val digestNameA: String = StringDecoder.decrypt2(byteArrayOf(), 141)
    val digestNameB: String = StringDecoder.decrypt2(byteArrayOf(), 152)
    val digestNameC: String = com.d.wa.StringDecoder.decrypt2(byteArrayOf(), 81)
    /**
     * Keyed by package name concatenated with algorithm name; empty lists are stored too, so a
     * failed lookup is remembered rather than retried.
     */
    private val signatureCache = HashMap<String, ArrayList<String>>()

    fun getFingerprint(context: Context, packagename: String): String {
        val signatures =
            getFingerprints(context, packagename, digestNameC)
        // An empty string comes back when the package had no readable signatures or the lookup
        // failed, since the cached list is then empty.
        return if (signatures == null || signatures.isEmpty()) {
            ""
        } else {
            signatures[0]
        }
    }


    fun getFingerprintA(context: Context, packagename: String): String {
        val signatures =
            getFingerprints(context, packagename, digestNameA)
        return if (signatures == null || signatures.isEmpty()) {
            ""
        } else {
            signatures[0]
        }
    }


    fun getFingerprintB(context: Context, packagename: String): String {
        val signatures =
            getFingerprints(context, packagename, digestNameB)
        return if (signatures == null || signatures.isEmpty()) {
            ""
        } else {
            signatures[0]
        }
    }

    private fun getPackageSignatures(context: Context, packageName: String): Array<Signature>? {
        return try {
            // Any failure, such as an unknown package name, is logged and turned into null; the
            // signatures field itself may also be null.
            val info = context.packageManager.getPackageInfo(packageName, 64)
            info.signatures
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    private fun computeColonHex(signature: Signature, digestName: String?): String {
        var ret = StringDecoder.decrypt2(byteArrayOf(), 166)
        val bytes = signature.toByteArray()
        try {
            val digest = MessageDigest.getInstance(digestName)
            if (digest != null) {
                val hexString = StringBuilder()
                val digestBytes = digest.digest(bytes)
                // Byte -1 becomes 255 or 256 = 0x1FF, text "1ff", substring "ff", then "FF"; byte
                // 5 becomes 0x105, giving "05".
                for (aDigestByte in digestBytes) {
                    // "or 256" keeps a leading zero so every byte gives two hex digits
                    val appendString =
                        Integer.toHexString(aDigestByte.toInt() and 255 or 256).substring(1, 3).uppercase(
                            Locale.getDefault()
                        )
                    // Every group, the last included, gets the decoded separator appended, which
                    // is why one trailing character is cut afterwards.
                    hexString.append(appendString).append(StringDecoder.decrypt2(byteArrayOf(), 171))
                }
                // drop the trailing separator
                return hexString.substring(0, hexString.length - 1)
            }
        } catch (e: Exception) {
            // An unknown algorithm name makes getInstance throw; the decoded fallback in ret is
            // returned instead.
            e.printStackTrace()
            return ret
        }

        return ret
    }


    /**
     * Same digest as computeColonHex but lowercase and without separators; ret keeps its decoded
     * fallback if getInstance throws.
     */
    private fun computeHexDigest(signature: Signature, digestName: String): String {
        var ret = com.d.wa.StringDecoder.decrypt2(byteArrayOf(), 98)
        val bytes = signature.toByteArray()
        try {
            val digest = MessageDigest.getInstance(digestName)
            if (digest != null) {
                val hexString = StringBuilder()
                val digestBytes = digest.digest(bytes)
                for (aDigestByte in digestBytes) {
                    val appendString =
                        Integer.toHexString(aDigestByte.toInt() and 255 or 256).substring(1, 3)
                    hexString.append(appendString)
                }
                ret = hexString.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ret
    }


    fun getFingerprints(
        context: Context?,
        packagename: String,
        digestAlgorithm: String?
    ): ArrayList<String>? {
        // A null context or algorithm returns null without reading or writing the cache.
        if (context == null || digestAlgorithm == null) {
            return null
        }
        val cached = signatureCache[packagename + digestAlgorithm]
        if (cached != null) {
            // The cached list itself is returned, so all callers share one mutable instance.
            return cached
        }

        val result = ArrayList<String>()
        try {
            val signatures = getPackageSignatures(context, packagename)
            if (signatures != null) {
                for (signature in signatures) {
                    val value: String
                    // Any name other than the three known ones yields one decoded placeholder
                    // string per signature instead of a digest.
                    when (digestAlgorithm) {
                        digestNameA -> value = computeColonHex(signature, digestNameA)
                        digestNameB -> value = computeColonHex(signature, digestNameB)
                        digestNameC -> value = computeColonHex(signature, digestNameC)
                        else -> value = StringDecoder.decrypt2(byteArrayOf(), 67)
                    }
                    result.add(value)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Stored even when empty or partly filled after an exception, so that result is reused for
        // this key from then on.
        signatureCache[packagename + digestAlgorithm] = result
        return result
    }


}
