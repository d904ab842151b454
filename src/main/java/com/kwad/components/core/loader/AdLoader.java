/*
 * Requests ads for a scene and hands the results to a LoadCallback on the UI thread. loadSingle
 * and loadAggregation differ only in style code, ad count and LoadType tag, and both go through
 * requestAds. requestAds records a start time and calls requestAdData, which builds an
 * AdNetworking request. Network success with non-empty data goes to onAdLoaded, while empty data
 * or a network error goes to onError. After a load, the callback gets the result count, then the
 * wrapped LoadedAd list, and then the request duration is reported.
 */
package com.kwad.components.core.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.network.AdNetworking;
import com.kwad.components.core.report.AdReporter;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import java.util.ArrayList;
import java.util.List;

import strings.protect.runtime.codec.impl.StringCipher;

public final class AdLoader {
    private static int defaultAdStyle = 12;
    /**
     * Number of ads requested per aggregation load; defaultNum is the count for a single load.
     */
    private static int aggregationNum = 4;
    private static int defaultNum = 1;


    public static void loadSingle(@NonNull SceneImpl sceneImpl, LoadCallback callback) {
        // Style 17 with one ad, tagged LoadType.SINGLE.
        requestAds(17, defaultNum, sceneImpl, LoadType.SINGLE, callback);
    }

    /**
     * 一次返回多个广告
     */
    public static void loadAggregation(@NonNull SceneImpl sceneImpl, LoadCallback callback) {
        // Style 15 with aggregationNum ads (4) in one request, tagged LoadType.AGGREGATION.
        requestAds(15, aggregationNum, sceneImpl, LoadType.AGGREGATION, callback);
    }

    private static void requestAds(int adStyle, int adNum, @NonNull SceneImpl sceneImpl,
                                   final int adType, final LoadCallback callback) {
        // Style and count are set on the object returned by clone(), not on the caller's
        // sceneImpl.
        final SceneImpl impl1 = sceneImpl.clone();
        // elapsedRealtime is monotonic, so the reported duration is not skewed by wall-clock
        // changes.
        final long startTime = SystemClock.elapsedRealtime();
        impl1.setAdStyle(adStyle);
        impl1.setAdNum(adNum);
        requestAdData(new ImpInfo(impl1), null, false, true, new AdLoadListener() {
            @Override
            public final void onAdLoaded(@NonNull final AdResultData result) {
                // Count and list go out as two separate UI tasks. Only the first is wrapped in
                // try/catch, so a throwing onRequestResult is logged and the list task still runs.
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public final void doTask() {
                        try {
                            callback.onRequestResult(result.getAdTemplateList().size());
                        } catch (Throwable t) {
                            Logger2.printStackTraceOnly(t);
                        }
                    }
                });
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public final void doTask() {
                        callback.onLoaded(wrapTemplates(result.getAdTemplateList(), adType));
                        // Runs after onLoaded returns, so the measured duration includes the
                        // callback's own time; if onLoaded throws, nothing is reported.
                        reportResult(result, startTime);
                    }
                });
            }

            @Override
            public final void onError(final int code, final String msg) {
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public final void doTask() {
                        // Logs the code and message, then forwards them unchanged on the UI
                        // thread.
                        Logger2.w(StringCipher.decrypt2(new byte[]{
                        }, 81), new StringBuilder(StringCipher.decrypt2(new byte[]{
                        }, 2)).append(String.format(StringCipher.decrypt2(new byte[]{
                        }, 241), Integer.valueOf(code), msg)).toString());
                        callback.onError(code, msg);
                    }
                });
            }
        }, false);
    }

    /**
     * Makes one LoadedAd per template, in the same order, each tagged with adType; an empty list
     * gives an empty list.
     */
    private static List<LoadedAd> convertTemplates(List<AdTemplate> list, int adType) {
        List<LoadedAd> list1 = new ArrayList<>();
        for (AdTemplate template : list) {
            list1.add(new LoadedAd(template, adType));
        }
        return list1;
    }

    /**
     * Raw-typed entry used from the UI task; it expects a list of AdTemplate.
     */
    public static List wrapTemplates(List list, int adType) {
        return convertTemplates(list, adType);
    }

    public static void reportResult(AdResultData data, long startTime) {
        reportRequestCost(data, startTime);
    }

    private static void reportRequestCost(AdResultData data, long startTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the first template carries the duration report; an empty list or a null first entry
        // reports nothing. Example: started at 1000 and reported at 1350 gives 350 ms.
        if (data.getAdTemplateList().size() > 0) {
            AdTemplate template = data.getAdTemplateList().get(0);
            if (template != null) {
                AdReporter.obtain().reportDuration(template, elapsedRealtime - startTime);
            }
        }
    }

    private static void requestAdData(final ImpInfo impInfo, List<String> seenAdIds, boolean preloadOnly,
                                      boolean requestFlag, @NonNull final AdLoadListener callback,
                                      boolean allowEmpty) {
        new AdNetworking(impInfo) {
            @Override
            @NonNull
            public final NetworkRequest createRequest() {
                return createAdRequest();
            }

            /**
             * 生成对应的 AdRequest
             */
            @NonNull
            @Override
            public final AdRequest createAdRequest() {
                // 获取广告的请求信息
                AdRequest request = new AdRequest(impInfo, (List) null, false, null);
                request.setRequestMode(1);
                return request;
            }
        }.request(new RequestListener() {
            private void handleResult(@NonNull AdResultData data) {
                // Empty results become an EMPTY_DATA error, using testErrorMsg instead of the
                // default message when it is non-empty.
                if (data.isAdResultDataEmpty()) {
                    callback.onError(NetworkError.EMPTY_DATA.errorCode,
                            TextUtils.isEmpty(data.testErrorMsg) ? NetworkError.EMPTY_DATA.msg : data.testErrorMsg);
                    return;
                }
                callback.onAdLoaded(data);
            }

            private void notifyError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public final void onError(@NonNull NetworkRequest request, int code, String msg) {
                notifyError(code, msg);
            }

            @Override
            public final void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData result) {
                // The result is cast to AdResultData before the empty-data check.
                handleResult((AdResultData) result);
            }
        });
    }

    /**
     * requestAds calls each of these on the UI thread through ThreadUtils.runOnUiThread.
     */
    public interface LoadCallback {
        void onLoaded(@Nullable List<LoadedAd> templates);

        void onError(int code, String msg);

        void onRequestResult(int resultSize);
    }

}
