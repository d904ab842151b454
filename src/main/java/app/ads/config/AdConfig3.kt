/*
 * Holds an ad configuration that Gson fills from JSON, where most string fields start from values
 * returned by StringDecoder or TextDecoder and keep them when a key is absent. Raw strings become
 * numbers and flags on demand: small resolve methods parse once and cache in @Transient fields
 * that use -1 for not parsed yet, and delegated properties wrap parsing Callables in LazyValue
 * delegates. Nested AdItem lists carry per-item settings with their own cached index, and Entry
 * lists hold type and label pairs for the report fields. The interval field also feeds fallback
 * values to DefaultLongCallable and fallbackOrValue. Because these caches fill on first read,
 * fields should be set before any resolver is called, since later changes are not picked up.
 */
package app.ads.config

import app.crypt.StringDecoder
import app.flow.LazyValue
import com.d.wa.TextDecoder
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as SerialKey
import app.config.LinkConfig
import kotlin.properties.ReadWriteProperty
import java.util.concurrent.Callable

class AdConfig3 {

    /**
     * SerialKey is only an import alias of Gson's SerializedName, so these fields bind to the
     * annotated JSON keys exactly like the ones marked SerializedName. Every property has an
     * initializer, so the class has a no-argument constructor that Gson can use, and a key missing
     * from the JSON leaves its initializer value in place.
     */
    @SerialKey("a1")
    var a1Value: String = TextDecoder.decode(byteArrayOf(), 128)

    @SerialKey("a2")
    var a2Value: String = StringDecoder.decode(byteArrayOf(), 93)

    @SerialKey("a3")
    var a3Value: String = TextDecoder.decode(byteArrayOf(), 22)

    @SerialKey("a4")
    var a4Value: String = TextDecoder.decode(byteArrayOf(), 170)

    @SerialKey("a5")
    var a5Value: String = StringDecoder.decode(byteArrayOf(), 178)

    @SerialKey("a6")
    var a6Value: String = StringDecoder.decode(byteArrayOf(), 197)

    @SerialKey("a7")
    var a7Value: String = TextDecoder.decode(byteArrayOf(), 90)

    @SerialKey("a8")
    var a8Value: String = TextDecoder.decode(byteArrayOf(), 70)

    @SerialKey("a9")
    var a9Value: String = StringDecoder.decode(byteArrayOf(), 200)

    @SerialKey("b1")
    var b1Value: String = StringDecoder.decode(byteArrayOf(), 14)

    @SerialKey("b2")
    var b2Value: String = StringDecoder.decode(byteArrayOf(), 196)

    @SerialKey("c1")
    var c1Value: String = ""

    @SerialKey("c2")
    var c2Value: String = TextDecoder.decode(byteArrayOf(), 25)

    @SerialKey("d1")
    var d1Value: String = StringDecoder.decode(byteArrayOf(), 60)

    @SerializedName("name")
    var name: String? = null

    @SerializedName("pEt")
    var pEt: String? = null

    @SerializedName("pSt")
    var pSt: String? = null

    @SerialKey("d2")
    var d2Value: String = TextDecoder.decode(byteArrayOf(), 65)

    @SerialKey("e1")
    var e1Value: String = TextDecoder.decode(byteArrayOf(), 52)

    @SerialKey("e2")
    var e2Value: String = TextDecoder.decode(byteArrayOf(), 35)

    @SerializedName("taAdIt")
    var taAdIt: String = StringDecoder.decode(byteArrayOf(), 255)

    @SerialKey("f1")
    var f1Value: String = TextDecoder.decode(byteArrayOf(), 252)

    @SerialKey("g1")
    var g1Value: String = ""

    @SerialKey("g2")
    var g2Value: String = TextDecoder.decode(byteArrayOf(), 86)

    @SerialKey("h1")
    var h1Value: String = StringDecoder.decode(byteArrayOf(), 197)

    @SerialKey("i1")
    var i1Value: String = StringDecoder.decode(byteArrayOf(), 184)

    @SerialKey("j1")
    var j1Value: String = StringDecoder.decode(byteArrayOf(), 20)

    @SerialKey("k")
    var referrer: String = StringDecoder.decode(byteArrayOf(), 246)

    @SerializedName("highAdScenes")
    var highAdScenes: EventType? = null

