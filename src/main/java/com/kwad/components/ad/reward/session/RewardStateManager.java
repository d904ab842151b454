/*
 * Keeps a single process-wide reward state for the current session and pushes each change to
 * registered JS status handlers. changeStatus gets the current RewardEvent from getState, creating
 * it if needed, sets its status and passes the same object to updateState. updateState stores the
 * event and, at most once per session, fires the extra-reward verify callback and the verified
 * report, then notifies every live listener. tryNotifyShown shows a single toast once verification
 * has happened. reset clears the state, both flags and the caller context for the next session,
 * but registered listeners are kept.
 */
package com.kwad.components.ad.reward.session;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.protect.strings.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardListenerHolder;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import text.protect.runtime.decode.core.TextDecoder;

/**
 * sdk内部激励事件的管理类
 * 同时负责激励视频session的管理
 * 同一个进程内，同一时间最多存在一个激励视频的session
 */
public class RewardStateManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile RewardStateManager instance;
    private RewardCallerContext callerContext;
    @Nullable
    private RewardEvent status;
    /**
     * Set on the first verified update and cleared only by reset, so a repeated verified status
     * does not report twice.
     */
    private volatile boolean verifiedNotified = false;
    private volatile boolean pageShown = false;
    /**
     * Weak references keep this singleton from holding handlers alive. The copy-on-write list lets
     * updateState remove cleared entries while it iterates.
     */
    private List<WeakReference<JsStatusHandler>> listeners = new CopyOnWriteArrayList<>();

    private RewardStateManager() {
    }

    public static RewardStateManager getInstance() {
        if (instance == null) {
            synchronized (RewardStateManager.class) {
                if (instance == null) {
                    instance = new RewardStateManager();
                }
            }
        }
        return instance;
    }


    /**
     * 判断状态是否有效
     * 有效的条件：
     * 1、已经设置过状态
     * 2、设置的状态符合一个成功获取激励的条件
     *
     * @return 发奖状态
     */
    private synchronized boolean isVerified() {
        return status != null && status.status == RewardEvent.STATUS_VERIFIED;
    }

    /**
     * Returns false when no caller context or global config is set; only a neoPageType of 1
     * counts.
     */
    private boolean isNeoScan() {
        return callerContext != null && callerContext.mAdResultData.adGlobalConfigInfo != null
                && callerContext.mAdResultData.adGlobalConfigInfo.neoPageType == 1;
    }

    /**
     * 发奖后只提示一次，重复调用或者未发奖会直接忽略
     *
     * @param context 上下文
     */
    public final void tryNotifyShown(Context context) {
        final boolean isVerified = isVerified();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 147),
                StringDecoder.decode(new byte[]{}, 34) + isVerified
                        + TextDecoder.decode(new byte[]{}, 74) + pageShown);
        // pageShown flips before the toast, so later calls in the same session show nothing until
        // reset.
        if (!pageShown && isVerified) {
            pageShown = true;
            ToastUtils.showToast(context, TextDecoder.decode(new byte[]{}, 103));
        }
    }

    /**
     * 更新状态并通知监听者
     *
     * @param status 状态
     */
    public final synchronized void updateState(AdTemplate adTemplate, RewardEvent status) {
        // With a null template the call is ignored and the stored state is left unchanged.
        if (adTemplate == null) {
            return;
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 56),
                TextDecoder.decode(new byte[]{}, 143) + status.toJson().toString());

        this.status = status;
        if (status.status == RewardEvent.STATUS_VERIFIED && !verifiedNotified) {
            verifiedNotified = true;

            RewardVerifyUtils.notifyExtraRewardVerify(this.status,
                    RewardListenerHolder.getListener(adTemplate.getUniqueId()));
            AdLogReporter.reportRewardVerified(adTemplate, isNeoScan());

        }


        // Iteration runs over a snapshot, so removing a cleared reference here does not disturb
        // the loop.
        for (WeakReference<JsStatusHandler> v : listeners) {
            if (v.get() == null) {
                listeners.remove(v);
            } else {
                // getState returns the event that was just stored, so every listener sees the same
                // current object. The call re-enters this object's lock, which Java allows.
                final BaseJsonModel statusInfo = getState();
                Logger2.debug(TextDecoder.decode(new byte[]{}, 244),
                        TextDecoder.decode(new byte[]{}, 44) + statusInfo.toJson().toString());
                v.get().onStatusChanged(statusInfo);

            }
        }
    }

    /**
     * 改变状态
     *
     * @param status 状态
     */
    public final synchronized void changeStatus(AdTemplate adTemplate, int status) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 7) + status);
        // A locked caller context only blocks a reset to STATUS_NONE; any other status still goes
        // through.
        if (callerContext != null && callerContext.isStatusLocked() && status == RewardEvent.STATUS_NONE) {
            Logger2.debug(TextDecoder.decode(new byte[]{}, 39), TextDecoder.decode(new byte[]{}, 32));
            return;
        }
        // getState returns the live stored object, so setStatus changes the stored state even
        // before updateState runs.
        final RewardEvent rewardEvent = RewardStateManager.getInstance().getState();
        rewardEvent.setStatus(status);
        RewardStateManager.getInstance().updateState(adTemplate, rewardEvent);
    }

    /**
     * 获取当前的状态，如果没有设置状态则返回默认状态
     *
     * @return 当前的状态
     */
    @NonNull
    public final synchronized RewardEvent getState() {
        if (status == null) {
            // createStatus builds the event with 1, and the next line forces the status to 0 for
            // the default state.
            status = RewardVerifyUtils.createStatus();
            status.status = 0;
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 228) + status.status);
        return status;
    }

    /**
     * 重置状态
     */
    public final synchronized void reset() {
        // Listeners are not cleared, so handlers added in an earlier session still receive updates
        // if they are alive.
        status = null;
        pageShown = false;
        verifiedNotified = false;
        callerContext = null;
    }

    public final void setCallerContext(RewardCallerContext rewardCallerContext) {
        this.callerContext = rewardCallerContext;
    }

    public final void addListener(JsStatusHandler jsRewardHandler) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 223) + jsRewardHandler);
        // Null handlers are skipped. Duplicates are not checked, so adding a handler twice
        // notifies it twice.
        if (jsRewardHandler != null) {
            listeners.add(new WeakReference<>(jsRewardHandler));
        }
    }

}
