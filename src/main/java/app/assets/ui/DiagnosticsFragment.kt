/*
 * Builds a diagnostics list screen whose rows each show a label and a computed status string. The
 * fragment inflates DiagnosticsBinding, hands its RecyclerView to BaseListFragment, and returns a
 * fixed, ordered set of nested BaseInfoItem subclasses from loadItems. Each item passes its label
 * to the base constructor and assembles its value in a suspend getValue from SDK, config store,
 * cache store, preference, token and account state, often blocking on Rx reads. Several items
 * override onAttachedToContext to open a dialog or a routed fragment on the hosting
 * AppCompatActivity. A per-view map caches findViewById results and is emptied when the view is
 * destroyed.
 */
package app.assets.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppSdk
import app.config.ConfigStore
import app.assets.config.model.ConfigItem
import app.assets.config.model.ModuleInfo
import app.assets.feature.FeatureSwitches
import app.binding.common.sdk.SdkInfo
import app.assets.user.UserRepository
import app.data.core.settings.keys.ConfigKeys
import app.router.extensions.findAppCompatActivity
import app.core.AdLog
import app.util.PrefsHelper
import app.cache.store.CacheStore
import app.constants.StringConstants
import app.core.account.TokenManager
import app.core.firm.FirmManager
import app.routing.core.api.launcher.Router as AppRouter
import app.binding.common.router.ActivityHostRegistry as ProviderRegistry
import app.sdk.ads.AdsConfig
import app.router.api.account.AccountProvider
import app.strings.StringCipher
import app.ui.binding.DiagnosticsBinding
import com.d.wa.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

/**
 * List fragment whose rows come from loadItems and whose list view comes from the binding created
 * in createBinding.
 */
class DiagnosticsFragment : BaseListFragment() {