    @SerialKey("l")
    var lItems: List<AdItem>? = null

    @SerialKey("m")
    var mItems: List<AdItem>? = null

    @SerialKey("n")
    var nItems: List<AdItem>? = null

    @SerialKey("o")
    var actionUrl: String? = null

    @SerialKey("p")
    var pParam: String? = null

    @SerialKey("q")
    var qParam: String? = null

    @SerialKey("r")
    var retryCount: String? = null

    @SerializedName("openLifeTime")
    var openLifeTime: String? = null

    @SerialKey("s")
    var sValue: String = StringDecoder.decode(byteArrayOf(), 143)

    @SerialKey("t")
    var tValue: String = TextDecoder.decode(byteArrayOf(), 21)

    @SerializedName("pIt")
    var interstitialPeriod: String? = null

    @SerialKey("u")
    var uValue: String = TextDecoder.decode(byteArrayOf(), 132)

    @SerialKey("v")
    var vValue: String = TextDecoder.decode(byteArrayOf(), 142)

    @SerialKey("v1")
    var versionTag: String = StringDecoder.decode(byteArrayOf(), 208)

    @SerialKey("w")
    var wValue: String = StringDecoder.decode(byteArrayOf(), 241)

    @SerialKey("x")
    var xValue: String = StringDecoder.decode(byteArrayOf(), 216)

    @SerialKey("y")
    var yValue: String = TextDecoder.decode(byteArrayOf(), 55)

    @SerialKey("z")
    var zValue: String = StringDecoder.decode(byteArrayOf(), 69)

    @SerializedName("")
    var extraKey: String? = null

    /**
     * Parsed two ways: resolveInterval reads it as an Int and widens it, while DefaultLongCallable
     * reads it as a Long, so "3000000000" gives 0 from resolvedInterval but 3000000000 from the
     * default callable.
     */
    @SerialKey("e")
    var interval: String? = StringDecoder.decode(byteArrayOf(), 171)

    fun resolvedInterval(): Long = resolveInterval()


    /**
     * Defaults to empty, which resolveRetryCount maps to 1, so isSecondaryEnabled is true until a
     * numeric value other than 1 arrives.
     */
    @SerialKey("f")
    var fParam: String? = ""

    @SerialKey("g")
    var gParam: String = ""

    @SerialKey("i")
    var secondaryItems: List<AdItem>? = null

    @SerialKey("j")
    var jItems: List<AdItem>? = null

    @SerialKey("h")
    var hItems: List<AdItem>? = null

    @SerialKey("f2")
    var f2Items: List<AdItem>? = null

    /**
     * The private setter means only this class or Gson's reflective field write can assign it.
     */
    @SerializedName("lotteStyleCtr")
    var styleConfig: LinkConfig? = null
        private set

    @SerializedName("animStyleCtr")
    var animStyles: Array<LinkConfig>? = null

    @SerializedName("taPointStyle")
    var taPointStyle: List<AdItem>? = null

    @SerializedName("showSettingPage")
    var showSettingPage: String? = null

    // Cached values
    @Transient
    private var cachedLong: Long = -1L
    /**
     * Filled by resolveRetryCount. Like cachedLong, it uses -1 for not parsed yet, and because it
     * is transient Gson neither reads nor writes it, so each new instance parses once.
     */
    @Transient
    private var cachedRetry: Int = -1


