/*
 * Static helpers that read an AdInfo response model, and sometimes its AdTemplate, and turn its
 * nested fields into booleans, millisecond durations, URLs and display text, with defaults or
 * empty values when optional blocks or strings are absent. Material lookups follow one pattern:
 * getMaterialType maps the raw material type to the codes 0, 1, 2, 3 or 8, and
 * getImageMaterialFeature or getVideoMaterialFeature scans materialFeatureList for the first
 * feature of featureType 2 or 1 with a non-empty materialUrl, returning a new empty
 * MaterialFeature rather than null. Many display decisions chain several getters; for example
 * isLandingPageShown builds on isAppOperation and isLandingPageEnabled, which in turn consult the
 * reward task and extra-click-reward settings. The class keeps no state of its own. Outside the
 * passed objects it reads only ServiceProvider services, PreferenceUtils for the last push time,
 * the screen orientation and the system clock.
 */
package com.kwad.sdk.core.response.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CoverImageInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.component.BrowseConfigService;
import com.kwad.sdk.service.component.ContextService;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.ValueUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.ScreenOrientationUtils;
import com.kwad.sdk.utils.ObjectUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import text.codec.runtime.decoder.TextDecoder;

import org.json.JSONObject;

/**
 * 负责AdInfo属性访问，抽象并统一对AdInfo字段的访问。
 */
