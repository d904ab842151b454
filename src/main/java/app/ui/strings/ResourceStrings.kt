/*
 * Builds an ordered list of key/value pairs for the UI layer. Each key is whatever a decoder call
 * returns for a per-entry integer, and each value is a string resource read through the given
 * Context. Each entry picks one of two decoders: the imported StringDecoder.decrypt or the fully
 * qualified decrypt2. One value comes from an id held in StringIdValues rather than from R.string.
 */
package app.ui.strings

import android.content.Context
import com.strings.crypt.StringDecoder
import com.shjdha.android.R
import app.core3.StringIdValues

/**
 * Pairs each decoded key with its localized string resource.
 */
object ResourceStrings {
    /**
     * Rebuilds the whole list on each call, running all 32 decoder calls and resource lookups with
     * nothing cached. Values follow the Context's current configuration, so a Context with another
     * locale gives different values for the same keys. A resource id the Context cannot resolve
     * makes getString throw Resources.NotFoundException, and no pairs are returned.
     */
    fun getStringPairs(context: Context): List<Pair<String, String>> {
        // The pairs keep source order in a read-only List, and equal keys are not merged. A caller
        // that turns this into a map keeps only the last value for any repeated key.
        return listOf(
            StringDecoder.decrypt(byteArrayOf(), 159) to context.getString(R.string.szo),
            StringDecoder.decrypt(byteArrayOf(), 201) to context.getString(R.string.h1z),
            StringDecoder.decrypt(byteArrayOf(), 203) to context.getString(R.string.ue_),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 100) to context.getString(R.string.tmr),
            StringDecoder.decrypt(byteArrayOf(), 245) to context.getString(R.string.mh2),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 160) to context.getString(R.string.ad_),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 170) to context.getString(R.string.h26),
            StringDecoder.decrypt(byteArrayOf(), 61) to context.getString(R.string.n_5),
            StringDecoder.decrypt(byteArrayOf(), 238) to context.getString(R.string.xdl),
            StringDecoder.decrypt(byteArrayOf(), 107) to context.getString(R.string.mfa),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 164) to context.getString(R.string.o17),
            StringDecoder.decrypt(byteArrayOf(), 215) to context.getString(R.string.n3l),
            StringDecoder.decrypt(byteArrayOf(), 126) to context.getString(R.string.ig_),
            StringDecoder.decrypt(byteArrayOf(), 166) to context.getString(R.string.fgh),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 46) to context.getString(R.string.cua),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 217) to context.getString(R.string.lo),
            StringDecoder.decrypt(byteArrayOf(), 36) to context.getString(R.string.ss8),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 90) to context.getString(R.string.wiz),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 142) to context.getString(R.string.b4k),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 6) to context.getString(StringIdValues.obfuscatedResourceId),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 214) to context.getString(R.string.e9w),
            StringDecoder.decrypt(byteArrayOf(), 32) to context.getString(R.string.mss),
            StringDecoder.decrypt(byteArrayOf(), 115) to context.getString(R.string.ghd),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 89) to context.getString(R.string.cwr),
            StringDecoder.decrypt(byteArrayOf(), 244) to context.getString(R.string.oag),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 51) to context.getString(R.string.txa),
            StringDecoder.decrypt(byteArrayOf(), 182) to context.getString(R.string.z63),
            StringDecoder.decrypt(byteArrayOf(), 91) to context.getString(R.string.blv),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 14) to context.getString(R.string.roy),
            StringDecoder.decrypt(byteArrayOf(), 230) to context.getString(R.string.uy1),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 126) to context.getString(R.string.bg8),
            StringDecoder.decrypt(byteArrayOf(), 220) to context.getString(R.string.lya)
        )
    }
}