    // The config report's fields (ReportFragment): validity windows in seconds (-1: none), ids and the entry lists with their limits
    @SerializedName("firstValidity") var firstValidity: Long = -1L
    @SerializedName("secondValidity") var secondValidity: Long = -1L
    @SerializedName("thirdValidity") var thirdValidity: Long = -1L
    @SerializedName("fourthValidity") var fourthValidity: Long = -1L
    @SerializedName("fifthValidity") var fifthValidity: Long = -1L
    @SerializedName("sixthValidity") var sixthValidity: Long = -1L
    @SerializedName("primaryId") var primaryId: String? = null
    @SerializedName("secondaryId") var secondaryId: String? = null
    @SerializedName("tertiaryId") var tertiaryId: String? = null
    @SerializedName("valueLimit") var valueLimit: Int = 0
    @SerializedName("valueEntries") var valueEntries: List<Entry>? = null
    @SerializedName("detailLimit") var detailLimit: Int = 0
    @SerializedName("detailName") var detailName: String? = null
    @SerializedName("detailEntries") var detailEntries: List<Entry>? = null
    @SerializedName("fullDetailLimit") var fullDetailLimit: Int = 0
    @SerializedName("fullDetailName") var fullDetailName: String? = null
    @SerializedName("fullDetailText") var fullDetailText: String? = null
    @SerializedName("fullDetailEntries") var fullDetailEntries: List<Entry>? = null
    @SerializedName("nestedName") var nestedName: String? = null
    @SerializedName("nestedValue") var nestedValue: String? = null
    @SerializedName("nestedText") var nestedText: String? = null
    @SerializedName("nestedEntries") var nestedEntries: List<Entry>? = null
    @SerializedName("simpleSlot") var simpleSlot: String? = null
    @SerializedName("simpleEntries") var simpleEntries: List<Entry>? = null
    @SerializedName("summaryName") var summaryName: String? = null
    @SerializedName("summaryEntries") var summaryEntries: List<Entry>? = null
    /**
     * Private, so outside code reads it only through networkFlag(), which returns null when the
     * key was absent.
     */
    @SerializedName("networkFlag") private var networkFlag: Int? = null

    fun networkFlag() = networkFlag

    /**
     * One type and label pair from the report's entry lists. With type "ad" and label "x",
     * typeLabel gives "ad:x". An entry missing both keys gives just ":".
     */
    class Entry {
        @SerializedName("type") var type: String = ""
        @SerializedName("label") var label: String = ""

        fun typeLabel() = "$type:$label"
    }

    /**
     * Per-item settings inside the item lists. Its index is parsed from l1 once and cached, and
     * copyItem produces a separate instance that carries that cached index.
     */
    class AdItem {

        @SerialKey("l1")
        var l1: String = ""
        fun resolveIndex(): Int = resolveIndex2()


        @SerialKey("k1")
        var k1: String = ""

        @SerialKey("m1")
        var m1: String? = ""

        @SerializedName("outNewsSw")
        var outNewsSw: String = ""


        @SerializedName("close")
        var close: String? = StringDecoder.decode(byteArrayOf(), 49)

        @SerializedName("xIconZoom")
        var xIconZoom: String? = StringDecoder.decode(byteArrayOf(), 196)

        @SerializedName("deeplink")
        var deeplink: String? = StringDecoder.decode(byteArrayOf(), 61)

        @SerializedName("path")
        var path: List<String>? = null

        @Transient
        private var cachedIndex: Int = -1

        /**
         * Overrides the parsed index, so resolveIndex returns this value without looking at l1.
         * Passing -1 makes the next call parse l1 again.
         */
        fun setIndex(index: Int) {
            cachedIndex = index
        }

        // Stays -1 while l1 is not a number
        private fun resolveIndex2(): Int {
            // With l1 "7", the first call caches 7, and later changes to l1 are ignored until
            // setIndex(-1). An l1 of "-1" parses to the sentinel itself, so parsing repeats on
            // every call.
            if (cachedIndex == -1) {
                l1.toIntOrNull()?.let { cachedIndex = it }
            }
            return cachedIndex
        }

        /**
         * takeUnless turns a null or empty close into null before the equality check, so only a
         * nonempty close can match.
         */
        fun isCloseFlag(): Boolean =
            close.takeUnless { it.isNullOrEmpty() } == TextDecoder.decode(byteArrayOf(), 143)

        /**
         * Joins decoder pieces around k1, l1 and path. String concatenation prints path through
         * List's toString, or as "null" when it is null.
         */
        override fun toString(): String {
            return TextDecoder.decode(byteArrayOf(), 11) + k1 +
                TextDecoder.decode(byteArrayOf(), 64) + l1 +
                TextDecoder.decode(byteArrayOf(), 205) + path +
                StringDecoder.decode(byteArrayOf(), 33)
        }

        /**
         * Copies field by field. path is assigned by reference, so both items share one list.
         * Calling resolveIndex here also fills the source's own cache before the value is copied.
         */
        fun copyItem(): AdItem {
            val copy = AdItem()
            copy.k1 = k1
            copy.l1 = l1
            copy.outNewsSw = outNewsSw
            copy.path = path
            copy.m1 = m1
            copy.close = close
            copy.cachedIndex = resolveIndex()
            copy.xIconZoom = xIconZoom
            copy.deeplink = deeplink
            return copy
        }
    }