public final class AdInfoHelper {
    /**
     * adBaseInfo must be non-null, as it must for every getter here that reads adBaseInfo without
     * a null check.
     */
    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    /**
     * The jump is valid only when mediaSmallAppId, originId and smallAppJumpUrl are all non-empty.
     * A null info object or any single empty field gives false.
     */
    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo smallAppJumpInfo) {
        if (smallAppJumpInfo == null) {
            return false;
        }
        return !(TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId) || TextUtils.isEmpty(smallAppJumpInfo.originId) || TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl));
    }

    /**
     * Divides the stored score by ten, so an appScore of 45 becomes 4.5f. Zero or a negative score
     * yields 0f rather than a negative rating.
     */
    public static float getAppScoreValue(@NonNull AdInfo adInfo) {
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0f;
        }
        return appScore / 10f;
    }

    public static String getAdSourceDescription(AdInfo adInfo) {
        // When ObjectUtils.isNullString reports the description as null, a decoded constant
        // default text is returned instead.
        if (ObjectUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return TextDecoder.decode(new byte[]{}, 6);
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    /**
     * When adStyleConfInfo is missing, this logs a warning and returns 1. isRewardSkipConfirm
     * therefore treats a missing style config as confirmation switched on.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger2.w(TextDecoder.decode(new byte[]{}, 110),
                StringDecoder.decode(new byte[]{}, 62));
        return 1;
    }

    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        // adStyleConfInfo itself is dereferenced without a check, so it must be present. A missing
        // nativeAdInfo or shakeInfo logs a warning and turns shaking off.
        AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null && nativeAdInfo.shakeInfo != null) {
            return nativeAdInfo.shakeInfo.enableShake;
        }
        Logger2.w(TextDecoder.decode(new byte[]{}, 113),
                TextDecoder.decode(new byte[]{}, 212));
        return false;
    }

    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        // Only nativeAdInfo is checked, so shakeInfo must be set whenever nativeAdInfo is. When
        // nativeAdInfo is absent, the method logs a warning and returns an acceleration of 2.
        AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            return nativeAdInfo.shakeInfo.acceleration;
        }
        Logger2.w(
                TextDecoder.decode(new byte[]{}, 214),
                StringDecoder.decode(new byte[]{}, 179));
        return 2;
    }

    public static boolean isRewardSkipConfirm(@NonNull AdInfo adInfo) {
        // Any nonzero switch value counts as confirm, including the 1 that
        // getRewardSkipConfirmSwitch returns for a missing config.
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            // Converts seconds to milliseconds using long arithmetic, so 3 becomes 3000. A missing
            // style config logs a warning and falls back to 5000 ms.
            return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        Logger2.w(TextDecoder.decode(new byte[]{}, 80),
                TextDecoder.decode(new byte[]{}, 26));
        return 5000L;
    }

    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            // The seconds value is widened to long before the multiplication. A missing config
            // means no close delay, which is 0 ms.
            return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 103),
                StringDecoder.decode(new byte[]{}, 59));
        return 0;
    }

    public static int getShowPageType(@NonNull AdInfo adInfo) {
        // adStyleConfInfo and its adShowVideoH5Info must both be non-null, for this getter and for
        // the three H5 video flags that follow.
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        // Here the missing-config case is checked first. It logs a warning and returns 0 ms,
        // otherwise the configured seconds are multiplied by 1000L.
        if (adInfo.adStyleConfInfo == null) {
            Logger2.w(StringDecoder.decode(new byte[]{}, 232),
                    TextDecoder.decode(new byte[]{}, 239));
            return 0;
        }
        return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
    }

    public static boolean isLandingPageShown(@NonNull AdInfo adInfo) {
        // The landing page is shown only for ads whose interaction type is not 1, and only when
        // isLandingPageEnabled approves the reward settings.
        return !isAppOperation(adInfo) && isLandingPageEnabled(adInfo);
    }

    /**
     * 获取视频尺寸
     */
    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        // Reads videoWidth from the first video feature that has a URL. If there is none, the
        // width of the new empty MaterialFeature is returned; getCoverImageInfo treats a zero
        // width as missing.
        return getVideoMaterialFeature(adInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        // Reads videoHeight from the same feature as getVideoWidth, with the same empty-feature
        // fallback.
        return getVideoMaterialFeature(adInfo).videoHeight;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    public static String getAppPackageName(AdInfo adInfo) {
        // Unlike most getters, this one tolerates a null adInfo and a null adBaseInfo, returning
        // null for either.
        if (adInfo == null) {
            return null;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo == null) {
            return null;
        }
        return adBaseInfo.appPackageName;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    public static boolean isH5VideoAllowed(@NonNull AdInfo adInfo, boolean isInterstitial) {
        // Interstitial app-download ads never show H5 video. All other ads need a nonzero
        // showVideoAtH5 A/B parameter and a non-null H5 URL from getH5Url.
        boolean skipH5 = isInterstitial && isAppOperation(adInfo);
        return !skipH5 && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && !ObjectUtils
                .isNullString(getH5Url(adInfo));
    }

    public static int getStatus(AdInfo adInfo) {
        // Returns the raw status. getDownloadStatus maps this same field to a smaller set of
        // download states.
        return adInfo.status;
    }

    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        // Only adInfo is null-checked, so adBaseInfo must be present once adInfo is non-null.
        if (adInfo != null) {
            return adInfo.adBaseInfo.corporationName;
        }
        return null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            // A null adInfo yields null, but downloadSafeInfo is assumed non-null otherwise. The
            // same holds for the four download-safety getters below.
            return adInfo.downloadSafeInfo.permissionInfo;
        }
        return null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPermissionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfo;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPrivacyUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.appVersion;
        }
        return null;
    }

    /**
     * A null adInfo yields a size of 0 rather than null.
     */
    public static long getPackageSize(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.packageSize;
        }
        return 0L;
    }

    public static boolean isPlayableAvailable(AdInfo info) {
        // Availability requires three things: a non-null playableStyleInfo, a playableUrl that is
        // not blank after trimming, and a playable orientation that fits the current screen. For
        // example, orientation 1 on a landscape screen gives false even when the URL is valid.
        if (info == null) {
            return false;
        }
        boolean available = false;
        AdInfo.AdConversionInfo adConversionInfo = info.adConversionInfo;
        if (adConversionInfo != null) {
            String playableUrl = adConversionInfo.playableUrl;
            available = playableUrl != null && adConversionInfo.playableStyleInfo != null
                    && !TextUtils.isEmpty(playableUrl.trim());
        }
        return isPlayableOrientationMatched(info) && available;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo info) {
        // Returns 0 ms when either the ad or its conversion block is missing;
        // getPlayableDeeplinkLimitedTimeMs below works the same way.
        if (info != null) {
            AdInfo.AdConversionInfo adConversionInfo = info.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.h5DeeplinkLimitedTimeMs;
            }
        }
        return 0L;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo info) {
        if (info != null) {
            AdInfo.AdConversionInfo adConversionInfo = info.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.playableDeeplinkLimitedTimeMs;
            }
        }
        return 0L;
    }

    public static boolean isPlayableOrientationMatched(AdInfo info) {
        // Chooses the portrait or landscape check from the current screen orientation, so the same
        // ad can pass in one orientation and fail in the other.
        if (ScreenOrientationUtils.isOrientationPortrait()) {
            return isPlayablePortrait(info);
        }
        return isPlayableLandscape(info);
    }

    private static boolean isPlayableLandscape(AdInfo adInfo) {
        // playableOrientation 0 fits both orientations, while 2 fits landscape only. Any missing
        // link in the chain gives false.
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                AdInfo.PlayableStyleInfo playableStyleInfo = adConversionInfo.playableStyleInfo;
                if (playableStyleInfo != null) {
                    int orientation = playableStyleInfo.playableOrientation;
                    return orientation == 0 || orientation == 2;
                }
            }
        }
        return false;
    }

    private static boolean isPlayablePortrait(AdInfo adInfo) {
        // The portrait counterpart of isPlayableLandscape: orientation 0 or 1 passes.
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                AdInfo.PlayableStyleInfo playableStyleInfo = adConversionInfo.playableStyleInfo;
                if (playableStyleInfo != null) {
                    int orientation = playableStyleInfo.playableOrientation;
                    return orientation == 0 || orientation == 1;
                }
            }
        }
        return false;
    }

    @Nullable
    public static String getPlayableUrl(AdInfo info) {
        // A null value comes back for a missing ad or conversion block, as well as for an unset
        // URL. The callback and ad-extension getters below follow the same pattern.
        if (info != null) {
            AdInfo.AdConversionInfo adConversionInfo = info.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.playableUrl;
            }
        }
        return null;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo info) {
        if (info != null) {
            AdInfo.AdConversionInfo adConversionInfo = info.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.callbackUrl;
            }
        }
        return null;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo info) {
        if (info != null) {
            AdInfo.AdConversionInfo adConversionInfo = info.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.callbackUrlInfo;
            }
        }
        return null;
    }

    @Nullable
    public static String getServerExt(AdInfo info) {
        // Returns serverExt unchanged; both a null adInfo and an unset field give null.
        if (info != null) {
            String serverExt = info.serverExt;
            if (serverExt != null) {
                return serverExt;
            }
        }
        return null;
    }

    @Nullable
    public static String getAdExt(AdInfo info) {
        if (info != null) {
            AdInfo.AdConversionInfo adConversionInfo = info.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.adExt;
            }
        }
        return null;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        // fullScreenVideoInfo must be non-null, and isRewardVideoEndCardEnabled below likewise
        // needs adRewardInfo.
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    public static boolean isBannerVideoSoundOn(AdInfo adInfo) {
        // For banners, videoSoundType 2 means sound on. isDrawVideoSoundOn uses the value 1 for
        // draw ads instead.
        if (adInfo != null) {
            AdInfo.AdBannerInfo adBannerInfo = adInfo.adBannerInfo;
            if (adBannerInfo != null && adBannerInfo.videoSoundType == 2) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBannerVideoAutoPlay(AdInfo adInfo) {
        // Auto-play types 0 and 1 both count as always auto-play. Type 2 is reported separately by
        // isBannerVideoAutoPlayWifi.
        if (adInfo != null) {
            AdInfo.AdBannerInfo adBannerInfo = adInfo.adBannerInfo;
            if (adBannerInfo != null) {
                return adBannerInfo.videoAutoPlayType == 1
                        || adBannerInfo.videoAutoPlayType == 0;
            }
        }
        return false;
    }

    public static boolean isBannerVideoAutoPlayWifi(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdBannerInfo adBannerInfo = adInfo.adBannerInfo;
            if (adBannerInfo != null && adBannerInfo.videoAutoPlayType == 2) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        // Feed ads use the same rule as banners: videoSoundType 2 turns sound on, and null blocks
        // give false.
        if (adInfo != null) {
            AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
            if (adFeedInfo != null && adFeedInfo.videoSoundType == 2) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        // Only normalized types 2 and 3 collect images; every other type returns an empty, mutable
        // list. All featureType-2 URLs are kept in list order, duplicates included, and each
        // element must be non-null.
        List<String> urls = new ArrayList<>();
        if (getMaterialType(adInfo) == 2 || getMaterialType(adInfo) == 3) {
            List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : featureList) {
                if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                    urls.add(feature.materialUrl);
                }
            }
        }
        return urls;
    }

    @NonNull
    public static String getPrimaryImageUrl(@NonNull AdInfo adInfo) {
        // For video material this returns getVideoUrl. Otherwise it returns the first image URL,
        // or "" when no image feature has a URL.
        if (isVideoMaterial(adInfo)) {
            return getVideoUrl(adInfo);
        } else {
            List<String> urls = getImageUrls(adInfo);
            if (urls.size() > 0) {
                return urls.get(0);
            } else {
                return "";
            }
        }
    }

    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    public static int getMaterialType(AdInfo adInfo) {
        // Maps the raw material type to normalized codes: 1, 2 and 8 pass through unchanged, 5
        // becomes 3, and every other value becomes 0. For example, raw 5 gives 3 and raw 4 gives
        // 0. Most material helpers here compare against these normalized codes.
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static int getInteractionType(@NonNull AdInfo adInfo) {
        // Only operation types 1 and 2 pass through; anything else becomes 0. isAppOperation tests
        // for 1.
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public static boolean isVideoMaterialRaw(AdInfo adInfo) {
        // Compares the raw type directly. The result always matches isVideoMaterial, because raw 1
        // maps to 1.
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean isImageFeature(@NonNull AdInfo adInfo) {
        // Any feature found by getImageMaterialFeature has featureType 2, so a true result means a
        // usable image feature exists.
        return getImageMaterialFeature(adInfo).featureType == 2;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
        // The list must be non-null, although null elements are skipped. When no image feature has
        // a URL, the method logs a warning and returns a new empty feature, so callers never
        // receive null but must handle blank fields.
        List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;

        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : featureList) {
            if (materialFeature != null && materialFeature.featureType == 2
                    && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 77),
                StringDecoder.decode(new byte[]{}, 103));

        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static String getVideoUrl(@NonNull AdInfo adInfo) {
        // Delegates to getVideoMaterialFeature, so with no video feature this returns the empty
        // feature's materialUrl rather than throwing.
        return getVideoMaterialFeature(adInfo).materialUrl;
    }

    /**
     * 获取视频秒数
     */
    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        // Normalized type 2, which is image material, reads the duration from the image feature.
        // Every other type, including 3 and 8, reads it from the video feature.
        if (getMaterialType(adInfo) == 2) {
            return getImageMaterialFeature(adInfo).videoDuration;
        } else {
            return getVideoMaterialFeature(adInfo).videoDuration;
        }
    }

    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        // The multiplication by 1000L is done in long arithmetic, so a large duration in seconds
        // cannot overflow int.
        if (getMaterialType(adInfo) == 2) {
            return getImageMaterialFeature(adInfo).videoDuration * 1000L;
        } else {
            return getVideoMaterialFeature(adInfo).videoDuration * 1000L;
        }
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        // Same scan as getImageMaterialFeature but for featureType 1. It skips null elements and
        // falls back to a logged warning and a new empty feature.
        List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : featureList) {
            if (materialFeature != null && materialFeature.featureType == 1
                    && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        Logger2.w(TextDecoder.decode(new byte[]{}, 141),
                TextDecoder.decode(new byte[]{}, 177));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static boolean isMaterialVertical(AdInfo adInfo) {
        // Picks the video or image feature by material type and compares its width and height, not
        // its videoWidth and videoHeight. A square material returns false.
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = isVideoMaterial(adInfo) ? getVideoMaterialFeature(
                adInfo) : getImageMaterialFeature(adInfo);
        return materialFeature.height > materialFeature.width;
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        // Returns the stored download path with no processing.
        return adInfo.downloadFilePath;
    }

    public static boolean isThirdPartyDownloadSupported(@NonNull AdInfo adInfo) {
        // Only the exact value 1 enables third-party download. adConversionInfo must be non-null.
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        // Despite the general name, this reads the video feature's material width.
        // getCoverImageInfo uses it and getMaterialHeight for its fallback size.
        return getVideoMaterialFeature(adInfo).width;
    }

    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).height;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeatureOrEmpty(
            @NonNull AdInfo adInfo) {
        // An empty list and a null first element both yield a new empty feature, so the result is
        // never null.
        List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = featureList.size() > 0 ? featureList.get(0)
                : null;

        return materialFeature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : materialFeature;
    }

    /**
     * 按素材类型依次查找图片、视频、其他特征的首帧地址
     */
    public static String getFirstFramePath(@NonNull AdInfo adInfo) {
        // The search order depends on the normalized type. Types 2 and 3 try image features first,
        // every type except 8 then tries video features, and all types finally try featureType 3.
        // So type 8 looks only at featureType 3, type 1 tries video and then type 3, and unknown
        // types return "" immediately. Elements must be non-null here.
        int materialType = getMaterialType(adInfo);
        if (materialType != 1 && materialType != 2 && materialType != 3 && materialType != 8) {
            return "";
        }
        List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : featureList) {
                if (feature.featureType == 2 && !TextUtils.isEmpty(feature.firstFrame)) {
                    return feature.firstFrame;
                }
            }
        }
        if (materialType != 8) {
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : featureList) {
                if (feature.featureType == 1 && !TextUtils.isEmpty(feature.firstFrame)) {
                    return feature.firstFrame;
                }
            }
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : featureList) {
            if (feature.featureType == 3 && !TextUtils.isEmpty(feature.firstFrame)) {
                return feature.firstFrame;
            }
        }
        return "";
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(
            @NonNull AdInfo adInfo) {
        // Unlike getFirstMaterialFeatureOrEmpty, a null first element is returned as-is. Only a
        // list that StringUtils.isNotEmpty rejects produces the new empty feature.
        List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
        if (StringUtils.isNotEmpty(featureList)) {
            return featureList.get(0);
        } else {
            return new AdInfo.AdMaterialInfo.MaterialFeature();
        }
    }

    @Deprecated
    public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        // Deprecated check for innerAdType 7; isLiveAd and getInstallAppLabelOrDefault still use
        // it.
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    public static boolean isAppSecondConfirmationSwitch(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    @Nullable
    public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        // Every object along the adMatrixInfo chain must be non-null. The angle list itself may be
        // null, as the annotation allows.
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    public static boolean isUniverseLive(@NonNull AdInfo adInfo) {
        // Both conditions are needed: universeLiveType 1 and a nonzero advertiser userId. An unset
        // userId of 0 disqualifies the ad.
        return (adInfo.adBaseInfo.universeLiveType == 1) && (getUserId(adInfo) != 0L);
    }

    public static boolean isH5SecondConfirmationSwitch(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        // The null check still runs despite the NonNull annotation, returning 0 for a null adInfo.
        if (adInfo == null) {
            return 0;
        }
        return adInfo.ocpcActionType;
    }

    public static boolean isVideoVertical(@NonNull AdInfo adInfo) {
        // Uses videoWidth and videoHeight with less-or-equal, so a square video counts as
        // vertical. isMaterialVertical and isVideoMaterialVertical compare material width and
        // height strictly instead.
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdInfoHelper.getVideoMaterialFeature(adInfo);
        return materialFeature.videoWidth <= materialFeature.videoHeight;
    }

    public static String getWebPageTipbarText(AdInfo adInfo) {
        String webPageTipbarText = adInfo.downloadSafeInfo.webPageTipbarText;
        // An empty or null tip-bar text falls back to a decoded constant default.
        if (!TextUtils.isEmpty(webPageTipbarText)) {
            return webPageTipbarText;
        }
        return TextDecoder.decode(new byte[]{}, 200);
    }

    @Deprecated
    public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        // Counts below 200 give null, so nothing is shown. Counts from 200 to 9999 are shown as
        // plain digits, for example 1234 becomes "1234". Counts of 10000 and above are divided by
        // 10000 and formatted with a decoded DecimalFormat pattern plus a decoded suffix; for
        // example 25000 becomes 2.5 before formatting.
        int fansCount = adInfo.advertiserInfo.fansCount;
        String fansText;
        if (fansCount >= 200 && fansCount < 10000) {
            fansText = String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            DecimalFormat df = new DecimalFormat(
                    TextDecoder.decode(new byte[]{}, 210));
            fansText = df.format(fansCount / 10000d) + StringDecoder.decode(new byte[]{}, 30);
        } else {
            fansText = null;
        }
        return fansText;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    @Deprecated
    public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
        // Deprecated check that accepts innerAdType 4 or 5.
        int type = adInfo.adStyleConfInfo.innerAdType;
        return type == 4 || type == 5;
    }

    @Deprecated
    public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    public static boolean isLiveAd(@NonNull AdInfo adInfo) {
        // A live ad is either a universe live ad or one marked with the deprecated innerAdType 7.
        return isUniverseLive(adInfo) || isInnerAdTypeSeven(adInfo);
    }

    public static boolean isAppOperation(@NonNull AdInfo adInfo) {
        // Interaction type 1 identifies an app-operation ad. Display names, icons, rewards and
        // landing-page rules all branch on this check.
        return getInteractionType(adInfo) == 1;
    }

    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        // The deeplink goes through ValueUtils.processUrl with the context, or null when no
        // ContextService is registered, plus the client proofread-time flag. getH5Url processes
        // its URL the same way.
        ContextService adConfigService = ServiceProvider.get(ContextService.class);
        return ValueUtils.processUrl(adConfigService == null ? null : adConfigService.getContext(),
                adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        // Returns the raw download URL; unlike the deeplink, it is not passed through
        // ValueUtils.processUrl.
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static AdProductInfo getProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        // This flag is passed to ValueUtils.processUrl by both getDeeplinkUrl and getH5Url.
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
        // App-operation ads never receive the extra click reward, whatever the server flag says.
        if (isAppOperation(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    public static boolean isExtraRewardReached(@NonNull AdInfo adInfo) {
        // The extra reward applies only when extra-click rewards are on and the reward time is
        // shorter than the video. For example, a 15 s reward on a 30 s video compares 15000 with
        // 30000 and returns true.
        return isExtraClickReward(adInfo) && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
    }

    public static boolean isDrawVideoSoundOn(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdDrawInfo adDrawInfo = adInfo.adDrawInfo;
            // Draw ads use videoSoundType 1 for sound on, unlike the value 2 used by banner and
            // feed ads.
            if (adDrawInfo != null && adDrawInfo.videoSoundType == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFeedVideoAutoPlayAllowed(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
            if (adFeedInfo != null) {
                // Feed auto-play types 0 and 1 mean always play. Types 2 and 3 are the Wi-Fi-only
                // and mobile cases reported by the next two methods.
                return adFeedInfo.videoAutoPlayType == 1 || adFeedInfo.videoAutoPlayType == 0;
            }
        }
        return false;
    }

    public static boolean isFeedVideoAutoPlayWifi(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
            if (adFeedInfo != null && adFeedInfo.videoAutoPlayType == 2) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFeedVideoAutoPlayMobile(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
            if (adFeedInfo != null && adFeedInfo.videoAutoPlayType == 3) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRewardVideoTaskTemplateSet(@NonNull AdInfo adInfo) {
        // The whole adMatrixInfo.adDataV2.rewardVideoTaskInfo chain must be non-null. Only the
        // template id's emptiness is tested.
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        // A registered BrowseConfigService that reports browsing disabled overrides everything,
        // while a missing service does not block. Otherwise browsing needs a non-empty H5 URL and
        // enableAdBrowse equal to 1.
        BrowseConfigService browseConfigService = ServiceProvider.get(BrowseConfigService.class);
        if (browseConfigService != null && browseConfigService.isBrowseDisabled()) {
            return false;
        }
        return !TextUtils.isEmpty(getH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    @NonNull
    public static String getRewardDescription(@NonNull AdInfo adInfo) {
        String text = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        // An empty reward description falls back to a decoded constant default.
        return TextUtils.isEmpty(text) ? StringDecoder.decode(new byte[]{},
                52) : text;
    }

    @Deprecated
    public static boolean isLiveReservationShown(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
        // The reservation shows only when its info exists and is non-empty and the ad's
        // innerAdType is 2. adInfo and its adStyleConfInfo must be present.
        AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = AdInfoFlags.getMerchantLiveReservationInfo(adTemplate);

        return merchantLiveReservationInfo != null && !merchantLiveReservationInfo.isEmpty()
                && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    @NonNull
    public static String getDisplayName(@NonNull AdInfo adInfo) {
        String applicationName;
        // The name is resolved through a fallback chain. It starts from the app name for
        // app-operation ads or the product name otherwise, then falls back to the advertiser's
        // rawUserName, and finally to a decoded default. Each empty value moves on to the next
        // step, so the result is never empty.
        if (isAppOperation(adInfo)) {
            applicationName = getAppName(adInfo);
        } else {
            applicationName = getProductName(adInfo);
        }
        if (TextUtils.isEmpty(applicationName)) {
            applicationName = adInfo.advertiserInfo.rawUserName;
        }
        if (TextUtils.isEmpty(applicationName)) {
            applicationName = TextDecoder.decode(new byte[]{}, 165);
        }
        return applicationName;
    }

    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
        // An empty or null real app name is replaced by a decoded constant default.
        String realAppName = getRealAppName(adInfo);
        if (TextUtils.isEmpty(realAppName)) {
            realAppName = StringDecoder.decode(new byte[]{},
                    212);
        }
        return realAppName;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    public static String getAppIconUrlOrPortrait(@NonNull AdInfo adInfo) {
        String url = adInfo.adBaseInfo.appIconUrl;
        // The advertiser portrait replaces the app icon for every non-app ad, even when an icon
        // URL is set, and for app ads that lack an icon.
        if (TextUtils.isEmpty(url) || !isAppOperation(adInfo)) {
            url = adInfo.advertiserInfo.portraitUrl;
        }
        return url;
    }

    public static long getUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static String getInstallAppLabelOrDefault(AdTemplate adTemplate) {
        // Scenes with ad style 2 whose ad is not live return a fixed decoded label before
        // installAppLabel is even checked. A null template gets a different decoded default.
        // Otherwise the template's installAppLabel is used, with a third decoded default when it
        // is empty.
        if (adTemplate != null) {
            SceneImpl adScene = adTemplate.mAdScene;
            if (adScene != null && adScene.getAdStyle() == 2 && !isInnerAdTypeSeven(AdInfoExtractor.getAdInfo(adTemplate))
                    && !isUniverseLive(AdInfoExtractor.getAdInfo(adTemplate))) {
                return TextDecoder.decode(new byte[]{},
                        155);
            }
        }
        if (adTemplate == null) {
            return TextDecoder.decode(new byte[]{}, 44);
        }
        final AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return StringDecoder.decode(new byte[]{}, 181);
        } else {
            return adInfo.adBaseInfo.installAppLabel;
        }
    }

    public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
        // AdInfoExtractor.getAdInfo must return an ad whose apiExpParam is set; no null checks are
        // made.
        return adInfo.adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        // The decoded default is kept unless adInfo, adSplashInfo and a non-empty skipTips are all
        // present.
        String skipTipsText = TextDecoder.decode(new byte[]{}, 116);
        if (adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.skipTips != null &&
                !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
            skipTipsText = adInfo.adSplashInfo.skipTips;
        }
        return skipTipsText;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        // adSplashInfo must be non-null. The returned cut rule may itself be null.
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        // Every object along the splash end-card chain must be non-null, here and in
        // isSplashEndCardCountDown.
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        // 配置不在(0, 1]范围内则使用默认70%
        double limitSize = adInfo.adSplashInfo.impressionLimitSize;
        // Only values in the range (0, 1] are accepted. For example, 0.5 gives 50 and 1.0 gives
        // 100, while 0 or 1.5 fall back to the default. The cast truncates any fractional percent.
        if (limitSize <= 0 || limitSize > 1) {
            limitSize = 0.7f;
        }
        return (int) (limitSize * 100);
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        // Null-safe at both levels; a missing ad or safety block means pausing is off.
        if (adInfo != null && adInfo.downloadSafeInfo != null) {
            return adInfo.downloadSafeInfo.downloadPauseEnable;
        }
        return false;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    public static String getDefaultText() {
        // Returns a fixed decoded constant with no dependence on any ad.
        return StringDecoder.decode(new byte[]{}, 42);
    }

    public static boolean isWebUriSourceTypeTwo(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    /**
     * 按素材类型依次查找图片、视频、其他特征的封面地址
     */
    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        // Uses the same type-driven search order as getFirstFramePath. The difference is that an
        // image feature returns its materialUrl before its coverUrl, and an image feature with
        // neither is skipped rather than ending the search.
        int materialType = getMaterialType(adInfo);
        if (materialType != 1 && materialType != 2 && materialType != 3 && materialType != 8) {
            return "";
        }
        List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : featureList) {
                if (feature.featureType == 2) {
                    if (!TextUtils.isEmpty(feature.materialUrl)) {
                        return feature.materialUrl;
                    }
                    if (!TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
            }
        }
        if (materialType != 8) {
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : featureList) {
                if (feature.featureType == 1 && !TextUtils.isEmpty(feature.coverUrl)) {
                    return feature.coverUrl;
                }
            }
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : featureList) {
            if (feature.featureType == 3 && !TextUtils.isEmpty(feature.coverUrl)) {
                return feature.coverUrl;
            }
        }
        return "";
    }

    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        // Type 1 goes straight to the first feature's blurBackgroundUrl. Types 2 and 3 look for an
        // image feature with a blur URL first, falling back to the first feature. All other types
        // return "".
        int materialType = getMaterialType(adInfo);
        if (materialType != 1) {
            if (materialType != 2 && materialType != 3) {
                return "";
            }
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                if (feature.featureType == 2 && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
                    return feature.blurBackgroundUrl;
                }
            }
        }
        return getFirstMaterialFeatureOrEmpty(adInfo).blurBackgroundUrl;
    }

    public static float getAppScoreStar(@NonNull AdInfo adInfo) {
        // Buckets the raw score by thresholds. Any score below 30, including 0, gives 3.0, while
        // 38 gives 4.0, 42 gives 4.5 and 45 or more gives 5.0. Unlike getAppScoreValue, there is
        // no zero case, so the lowest rating is 3.0.
        float appScore = adInfo.adBaseInfo.appScore;
        return appScore < 30.0F ? 3.0F : appScore < 35.0F ? 3.5F : appScore < 40.0F ? 4.0F : appScore < 45.0F ? 4.5F : 5.0F;
    }

    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        // A null adInfo returns one decoded default. An empty description returns one of two other
        // defaults, chosen by isAppOperation.
        if (adInfo == null) {
            return StringDecoder.decode(new byte[]{}, 161);
        }
        String adActionDescription = adInfo.adBaseInfo.adActionDescription;
        if (TextUtils.isEmpty(adActionDescription)) {
            return isAppOperation(adInfo)
                    ? TextDecoder.decode(new byte[]{}, 240)
                    : StringDecoder.decode(new byte[]{}, 19);
        }
        return adActionDescription;
    }

    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        // Both the style switch and a non-empty interact template id are required. The
        // reward-interact getters below assume the same matrix chain is present.
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    public static int getRewardVideoInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardVideoInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardVideoInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardVideoInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardVideoTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardVideoTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardVideoTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        // complianceInfo is null-checked first, so the later dereference is reached only when it
        // exists. Enabling also needs an app-operation ad and titleBarTextSwitch equal to 1.
        return adInfo.downloadSafeInfo.complianceInfo != null && isAppOperation(adInfo)
                && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    public static String getH5Url(@NonNull AdInfo adInfo) {
        // The context is looked up before the emptiness check, but an empty h5Url returns ""
        // without calling ValueUtils.processUrl.
        ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = contextService == null ? null : contextService.getContext();
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return ValueUtils.processUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    public static boolean isVideoMaterialVertical(AdInfo adInfo) {
        // Compares the video feature's material width and height strictly, so a square video is
        // not vertical here, unlike in isVideoVertical.
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.height > materialFeature.width;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    public static long getPhotoId(@NonNull AdInfo adInfo) {
        // With no video feature, this returns the photoId of the new empty feature.
        return getVideoMaterialFeature(adInfo).photoId;
    }

    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        // A null adInfo or an empty label falls back to a decoded constant default.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return adInfo.adBaseInfo.openAppLabel;
        }
        return TextDecoder.decode(new byte[]{}, 57);
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        // The widening to long happens before the multiplication, so 5 seconds gives 5000 ms
        // without overflow.
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }

    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime * 1000L;
    }

    public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
        // Three conditions must all hold: showLandingPage equals 1, the ad is not a task of type 1
        // with a template set, and no extra click reward applies. For example, a set task template
        // with taskType 1 disables the landing page.
        return adInfo.adRewardInfo.showLandingPage == 1
                && (!isRewardVideoTaskTemplateSet(adInfo) || getRewardVideoTaskType(adInfo) != 1)
                && !isExtraClickReward(adInfo);
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static boolean isNeedDeeplinkReplaceAdapta(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isInterceptH5JumpAppMkt(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    public static int getInterceptH5JumpTimeOut(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isSupportKeepPlaying(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean hasVideoPlayedNSConfig(AdInfo adInfo) {
        // True only when videoPlayedNSConfig parses as a JSON object with at least one key. A
        // malformed string or "{}" gives false, and any Throwable during parsing is swallowed.
        try {
            if (new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig).length() != 0) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Nullable
    public static List<Integer> getVideoPlayedNSList(@NonNull AdInfo adInfo) {
        // Splits on a separator decoded from a fixed byte table and keeps only positive integers,
        // so the parts "5", "0" and "10" give [5, 10]. A part that is not a number stops the loop
        // at that part and keeps the values already added. When nothing is kept, the list becomes
        // [3], so it is never empty.
        String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> playedList = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPlayedNS)) {
            try {
                byte[] separatorBytes = new byte[5];
                separatorBytes[0] = 88;
                separatorBytes[1] = 103;
                separatorBytes[2] = 61;
                separatorBytes[3] = 61;
                separatorBytes[4] = 10;
                String[] parts = videoPlayedNS.split(TextDecoder.decode(separatorBytes, 169));
                for (String part : parts) {
                    int value = Integer.parseInt(part);
                    if (value > 0) {
                        playedList.add(Integer.valueOf(value));
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        if (playedList.isEmpty()) {
            playedList.add(Integer.valueOf(3));
        }
        return playedList;
    }

    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        // Starts from the defaults {3, 3, 3}. An empty string or fewer than three parts keeps all
        // three defaults. Parts beyond the third are ignored. A parse failure keeps any earlier
        // values, so the parts "4", "x" and "5" give {4, 3, 3}.
        int[] times = {3, 3, 3};
        String drawActionBarTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(drawActionBarTimes)) {
            return times;
        }
        try {
            String[] parts = drawActionBarTimes.split(StringDecoder.decode(new byte[]{}, 83));
            if (parts.length < 3) {
                return times;
            }
            times[0] = Integer.parseInt(parts[0]);
            times[1] = Integer.parseInt(parts[1]);
            times[2] = Integer.parseInt(parts[2]);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return times;
    }

    public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        // A zero or negative first time falls back to 3.
        if (times[0] > 0) {
            return times[0];
        }
        return 3;
    }

    public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        // Times are cumulative: the second interval is added to the first time. With parsed values
        // {2, 4, 0}, the first time is 2, the second is 6 and the third is 3 plus 6, which is 9.
        // Each call reparses the string.
        return (times[1] > 0 ? times[1] : 3) + getDrawActionBarFirstTime(adInfo);
    }

    public static int getDrawActionBarThirdTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        return (times[2] > 0 ? times[2] : 3) + getDrawActionBarSecondTime(adInfo);
    }

    /**
     * 优先使用首帧及视频尺寸，缺失时回退到封面及素材尺寸
     */
    @NonNull
    public static CoverImageInfo getCoverImageInfo(@NonNull AdInfo adInfo) {
        // The first frame is used with videoWidth and videoHeight only when the URL passes both
        // ObjectUtils checks and neither dimension is zero. Otherwise the method switches to
        // getCoverUrl with the video feature's material width and height and marks fallback true.
        // The fourth CoverImageInfo argument is always true.
        String url = getFirstFramePath(adInfo);
        int width = getVideoWidth(adInfo);
        int height = getVideoHeight(adInfo);
        boolean fallback;
        if (!ObjectUtils.isNullString(url) && !ObjectUtils.isInvalidString(url) && width != 0 && height != 0) {
            fallback = false;
        } else {
            url = getCoverUrl(adInfo);
            width = getMaterialWidth(adInfo);
            height = getMaterialHeight(adInfo);
            fallback = true;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 241),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 72)).append(url)
                        .append(TextDecoder.decode(new byte[]{}, 3)).append(fallback)
                        .append(StringDecoder.decode(new byte[]{}, 81)).toString());
        return new CoverImageInfo(url, width, height, true, fallback);
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    public static int getMaterialJumpType(AdInfo adInfo) {
        // Returns -1 when complianceInfo is missing, so callers can tell an absent config from any
        // configured jump type. downloadSafeInfo must still be non-null.
        AdInfo.ComplianceInfo complianceInfo = adInfo.downloadSafeInfo.complianceInfo;
        if (complianceInfo == null) {
            return -1;
        }
        return complianceInfo.materialJumpType;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getDownloadStatus(AdInfo adInfo) {
        // Maps raw status to download states. A null ad gives 0, status 0 gives 1, statuses 1 to 4
        // give 2, status 8 gives 3, and any other status gives 0. For example, 3 gives 2 and 5
        // gives 0.
        if (adInfo != null) {
            int status = adInfo.status;
            if (status == 0) {
                return 1;
            }
            if (1 != status && 2 != status && 3 != status && 4 != status) {
                if (8 == status) {
                    return 3;
                }
                return 0;
            }
            return 2;
        }
        return 0;
    }

    public static int getCycleAggregateInterval(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateInterval;
    }

    public static int getCycleAggregateDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateDailyShowCount;
    }

    public static boolean isSplashSkipTypeTwoOrThree(@NonNull AdInfo adInfo) {
        // adSplashInfo must be non-null. Skip types 2 and 3 pass.
        int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 2 || skipType == 3;
    }

    public static boolean isSplashSkipTypeZeroOrTwo(@Nullable AdInfo adInfo) {
        // A negative skipSecond gives false before the skip type is read; after that, types 0 and
        // 2 pass. adInfo and adSplashInfo must both be non-null despite the annotation.
        if (!hasSplashSkipSecond(adInfo)) {
            return false;
        }
        int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 0 || skipType == 2;
    }

    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        // A skipSecond of zero counts as present. Only negative values mean no skip second.
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    public static boolean isSplashCountdownShown(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdSplashInfo adSplashInfo = adInfo.adSplashInfo;
            // Only countdownShow equal to exactly 1 shows the countdown. A missing ad or splash
            // block gives false.
            if (adSplashInfo != null && adSplashInfo.countdownShow == 1) {
                return true;
            }
        }
        return false;
    }

    public static int getActionBarType(AdInfo adInfo) {
        // A null adInfo gives 0, but adStyleConfInfo must be present otherwise. The end-card and
        // confirm-card getters below follow the same rule.
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        // A null token, as judged by ObjectUtils.isNullString, becomes "" so callers always get a
        // non-null string.
        if (ObjectUtils.isNullString(adInfo.adConversionInfo.liveServiceToken)) {
            return "";
        }
        return adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    public static boolean isCycleAggregateEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static boolean hasPushTemplate(@NonNull AdInfo adInfo) {
        // An empty push template id logs a debug message and returns false.
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger2.d(TextDecoder.decode(new byte[]{}, 247),
                    StringDecoder.decode(new byte[]{}, 38));
            return false;
        }
        return true;
    }

    /**
     * 距上次展示超过间隔（默认900秒）才允许再次展示
     */
    public static boolean isAdPushAllowed(@NonNull AdInfo adInfo) {
        // A disabled push switch returns false at once. With no recorded last push time, meaning 0
        // or less, the push is allowed. Otherwise the interval in seconds, or 900 when it is not
        // positive, is turned into milliseconds and must be strictly exceeded. For example, with
        // interval 0 and a last push 600000 ms ago, 900000 ms is needed, so the result is false.
        // This method never records a new push time.
        boolean adPushSwitch = adInfo.adStyleConfInfo.adPushSwitch;
        boolean allowed = false;
        if (!adPushSwitch) {
            return false;
        }
        long lastPushTime = PreferenceUtils.getLastAdPushTime();
        if (lastPushTime > 0L) {
            long intervalSeconds = adInfo.adStyleConfInfo.adPushIntervalTime;
            long intervalMs = (intervalSeconds <= 0L ? 900L : intervalSeconds) * 1000L;
            if (System.currentTimeMillis() - lastPushTime > intervalMs) {
                allowed = true;
            }
        } else {
            allowed = true;
        }
        Logger2.d(TextDecoder.decode(new byte[]{}, 19),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 240)).append(allowed)
                        .toString());
        return allowed;
    }

    public static int getAdPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
        // Unlike the other conversions here, this multiplication runs in int arithmetic.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    public static boolean isUniverseLiveWithInfo(@NonNull AdInfo adInfo) {
        // All three conditions are needed: a universe live ad, non-empty live info, and native
        // rendering not requested for outer live ads.
        return isUniverseLive(adInfo) && !TextUtils.isEmpty(AdInfoFlags.getLiveInfo(adInfo))
                && !isUseNativeForOuterLiveAd(adInfo);
    }

    private static boolean isUseNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        // adRewardInfo and its callBackStrategyInfo must be non-null, here and in the two switches
        // below.
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        // adRewardInfo.rewardFraudVerifyInfo must be non-null, here and in
        // getFraudVerifyAdvanceMs.
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    public static KSAdInfoData toKSAdInfoData(AdInfo adInfo) {
        // Fills a KSAdInfoData from the getters above, chaining setters. The creative id is set
        // last, inside a try block, so any Throwable while reading or setting it is swallowed and
        // the other fields are still returned.
        KSAdInfoData data = KSAdInfoData.obtain().setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo)).setAdSource(getAdSourceDescription(adInfo))
                .setVideoUrl(getVideoUrl(adInfo)).setMaterialType(getMaterialType(adInfo))
                .setAppIconUrl(getAppIconUrlOrPortrait(adInfo)).setAppName(getAppName(adInfo))
                .setImageList(getImageList(adInfo)).setVideoCoverImageUrl(getVideoCoverImageUrl(adInfo))
                .setInteractionType(getInteractionType(adInfo));
        try {
            data.setCreativeId(getCreativeId(adInfo));
        } catch (Throwable ignored) {
        }
        return data;
    }

    private static List<String> getImageList(AdInfo adInfo) {
        // Produces the same list as getImageUrls, but computes the material type only once.
        List<String> urls = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                    urls.add(feature.materialUrl);
                }
            }
        }
        return urls;
    }

    private static String getVideoCoverImageUrl(AdInfo adInfo) {
        // Returns null rather than "" when the video feature has no cover URL, including when no
        // video feature exists.
        AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(feature.coverUrl)) {
            return feature.coverUrl;
        }
        return null;
    }

    public static String getMediaSmallAppId(AdInfo adInfo) {
        // adConversionInfo and its smallAppJumpInfo must be non-null; isSmallAppJumpValid is the
        // null-tolerant check.
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    public static boolean isDerivativeMaterial(@NonNull AdInfo adInfo) {
        // Derivative material types 6 and 2 qualify.
        int derivativeMaterialType = adInfo.adMaterialInfo.derivativeMaterialType;
        return derivativeMaterialType == 6 || derivativeMaterialType == 2;
    }

    public static int getCampaignType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.campaignType;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.industryFirstLevelId;
    }

    @Deprecated
    public static String formatWithDefaultPattern(int value) {
        // Formats the value with a decoded constant pattern through formatNumber.
        return formatNumber(value,
                TextDecoder.decode(new byte[]{}, 167));
    }

    public static String buildCountText(int value) {
        // Wraps the value between a decoded prefix and a decoded suffix.
        return new StringBuilder(StringDecoder.decode(new byte[]{},
                66)).append(value).append(TextDecoder.decode(new byte[]{}, 195)).toString();
    }

    public static boolean isBannerCarouselSupported(AdInfo adInfo) {
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    public static String formatNumber(int value, String pattern) {
        // A null pattern is replaced by a decoded default pattern. String.format uses the default
        // locale and throws if the pattern does not accept one integer argument.
        return String.format(pattern == null
                ? StringDecoder.decode(new byte[]{}, 64)
                : pattern, Integer.valueOf(value));
    }

    /**
     * The null check gives 0, but adConversionInfo must be present otherwise.
     */
    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adConversionInfo.webUriSourceType;
    }

    public static int getBannerVideoAutoPlayType(AdInfo adInfo) {
        // Returns the raw auto-play type that isBannerVideoAutoPlay and isBannerVideoAutoPlayWifi
        // interpret. adBannerInfo must be non-null.
        return adInfo.adBannerInfo.videoAutoPlayType;
    }

    @Nullable
    public static SpannableString getFansCountSpannable(AdInfo adInfo, @ColorInt int color) {
        // Returns null when getFansCountText returns null, which happens below 200 fans, or when
        // the fans text is not found in the formatted string. The color span covers only the first
        // occurrence of the fans text, and flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        String fansText = getFansCountText(adInfo);
        if (fansText != null) {
            String text = String.format(TextDecoder.decode(new byte[]{}, 58), fansText);
            int start = text.indexOf(fansText);
            if (start >= 0) {
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new ForegroundColorSpan(color), start, fansText.length() + start, 18);
                return spannable;
            }
        }
        return null;
    }
}
