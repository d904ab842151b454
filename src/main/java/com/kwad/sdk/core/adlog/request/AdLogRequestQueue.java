/*
 * Keeps one process-wide, bounded first-in-first-out list of ad log requests that are waiting to
 * be retried. enqueue filters requests by the configuration, wraps raw request data in an
 * AdLogContext when none is given, drops entries that have reached the retry limit and evicts the
 * oldest entry when the list is full. retryNext returns the head entry unless it has outlived the
 * timeout. dispatchPending posts AdLogDispatcher.dispatch to the UI thread whenever something is
 * waiting. The configuration is parsed once in the constructor and shared by all calls, and each
 * stage is reported through AdLogReporter along with the current queue size.
 */
package com.kwad.sdk.core.adlog.request;

import androidx.annotation.Nullable;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.ConfigFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogDispatcher;
import com.kwad.sdk.core.adlog.AdTrack.AdTrackDispatcher;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class AdLogRequestQueue {

    /**
     * 队列，线程安全的
     */
    private final List<AdLogContext> queue;
    /**
     * 上报日志配置
     */
    private final AdLogConfigInfo config;

    /**
     * 定义一个内部静态类用于保存外部类的实例
     */
    public static final class Holder {

        /**
         * The JVM initialises this the first time Holder is touched, so the single instance is
         * created lazily and exactly once without explicit locking.
         */
        private static final AdLogRequestQueue instance =
                new AdLogRequestQueue();

        public static AdLogRequestQueue getInstance() {
            return instance;
        }
    }

    /**
     * 通过这个方法来获取外部类（单例）
     */
    public static AdLogRequestQueue getInstance() {
        return Holder.getInstance();
    }

    private AdLogRequestQueue() {
        // A copy-on-write list lets size and emptiness checks run without a lock. pollFirst and
        // add synchronize on the queue object so that removing the head and appending cannot
        // interleave with each other.
        queue = new CopyOnWriteArrayList<>();
        // The ConfigFactory supplies an empty AdLogConfigInfo for parseModel to fill from the app
        // config JSON. If this yields null, isDisabled treats the queue as switched off.
        config = JsonUtils.parseModel(
                ServiceProvider.get(AppConfigService.class).getConfigJson(),
                new ConfigFactory() {
                    @Override
                    public final JsonModel create() {
                        return newConfig();
                    }
                });
    }

    private static AdLogConfigInfo newConfig() {
        return new AdLogConfigInfo();
    }

    @Nullable
    private synchronized AdLogContext pollFirst() {
        // The emptiness check and remove(0) run under the same lock, so two callers cannot both
        // see the last remaining element and then race to remove it.
        if (StringUtils.isEmpty(queue)) {
            return null;
        }
        return queue.remove(0);
    }

    private synchronized void add(AdLogContext logContext) {
        queue.add(logContext);
    }

    private boolean isDisabled() {
        // A missing configuration counts as disabled, so nothing is queued or dispatched.
        return config == null || !config.enabled;
    }

    private boolean isRestricted() {
        // Unlike isDisabled, a missing configuration here means there is no type restriction.
        return config != null && config.restrictToSelectedTypes;
    }

    private static boolean isReportableType(AdLogInfo adLogInfo) {
        if (adLogInfo == null) {
            return false;
        }

        int type = adLogInfo.type;
        // Only ad info types 1 and 2 pass, and null ad info never passes. When the restriction is
        // on, enqueue drops every other entry.
        return type == 1
                || type == 2;
    }

    /**
     * 队列中有待处理的日志时，在主线程触发分发
     */
    public final void dispatchPending() {
        try {
            if (isDisabled()) {
                return;
            }
            if (StringUtils.isEmpty(queue)) {
                return;
            }
            // The dispatch itself runs later on the UI thread. This method only checks state and
            // posts the task, and any exception is reported rather than thrown to the caller.
            ThreadUtils.runOnUiThread(new UiTask() {
                @Override
                public final void doTask() {
                    AdLogDispatcher.dispatch();
                }
            });
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    @Nullable
    public final AdLogContext retryNext() {
        // The head is removed before any checks, so an expired entry is discarded rather than put
        // back. For example, with timeoutSeconds 30, an entry created 31000 ms ago gives a
        // duration of 31000, which is more than 30000. The entry is reported and logged, and the
        // method returns null even if later entries are still fresh. Callers therefore get null
        // both for an empty queue and for an expired head.
        AdLogContext adLogContext = pollFirst();
        if (null == adLogContext) {
            return null;
        }

        AdLogReporter.reportAdDownload(adLogContext, config, queue.size());
        long duration = System.currentTimeMillis() - adLogContext.createTime;
        if (duration > config.timeoutSeconds * 1000L) {
            AdLogReporter.reportAdPlayProgress(adLogContext, config, queue.size(),
                    duration);
            Logger.info(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 98),
                    new StringBuilder(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 166))
                            .append(duration)
                            .append(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 4))
                            .append(adLogContext)
                            .toString());
            return null;
        }

        // The retry count grows only here, when an entry is handed out again. enqueue compares it
        // with maxRetryCount when the caller puts the entry back.
        adLogContext.retryCount++;
        AdLogReporter.reportAdDuration(adLogContext, config, queue.size(),
                duration);
        Logger.info(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 48),
                new StringBuilder(StringDecoder.decode(new byte[0], 97))
                        .append(adLogContext)
                        .toString());
        return adLogContext;
    }

    public final void enqueue(@Nullable AdLogContext adLogContext, String url,
                              JSONObject params, AdLogInfo adLogInfo, int actionType, String scene) {
        try {
            if (isDisabled()) {
                return;
            }
            if (isRestricted() && !isReportableType(adLogInfo)) {
                return;
            }

            // A null context means the request is being queued for the first time, so a new
            // context is built from the raw URL, params and ad info and stamped with the current
            // time. A context passed back after a retry keeps its original createTime and
            // retryCount, so its age and attempt count keep accumulating.
            if (adLogContext == null) {
                if (adLogInfo != null) {
                    AdTrackDispatcher dispatcher = null == adLogInfo.getDispatcher() ?
                            new AdTrackDispatcher() : adLogInfo.getDispatcher();
                    // Sets the track dispatcher's state to 1, creating and attaching a dispatcher
                    // if the ad info has none. It then copies the track info JSON into params
                    // under a decoded key.
                    dispatcher.state = 1;
                    adLogInfo.setDispatcher(dispatcher);
                    JsonUtils.putValue(params, app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 78),
                            adLogInfo.trackInfo.toJson().toString());
                }
                adLogContext = AdLogContext.create().setUrl(url).setParams(params).setAdLogInfo(adLogInfo)
                        .setCreateTime(System.currentTimeMillis());
            }
            // Action type and scene are overwritten on every enqueue, even when the context is
            // being reused.
            adLogContext.setActionType(actionType).setScene(scene);
            AdLogReporter.reportAdLanding(adLogContext, config, queue.size());

            // With maxRetryCount 3, a context that retryNext has handed out three times has
            // retryCount 3 and is dropped here instead of being queued again.
            if (adLogContext.retryCount >= config.maxRetryCount) {
                AdLogReporter.reportAdClick(adLogContext, config, queue.size());
                Logger
                        .info(StringDecoder.decode(new byte[0], 37),
                                new StringBuilder(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 15))
                                        .append(adLogContext.retryCount)
                                        .append(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 224))
                                        .append(adLogContext)
                                        .toString());
                return;
            }

            // On overflow the oldest entry is dropped, not the new one. For example, with
            // maxQueueSize 50 and 50 entries, the head is removed, leaving 49, and adding the new
            // entry brings the count back to 50.
            if (queue.size() >= config.maxQueueSize) {
                AdLogContext oldestAdLogContext = pollFirst();
                Logger
                        .info(StringDecoder.decode(new byte[0], 9),
                                new StringBuilder(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 251))
                                        .append(queue.size())
                                        .append(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 48))
                                        .append(oldestAdLogContext)
                                        .toString());
                AdLogReporter.reportAdClose(oldestAdLogContext, config, queue.size());
            }

            add(adLogContext);
            Logger.info(
                    StringDecoder.decode(new byte[0], 183),
                    new StringBuilder(app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 193))
                            .append(queue.size())
                            .append(StringDecoder.decode(new byte[0], 71))
                            .append(adLogContext)
                            .toString());
            AdLogReporter.reportAdShow(adLogContext, config, queue.size());
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