    /**
     * interval "30" caches 30, while null, "abc" or a number beyond the Int range caches 0. The
     * cache is never cleared, so changes to interval after the first call are not seen.
     */
    private fun resolveInterval(): Long {
        if (cachedLong == -1L) {
            cachedLong = interval?.toIntOrNull()?.toLong() ?: 0L
        }
        return cachedLong
    }

    /**
     * An fParam of "" or null caches 1, and "3" caches 3. The text "-1" parses to the sentinel, so
     * it is parsed again on every call.
     */
    private fun resolveRetryCount(): Int {
        if (cachedRetry == -1) {
            cachedRetry = fParam?.toIntOrNull() ?: 1
        }
        return cachedRetry
    }

    fun resolvedRetryCount(): Int = resolveRetryCount()

    /**
     * Returns value when it is nonempty and differs from one excluded decoder result. Otherwise it
     * falls back to interval when that is nonempty, then to a second decoder result. For example,
     * a null value with interval "45" gives "45".
     */
    private fun fallbackOrValue(value: String?): String {
        if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 27)) {
            return value
        }
        return interval.takeUnless { it.isNullOrEmpty() } ?: TextDecoder.decode(byteArrayOf(), 32)
    }

    /**
     * The getter runs only when the callable is invoked. Null, empty, excluded or non-numeric text
     * gives null, so "12" gives 12 and "x" gives null. LazyLong hands DefaultLongCallable to
     * LazyValue alongside this callable.
     */
    private fun lazyLongOf(getter: () -> String?): LazyLong {
        return LazyLong(
            Callable<Long?> {
                getter()?.let { raw ->
                    raw.takeUnless { it.isEmpty() || it == TextDecoder.decode(byteArrayOf(64), 78) }?.toLongOrNull()
                }
            }
        )
    }


    /**
     * The first callable always yields default. The second gives null for null, empty or
     * non-numeric text and raises any parsed number below 1 to 1, so "0" and "-5" both give 1 and
     * "80" gives 80.
     */
    private fun intProvider(default: Int, getter: () -> String?): LazyValue<Int> {
        return LazyValue<Int>(
            Callable<Int?> { default },
            Callable<Int?> {
                getter()?.let { raw ->
                    raw.takeUnless { it.isEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
                }
            }
        )
    }

    /**
     * Same scheme as intProvider for Long: "0" gives 1, "300" gives 300 and "" gives null.
     */
    private fun longProvider(default: Long, getter: () -> String?): LazyValue<Long> {
        return LazyValue<Long>(
            Callable<Long?> { default },
            Callable<Long?> {
                getter()?.takeUnless { it.isEmpty() }?.toLongOrNull()?.coerceAtLeast(1)
            }
        )
    }


    /**
     * Each of these flag checks is an exact, case-sensitive string equality between its field and
     * one decoder result.
     */
    fun isA1Flag(): Boolean {
        return a1Value == StringDecoder.decode(byteArrayOf(), 185)
    }

    fun isG2Flag(): Boolean {
        return g2Value == StringDecoder.decode(byteArrayOf(), 194)
    }

    fun isJ1Flag(): Boolean {
        return j1Value == StringDecoder.decode(byteArrayOf(), 138)
    }

    fun isYFlag(): Boolean {
        return yValue == StringDecoder.decode(byteArrayOf(), 88)
    }

    fun isI1Flag(): Boolean {
        return i1Value == TextDecoder.decode(byteArrayOf(), 169)
    }

    fun isF1Flag(): Boolean {
        return f1Value == TextDecoder.decode(byteArrayOf(), 205)
    }

    fun isZFlag(): Boolean {
        return zValue == TextDecoder.decode(byteArrayOf(), 248)
    }

    /**
     * True when the cached retry count is 1, which includes the fallback when fParam is empty,
     * null or non-numeric.
     */
    fun isSecondaryEnabled(): Boolean = resolvedRetryCount() == 1


    /**
     * Not cached: it parses on each call, and null or non-numeric text gives 0.
     */
    fun parseOpenLifeTime(): Long = openLifeTime?.toLongOrNull() ?: 0L

    /**
     * Elvis binds tighter than ==, so this reads as (parsed ?: 0) == 1. "1" gives true, while
     * null, "abc" or "2" give false.
     */
    fun isDelayedDisplay(): Boolean = showSettingPage?.toIntOrNull() ?: 0 == 1

    /**
     * Each delegate is built during construction, but its getter lambda reads the field only when
     * the parsing callable runs. The var properties compile because LazyValue is a
     * ReadWriteProperty, as the interface delegation in LazyLong requires.
     */
    val intA: Int by intProvider(50) { vValue }
    val intB: Int by intProvider(150) { versionTag }

    var intC: Int by intProvider(50) { xValue }
    var intD: Int by intProvider(50) { wValue }
    var intE: Int by intProvider(50) { b2Value }

    /**
     * Reads sValue only when invoked and yields null for empty text, the one excluded value or
     * non-numeric text. LazyLong pairs this callable with DefaultLongCallable.
     */
    val ttlS: Long by LazyLong(Callable<Long?> {
        sValue.takeUnless { it.isEmpty() || it == StringDecoder.decode(byteArrayOf(), 48) }?.toLongOrNull()
    })

    val ttlT: Long by LazyLong(Callable<Long?> {
        tValue.takeUnless { it.isEmpty() || it == StringDecoder.decode(byteArrayOf(), 135) }?.toLongOrNull()
    })

    val ttlU: Long by LazyLong(Callable<Long?> {
        uValue.takeUnless { it.isEmpty() || it == TextDecoder.decode(byteArrayOf(), 253) }?.toLongOrNull()
    })

    val ttlV: Long by LazyLong(Callable<Long?> {
        a2Value.takeUnless { it.isEmpty() || it == StringDecoder.decode(byteArrayOf(), 182) }?.toLongOrNull()
    })

    /**
     * The receiver is the empty literal, so isEmpty is true and this callable yields null whenever
     * invoked. The same holds for ttlX and ttlY.
     */
    val ttlW: Long by LazyLong(Callable<Long?> {
        "".takeUnless { it.isEmpty() || it == TextDecoder.decode(byteArrayOf(46), 175) }?.toLongOrNull()
    })

    val ttlX: Long by LazyLong(Callable<Long?> {
        "".takeUnless { it.isEmpty() || it == TextDecoder.decode(byteArrayOf(-22), 213) }?.toLongOrNull()
    })

    val ttlY: Long by LazyLong(Callable<Long?> {
        "".takeUnless { it.isEmpty() || it == StringDecoder.decode(byteArrayOf(), 11) }?.toLongOrNull()
    })

    /**
     * Uses longProvider instead of LazyLong, so its first callable is the constant 120 rather than
     * DefaultLongCallable. A referrer of "0" gives 1.
     */
    val ttlZ: Long by longProvider(120) { referrer }

    /**
     * d1Value is non-null, so isNullOrEmpty only checks emptiness. "" or "x" gives 3 and "5" gives
     * 5. "-2" gives -2 because no lower bound is applied, and parseE1Or3 behaves the same for
     * e1Value.
     */
    fun parseD1Or3(): Int = d1Value.takeIf { !it.isNullOrEmpty() }?.toIntOrNull() ?: 3

    fun parseE1Or3(): Int = e1Value.takeIf { !it.isNullOrEmpty() }?.toIntOrNull() ?: 3

    fun alwaysTrue(): Boolean = true


    /**
     * [Long] delegate whose fallback value is derived from [interval].
     */
    inner class LazyLong(
        callable: Callable<Long?>
    ) : ReadWriteProperty<Any?, Long> by LazyValue<Long>(DefaultLongCallable(), callable)

    /**
     * Inner, so it reads this instance's interval on every call. interval "90" gives 90, null or
     * empty falls back to a decoder result, and any text that is not a Long gives 60.
     */
    inner class DefaultLongCallable : Callable<Long?> {
        override fun call(): Long? {
            val intervalValue = interval
            val resolved = intervalValue.takeUnless { it.isNullOrEmpty() }
                ?: TextDecoder.decode(byteArrayOf(), 201)
            return resolved.toLongOrNull() ?: 60L
        }
    }

    companion object {
        @Deprecated("")
        @JvmStatic
        fun deprecatedNoop() {
        }

        @Deprecated("always true")
        @JvmStatic
        fun deprecatedAlwaysTrue() {
        }
    }
}