    private lateinit var binding: DiagnosticsBinding
    /**
     * The lazy delegate consults ViewModelProvider only on first access; requireViewModel and
     * getViewModel both read this same lazy, so they always return the same SettingsViewModel
     * instance.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[SettingsViewModel::class.java] }

    private val requireViewModel: SettingsViewModel
        get() = viewModelLazy.value

    /**
     * Maps a view id to its resolved View; findViewCached fills it and clearViewCache empties it,
     * so entries do not outlive the view hierarchy they came from.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The binding is stored in the lateinit field before being returned; onActivityCreated and
     * getRecyclerView read that field, so they must run after this call or they throw
     * UninitializedPropertyAccessException.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DiagnosticsBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding gets the same view model instance that requireViewModel returns below.
        binding.setViewModel(getViewModel())
        // refreshStatus is awaited inside the coroutine before the observer is registered, so
        // syncSetting cannot run until the first refresh has finished. After that, every emission
        // of loading, whatever its value, triggers syncSetting for as long as the fragment's
        // lifecycle is active.
        viewScope.launch {
            requireViewModel.refreshStatus()
            requireViewModel.loading.observe(this@DiagnosticsFragment) {
                requireViewModel.syncSetting()
            }
        }
    }


    class StaticTextItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 148)) {
        /**
         * Constant row: the value is always StringConstants.STATIC_TEXT.
         */
        override suspend fun getValue(): CharSequence = StringConstants.STATIC_TEXT
    }

    class LogItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 77)) {
        /**
         * Writes the value to AdLog with a tag and a prefix, then returns the same constant that
         * was logged.
         */
        override suspend fun getValue(): CharSequence {
            AdLog.d(
                StringCipher.decrypt(byteArrayOf(), 123),
                StringDecoder.decrypt(
                    byteArrayOf(),
                    88
                ) + StringConstants.LOG_VALUE
            )
            return StringConstants.LOG_VALUE
        }
    }

    class PrefsItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 223)) {
        /**
         * The stored preference string defaults to empty when absent, so the result is the app
         * name, a separator, the stored id (possibly empty) and a closing parenthesis.
         */
        override suspend fun getValue(): CharSequence {
            val id: String =
                PrefsHelper.getString(StringCipher.decrypt(byteArrayOf(), 154), "")
            return AppSdk.appName +
                    StringCipher.decrypt(
                        byteArrayOf(),
                        124
                    ) + id + ")"
        }
    }

    class DeviceInfoItem : BaseInfoItem(StringDecoder.decrypt(byteArrayOf(), 18)) {
        /**
         * The value joins a prefix, the manufacturer, a separator and the model, all taken from
         * one AppSdk.deviceInfo call.
         */
        override suspend fun getValue(): CharSequence {
            val deviceInfo = AppSdk.deviceInfo()
            return StringDecoder.decrypt(
                byteArrayOf(),
                44
            ) + deviceInfo.manufacturer() +
                    StringDecoder.decrypt(
                        byteArrayOf(),
                        92
                    ) + deviceInfo.model()
        }
    }

    class AppVersionItem : BaseInfoItem(StringDecoder.decrypt(byteArrayOf(), 244)) {
        /**
         * Reads versionName and versionCode of this package. For example, versionName "1.2" and
         * versionCode 34 give "1.2" + separator + "34" + ")". Any exception during the lookup,
         * such as PackageManager.NameNotFoundException, returns a fixed fallback text instead of
         * propagating.
         */
        override suspend fun getValue(): CharSequence {
            return try {
                val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                val version = pInfo.versionName
                val build = pInfo.versionCode
                 version + StringCipher.decrypt(
                    byteArrayOf(),
                    63
                ) + build + ")"
            } catch (e: Exception) {
                StringCipher.decrypt(byteArrayOf(), 77)
            }
        }

        /**
         * After the base handling, shows VersionDialog when the context resolves to an
         * AppCompatActivity. The result stream is subscribed with an empty onNext, so its values
         * are ignored. A null context or one without an activity shows nothing.
         */
        override fun onAttachedToContext(context: Context?, position: Int) {
            super.onAttachedToContext(context, position)
            context?.findAppCompatActivity()?.let { activity ->
                VersionDialog.newInstance()
                    .showForResult(
                        activity.supportFragmentManager,
                        StringDecoder.decrypt(
                            byteArrayOf(),
                            47
                        )
                    )
                    .subscribeBy(onNext = {})
            }
        }
    }

    class SystemInfoItem : BaseInfoItem(StringDecoder.decrypt(byteArrayOf(), 78)) {
        /**
         * Value is exactly AppSdk.systemInfo().
         */
        override suspend fun getValue(): CharSequence = AppSdk.systemInfo()
    }

    class AppInfoItem : BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 135)) {
        /**
         * A fixed prefix followed by AppSdk.appInfo().
         */
        override suspend fun getValue(): CharSequence =
            StringCipher.decrypt(
                byteArrayOf(),
                201
            ) + AppSdk.appInfo()
    }

    class EnvironmentItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 92)) {
        /**
         * Value is exactly AppSdk.environment().
         */
        override suspend fun getValue(): CharSequence = AppSdk.environment()
    }

    class BuildInfoItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 151)) {
        /**
         * Formats as version, separator, version code and ")", for example "2.0" + separator +
         * "20" + ")".
         */
        override suspend fun getValue(): CharSequence {
            return AppSdk.appVersion + StringCipher.decrypt(
                byteArrayOf(),
                54
            ) + AppSdk.getVersionCode() + ")"
        }
    }

    class BuildTypeItem : BaseInfoItem(StringDecoder.decrypt(byteArrayOf(), 75)) {
        /**
         * Value is exactly AppSdk.getBuildType().
         */
        override suspend fun getValue(): CharSequence = AppSdk.getBuildType()
    }

    class ListCountItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 35)) {
        /**
         * Returns early with a fallback text when FirmManager has no current firm. Otherwise an
         * empty item list gives one fixed text, and a non-empty list gives a prefix plus the
         * count, closed with "]"; three items give prefix + "3]".
         */
        override suspend fun getValue(): CharSequence {
            val firm =
                FirmManager.getInstance()
                    .currentFirm() ?: return StringDecoder.decrypt(
            byteArrayOf(),
            113
        )
            return if (firm.items()
                    .isEmpty()
            ) StringCipher.decrypt(
                byteArrayOf(),
                160
            ) else StringCipher.decrypt(
                byteArrayOf(),
                198
            ) + firm.items().size + "]"
        }
    }

    /**
     * Row that summarises the stored config from ConfigStore in one long string and opens
     * CacheConfigDialog from onAttachedToContext.
     */
    class CacheStatusItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 177)) {
        // Describes an expiry value and whether the last update still lies within it.
        private fun describeExpiry(expireTime: Long, prefix: String): String {
            // blockingGet holds the calling thread until loadLastSyncTime emits, and rethrows any
            // error it signals, so one failing read aborts the whole getValue.
            return AppSdk.loadLastSyncTime()
                .map { timestamp ->
                    var statusText = StringDecoder.decrypt(
                        byteArrayOf(),
                        214
                    )

                    // The status keeps its default text unless expireTime is positive and the
                    // elapsed seconds are below it. Example: a sync 600 s ago with expireTime 900
                    // picks the second text; with expireTime 300 it keeps the default. Because of
                    // abs, a future timestamp is judged by its distance from now.
                    if (expireTime > 0) {
                        val currentTime = System.currentTimeMillis()
                        val diffSeconds = kotlin.math.abs(currentTime - timestamp) / 1000
                        if (diffSeconds < expireTime) {
                            statusText = StringDecoder.decrypt(
                                byteArrayOf(),
                                151
                            )
                        }
                    }
                    // -1 is the value getValue passes when the config or its validity field is
                    // null, and it is rendered as fixed text instead of "-1". Zero and other
                    // negatives still print as numbers but skip the window check above.
                    val cacheDisplay = if (expireTime != -1L) expireTime.toString() else StringCipher.decrypt(
                        byteArrayOf(),
                        4
                    )
                    prefix + StringCipher.decrypt(
                        byteArrayOf(),
                        198
                    ) + cacheDisplay + StringDecoder.decrypt(
                        byteArrayOf(),
                        205
                    ) + statusText
                }
                .blockingGet()
        }

        /**
         * Every section is computed before the final choice, so all three describeExpiry calls and
         * all three blocking CacheStore reads run even when config is null or empty and the result
         * is only a fixed text.
         */
        override suspend fun getValue(): CharSequence {
            val config = ConfigStore.loadReader()
            val adConfig = config?.fallbackCfg
            // Null when fallbackCfg or its entry list is missing; the string concatenation later
            // renders that as "null".
            val splashIds = adConfig?.valueEntries?.joinToString { it.typeLabel() }
            val rewardInfo = adConfig?.let {
                val rewardTimes = it.detailEntries?.joinToString { time -> time.typeLabel() }
                val threshold = it.detailLimit
                // Blocks until the cached count for detailCountKey is read. The section shows that
                // count with detailLimit in parentheses.
                val intervalTime = CacheStore.rx().getInt(ConfigKeys.detailCountKey()).blockingGet()
                StringDecoder.decrypt(
                    byteArrayOf(),
                    193
                ) + "${it.detailName}" + StringDecoder.decrypt(
                    byteArrayOf(),
                    226
                ) + "$rewardTimes" + StringCipher.decrypt(
                    byteArrayOf(),
                    248
                ) + "$intervalTime" + "(" + "$threshold" + StringCipher.decrypt(
                    byteArrayOf(),
                    132
                )
            }
            // Each tab's type is interpolated directly, so a missing tab prints as "null" in its
            // slot rather than dropping the slot.
            val fetchDsl = config?.section?.let {
                val nativeState = it.tab1
                val bannerState = it.tab2
                val interstitialState = it.tab3
                val flashState = it.tab4
                StringCipher.decrypt(
                    byteArrayOf(),
                    245
                ) + "${nativeState?.type}" + StringCipher.decrypt(
                    byteArrayOf(),
                    215
                ) + "${bannerState?.type}" + StringCipher.decrypt(
                    byteArrayOf(),
                    151
                ) + "${interstitialState?.type}" + StringCipher.decrypt(
                    byteArrayOf(),
                    30
                ) + "${flashState?.type}"
            }
            // Null when there is no stats config; it then appears as "null" in the final text.
            val statsReport = config?.statsConfig()?.let {
                StringCipher.decrypt(
                    byteArrayOf(),
                    92
                ) + "${it.reportMode()}"
            }
            // Falls back to 0 when the config, the contact group or its list is missing, so this
            // section always shows a number.
            val contactsCount = config?.contactGroup()?.contacts()?.size ?: 0
            val contactsInfo = StringDecoder.decrypt(
                byteArrayOf(),
                170
            ) + "$contactsCount"
            // Passes -1L when adConfig or the validity field is null, which describeExpiry renders
            // as fixed text.
            val listexpired = describeExpiry(adConfig?.firstValidity ?: -1L, StringDecoder.decrypt(
                byteArrayOf(),
                98
            ))
            val nativeExpired = describeExpiry(adConfig?.secondValidity ?: -1L, StringCipher.decrypt(
                byteArrayOf(),
                190
            ))
            val bannerExpired = describeExpiry(adConfig?.thirdValidity ?: -1L, StringCipher.decrypt(
                byteArrayOf(),
                195
            ))
            // 50 is used when adConfig or valueLimit is absent. It is shown in parentheses after
            // the stored count; a stored 12 with the default limit gives prefix + "12(50)".
            val cacheLimit = adConfig?.valueLimit ?: 50
            val sizeLimit = CacheStore.rx().getInt(ConfigKeys.valueCountKey()).blockingGet()
            val cacheLimitInfo = StringCipher.decrypt(
                byteArrayOf(),
                54
            ) + "$sizeLimit" + "($cacheLimit)"
            // The same default of 50 applies to fullDetailLimit, shown after the stored
            // full-detail count.
            val expireInterval = adConfig?.fullDetailLimit ?: 50
            val maxSize = CacheStore.rx().getInt(ConfigKeys.fullDetailCountKey()).blockingGet()
            val maxSizeStatusText= "$maxSize"

            val utStat = adConfig?.fullDetailName
            val startId = adConfig?.primaryId
            val adChannel = adConfig?.secondaryId
            val adSource = adConfig?.tertiaryId
            val excludeIds =
                adConfig?.fullDetailEntries?.joinToString { it.typeLabel() }

            val adConfigInfo =  StringCipher.decrypt(
                byteArrayOf(),
                78
            ) + "$utStat" + StringDecoder.decrypt(
                byteArrayOf(),
                171
            ) + "$excludeIds" + StringDecoder.decrypt(
                byteArrayOf(),
                178
            ) +  maxSizeStatusText + "($expireInterval"+ StringDecoder.decrypt(
                byteArrayOf(),
                74
            )  +  "$startId" + StringCipher.decrypt(
                byteArrayOf(),
                182
            ) + "$adSource" + StringCipher.decrypt(
                byteArrayOf(),
                119
            )  + "$adChannel"

            // The null check comes first so that config is smart-cast to non-null for
            // hasAnyConfig. Only a config reporting some content gets the joined sections, and any
            // section that was null is concatenated as the text "null".
            return when {
                config == null -> StringDecoder.decrypt(
                    byteArrayOf(),
                    243
                )

                !config.hasAnyConfig() -> StringCipher.decrypt(
                    byteArrayOf(),
                    152
                )

                else -> StringDecoder.decrypt(
                    byteArrayOf(),
                    233
                ) + listexpired + StringCipher.decrypt(
                    byteArrayOf(),
                    161
                ) + nativeExpired + StringCipher.decrypt(
                    byteArrayOf(),
                    193
                ) + bannerExpired + StringCipher.decrypt(
                    byteArrayOf(),
                    34
                ) + splashIds + StringDecoder.decrypt(
                    byteArrayOf(),
                    77
                ) + rewardInfo + StringCipher.decrypt(
                    byteArrayOf(),
                    34
                ) + contactsInfo + StringDecoder.decrypt(
                    byteArrayOf(),
                    138
                ) + fetchDsl + StringDecoder.decrypt(
                    byteArrayOf(),
                    10
                ) + statsReport + StringDecoder.decrypt(
                    byteArrayOf(),
                    142
                ) + cacheLimitInfo + StringCipher.decrypt(
                    byteArrayOf(),
                    29
                )+ adConfigInfo  + StringCipher.decrypt(
                    byteArrayOf(),
                    187
                )
            }
        }

        override fun onAttachedToContext(context: Context?, position: Int) {
            // Shows CacheConfigDialog when an AppCompatActivity is reachable from the context; the
            // emitted results are ignored.
            context?.findAppCompatActivity()?.let { activity ->
                CacheConfigDialog.create()
                    .showForResult(
                        activity.supportFragmentManager,
                        StringCipher.decrypt(
                            byteArrayOf(),
                            111
                        )
                    )
                    .subscribeBy(onNext = {})
            }
        }
    }

    class ListSizeItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 113)) {
        /**
         * A null reader or a null or empty tagList gives one fixed text. Otherwise the result is a
         * prefix plus the list size and "]".
         */
        override suspend fun getValue(): CharSequence {
            val firm2 =
                ConfigStore.loadReader()?.tagList
            return if (firm2.isNullOrEmpty()) {
                StringCipher.decrypt(
                    byteArrayOf(),
                    33
                )
            } else {
                StringCipher.decrypt(
                    byteArrayOf(),
                    245
                ) + firm2.size + "]"
            }
        }
    }

    class NetworkFlagItem :
        BaseInfoItem(StringDecoder.decrypt(byteArrayOf(), 163)) {
        /**
         * Format: availability text, "[", 1 or 0 for the SDK flag, a separator, the configured
         * networkFlag (or -1 when config or fallbackCfg is missing), then "]". Example: network
         * up, flag set, configured flag 2 gives availability + "[1" + separator + "2]".
         */
        override suspend fun getValue(): CharSequence {
            return buildString {
                append(
                    if (AppSdk.isNetworkAvailable()) StringDecoder.decrypt(
                        byteArrayOf(),
                        141
                    ) else StringDecoder.decrypt(
                        byteArrayOf(),
                        190
                    )
                )
                append('[')
                append(if (AppSdk.isNetworkFlagSet()) 1 else 0)
                append(StringDecoder.decrypt(
                    byteArrayOf(),
                    117
                ))
                val firm = ConfigStore.loadReader()?.fallbackCfg
                val flag = firm?.networkFlag() ?: -1
                append(flag)
                append(']')
            }
        }

        override fun onAttachedToContext(context: Context?, position: Int) {
            super.onAttachedToContext(context, position)
            // Opens NetworkFlagDialog on the hosting activity; results are ignored.
            context?.findAppCompatActivity()?.let { activity ->
                NetworkFlagDialog.newInstance()
                    .showForResult(
                        activity.supportFragmentManager,
                        StringCipher.decrypt(
                            byteArrayOf(),
                            109
                        )
                    )
                    .subscribeBy(onNext = {})
            }
        }
    }

    class SwitchStatusItem :
        BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 199)) {
        override suspend fun getValue(): CharSequence {
            // The comparison with true makes a null switch value count as false.
            val enableNativeBanner =
                FeatureSwitches.enableNativeBanner().value == true
            val loginChannel = FeatureSwitches.loginChannel()
            val flowBan = AppSdk.flowBan()
            // Shows the three switch values in brackets, separated by fixed texts, in the order
            // native banner, login channel, flow ban.
            return buildString {
                append("[")
                append(enableNativeBanner)
                append(StringDecoder.decrypt(
                    byteArrayOf(),
                    140
                ))
                append(loginChannel)
                append(StringCipher.decrypt(
                    byteArrayOf(),
                    60
                ))
                append(flowBan)
                append("]")
            }
        }

        override fun onAttachedToContext(context: Context?, position: Int) {
            super.onAttachedToContext(context, position)
            // Builds a route and navigates to it. The safe cast means show2 runs only when
            // navigation yields a BaseListFragment; any other result, or null, shows nothing.
            // Emitted results are ignored.
            context?.findAppCompatActivity()?.let { activity ->
                (AppRouter.getInstance()
                    .build(
                        StringCipher.decrypt(
                            byteArrayOf(),
                            20
                        )
                    ).navigation() as? BaseListFragment)
                    ?.show2(
                        activity.supportFragmentManager,
                        StringDecoder.decrypt(
                            byteArrayOf(),
                            46
                        )
                    )?.subscribeBy(onNext = {})
            }
        }
    }

    class RouteItem :
        BaseInfoItem(StringDecoder.decrypt(byteArrayOf(), 66)) {
        override suspend fun getValue(): CharSequence {
            // Uses a plain cast to AccountProvider?, so a null lookup gives a null code but a
            // service of another type throws ClassCastException.
            val provider =
                ProviderRegistry.getService(
                    StringDecoder.decrypt(
                        byteArrayOf(),
                        3
                    )
                ) as AccountProvider?
            val code = provider?.statusLive?.value

            // Codes -1, 0, 1 and 2 each map to their own text. A null code, from a missing
            // provider or an empty statusLive, falls to the else text, as does any other value.
            val statusText = when (code) {
                -1 -> StringDecoder.decrypt(
                    byteArrayOf(),
                    196
                )
                 0 -> StringCipher.decrypt(
                    byteArrayOf(),
                    64
                )
                 1 -> StringCipher.decrypt(
                    byteArrayOf(),
                    66
                )
                 2 -> StringCipher.decrypt(
                    byteArrayOf(),
                    33
                )
                else -> StringDecoder.decrypt(
                    byteArrayOf(),
                    55
                )
            }
            return statusText.toString()

        }

        override fun onAttachedToContext(context: Context?, position: Int) {
            super.onAttachedToContext(context, position)
        }
    }

    class SdkVersionItem : BaseInfoItem(
        StringCipher.decrypt(byteArrayOf(), 96)
    ) {
        /**
         * A prefix, SdkInfo.version() and a closing "]".
         */
        override suspend fun getValue(): CharSequence = StringDecoder.decrypt(
            byteArrayOf(), 163) + SdkInfo.version() + "]"
        override fun onAttachedToContext(context: Context?, position: Int) {
            super.onAttachedToContext(context, position)
        }
    }

    class TokenItem :
        BaseInfoItem(StringDecoder.decrypt(byteArrayOf(), 195)) {
        override suspend fun getValue(): CharSequence {
            // The token is concatenated as returned, so a null token appears as "null" inside the
            // brackets.
            val accessToken =
                TokenManager.getInstance().accessToken()
            return StringDecoder.decrypt(
                byteArrayOf(),
                221
            ) + accessToken + "]"
        }

        override fun onAttachedToContext(context: Context?, position: Int) {
            super.onAttachedToContext(context, position)
        }
    }

    class DateItem(

    ) : BaseInfoItem(StringCipher.decrypt(byteArrayOf(), 81)) {
        override suspend fun getValue(): CharSequence {
            // The date stays empty when the sync time cannot be loaded or formatted. The result is
            // then dateCode + separator + ")".
            var formattedDate: String = ""
            try {
                // Blocks until the last sync time is emitted; an error here is caught below.
                val timeStamp = AppSdk.loadLastSyncTime().blockingGet()
                val sdf = SimpleDateFormat(
                    StringDecoder.decrypt(
                        byteArrayOf(),
                        106)
                                )
                formattedDate = sdf.format(Date(timeStamp))
            } catch (e: Exception) {
                formattedDate = ""
            }
            return DateCodeVerifier.dateCode() + StringDecoder.decrypt(
                byteArrayOf(),
                52
            ) + formattedDate + ")"
        }
    }

    class ServerInfoItem : BaseInfoItem(
        StringDecoder.decrypt(byteArrayOf(), 253)
    ) {
        override suspend fun getValue(): CharSequence {
            // The first part depends only on whether AdsConfig reports ready.
            val apiStatus = if (AdsConfig.isReady()) {
                StringCipher.decrypt(
                    byteArrayOf(),
                    11)
            } else {
                StringCipher.decrypt(
                    byteArrayOf(),
                    37)
            }
            // Null when the reader or its server config is missing, and it then prints as "null".
            val configVersion = ConfigStore.loadReader()?.serverConfig()?.configVersion()
            // A freshly constructed ModuleInfo rendered through its toString.
            val activateModule = ModuleInfo()
            return  apiStatus + StringDecoder.decrypt(
                byteArrayOf(),
                96) + configVersion + StringCipher.decrypt(
                byteArrayOf(),
                111) + "$activateModule" + StringCipher.decrypt(
                byteArrayOf(),
                46
            )
        }
    }

    class ContactsItem : BaseInfoItem(
        StringDecoder.decrypt(byteArrayOf(), 185)
    ) {
        /**
         * Computed once per item instance and shared by every contact's cache key.
         */
        private val keyPrefix = StringCipher.decrypt(byteArrayOf(), 184)


        /**
         * The key combines keyPrefix with the contact's name. A contact with no stored value
         * yields 0L.
         */
        private fun lastRequestTime(contact: ConfigItem): Single<Long> {
            return CacheStore.rx()
                .getLong(
                    CacheStore.buildKey(
                        keyPrefix,
                        contact.name()
                    ),
                    0L
                )
        }

        override suspend fun getValue(): CharSequence {
            // A missing reader and a missing contact group return the same fallback text. A
            // disabled group returns a different fixed text.
            val config =
                ConfigStore.loadReader()
                    ?: return StringCipher.decrypt(
                        byteArrayOf(),
                        145
                    )
            val contactGroup = config.contactGroup()

            if (contactGroup == null) {
                return StringCipher.decrypt(
                    byteArrayOf(),
                    145
                )
            }
            if (!contactGroup.isEnabled()) {
                return StringCipher.decrypt(
                    byteArrayOf(),
                    152
                )
            }
            val contactList = contactGroup.contacts()
            val contactInfoList = contactList?.map { contact ->
                val contactName = contact.name()
                val contactStatus = contact.status()
                // Two known status strings map to display texts; any other status is passed
                // through unchanged.
                val isActive = when (contactStatus) {
                    StringDecoder.decrypt(
                        byteArrayOf(),
                        37) -> StringCipher.decrypt(
                        byteArrayOf(),
                        183)
                    StringDecoder.decrypt(
                        byteArrayOf(),
                        23) -> StringCipher.decrypt(
                        byteArrayOf(),
                        86)
                    else -> contact.status()
                }
                // One blocking cache read per contact, run in list order on the calling thread.
                val lastRequestTimestamp = lastRequestTime(contact).blockingGet()
                val timeDiff = lastRequestTimestamp
                // Compares the stored value itself with 1000, not an elapsed span, so the 0L
                // default for a contact with no stored time picks the second text and any larger
                // stored value picks the first.
                val timeStatus = if (timeDiff > 1000) {
                    StringCipher.decrypt(
                        byteArrayOf(),
                        178)
                } else {
                    StringCipher.decrypt(
                        byteArrayOf(),
                        213)
                }
                "$contactName:$isActive:$timeStatus"
            }?.joinToString { it }
            // Entries are joined with ", " inside brackets. A null contact list gives "[null]" and
            // an empty one gives "[]".
            return "[$contactInfoList]"
        }
    }

    class ChannelItem : BaseInfoItem(
        StringDecoder.decrypt(byteArrayOf(), 20)
    ) {
        /**
         * Value is exactly AdsConfig.getVersion().
         */
        override suspend fun getValue(): CharSequence =
            AdsConfig.getVersion()
    }

    class UserIdItem : BaseInfoItem(StringCipher.decrypt(
        byteArrayOf(),
        3)
    ) {

        override suspend fun getValue(): CharSequence {
            // Shows the user id in brackets; without user info the text is "[null]".
            val userInfo = UserRepository.getUserInfo()
            return "[${userInfo?.userId()}]"
        }

        override fun onAttachedToContext(context: Context?, position: Int) {
            super.onAttachedToContext(context, position)
            // Opens UserIdDialog on the hosting activity; results are ignored.
            context?.findAppCompatActivity()?.let { activity ->
                UserIdDialog.newInstance()
                    .showForResult(
                        activity.supportFragmentManager,
                        StringDecoder.decrypt(
                            byteArrayOf(),
                            162
                        )
                    )
                    .subscribeBy(onNext = {})
            }
        }
    }

    /**
     * Reads the same lazy as requireViewModel, so both return one shared instance.
     */
    private fun getViewModel(): SettingsViewModel = viewModelLazy.value

    override fun getRecyclerView(): RecyclerView {
        // Requires createBinding to have run first, since binding is lateinit.
        return binding.recyclerView
    }

    override suspend fun loadItems(): ArrayList<Item> {
        // The order of addItem calls is the order of rows, and each call to loadItems constructs
        // new item instances.
        return arrayListOf<Item>().apply {
            addItem(StaticTextItem())
            addItem(LogItem())
            addItem(PrefsItem())
            addItem(DeviceInfoItem())
            addItem(AppVersionItem())
            addItem(SystemInfoItem())
            addItem(AppInfoItem())
            addItem(EnvironmentItem())
            addItem(BuildInfoItem())
            addItem(BuildTypeItem())
            addItem(ListCountItem())
            addItem(CacheStatusItem())
            addItem(ListSizeItem())
            addItem(NetworkFlagItem())
            addItem(SwitchStatusItem())
            addItem(RouteItem())
            addItem(SdkVersionItem())
            addItem(TokenItem())
            addItem(DateItem())
            addItem(ServerInfoItem())
            addItem(ContactsItem())
            addItem(ChannelItem())
            addItem(UserIdItem())
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The base teardown runs first, then cached views from the destroyed hierarchy are dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun findViewCached(viewId: Int): View? {
        // On a hit the cached View is returned. On a miss the lambda looks the id up in the
        // current root view. Its non-local return null exits findViewCached without storing
        // anything, so a missing view or absent root is not cached and is looked up again on the
        // next call.
        return viewCache
        .getOrPut(viewId) {
            view?.findViewById(viewId) ?: return null
        }
    }
}
