/*
 * Static helpers decide what happens when a reward video page is closed, skipped or finishes
 * playing, and run the resulting steps on a shared g_2 context. handleRewardFlow and
 * handlePlayCompleted branch on context flags (qD, qW, rd, qI, gx()) and compare rc with the ad
 * info's ag value. Depending on the result they report play duration, call onRewardVerify, show a
 * confirmation dialog, play the end card or close the page. Closing is posted to the UI thread,
 * and the end-card skip is delayed 200 ms when i.z(context) holds. handleDownloadClick debounces
 * through one static timestamp, then tries a deep link, a market URL and a second open path in
 * that order, logging each outcome.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.config.b;
import com.kwad.components.ad.reward.g_2;
import com.kwad.components.ad.reward.h_2;
import com.kwad.components.ad.reward.l_2;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.response.helper.e;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;
import com.text.crypt.StringCipher;

import app.crypt.text.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardActionHelper {
    /**
     * Holds the SystemClock.elapsedRealtime value of the last accepted download click. It is
     * static, so the 300 ms window is shared by every context in the process.
     */
    private static long lastClickTime;

    private static boolean isAdBlocked(AdTemplate adTemplate) {
        return e.k(adTemplate, b.k(e.ei(adTemplate)));
    }

    private static boolean isTemplateFinished(AdTemplate adTemplate) {
        return e.L(adTemplate);
    }

    private static boolean isRewardPending(AdTemplate adTemplate) {
        return com.kwad.sdk.core.response.b.a_2.ak(e.ei(adTemplate));
    }

    /**
     * A context that has not set qD goes to handleUnplayedVideo. Otherwise the duration is
     * reported and three cases follow. First, a blocked or finished template, or rc below ag (e.g.
     * rc 12000 vs ag 30000), shows the alert or goes straight to close or end card. Second, when
     * qW is false, the reward is verified. Third, when qW is set, the page only closes.
     */
    public static void handleRewardFlow(final g_2 rewardCallerContext, boolean closeAllowed) {
        AdTemplate adTemplate = rewardCallerContext.mAdTemplate;
        final AdInfo info = e.ei(adTemplate);
        if (!rewardCallerContext.qD) {
            handleUnplayedVideo(rewardCallerContext);
            return;
        }
        reportPlayDuration(rewardCallerContext);
        // The alert is offered only when gx() is false and a_2.ak reports a pending reward for the
        // ad info.
        boolean showAlert = !rewardCallerContext.gx() && isRewardPending(rewardCallerContext.mAdTemplate);
        if (isAdBlocked(adTemplate) || isTemplateFinished(adTemplate) || rewardCallerContext.rc < com.kwad.sdk.core.response.b.a_2.ag(info)) {
            if (showAlert) {
                // When the dialog closes, the next step is chosen only from the ad info: ia when
                // b.k holds, closing when bV holds, else the end card. The accepted flag does not
                // change that choice.
                showRewardAlert(rewardCallerContext, new h_2.b() {
                    @Override
                    public final void G(boolean accepted) {
                        super.G(accepted);
                        if (b.k(info)) {
                            rewardCallerContext.ia();
                        } else if (com.kwad.sdk.core.response.b.a_2.bV(info)) {
                            RewardActionHelper.closePage(rewardCallerContext);
                        } else {
                            RewardActionHelper.playEndCard(rewardCallerContext);
                            l_2.j(rewardCallerContext);
                        }
                    }
                });
            } else if (com.kwad.sdk.core.response.b.a_2.bV(info)) {
                closePageOnUiThread(rewardCallerContext);
            } else {
                playEndCard(rewardCallerContext);
                l_2.j(rewardCallerContext);
            }
        } else if (!rewardCallerContext.qW) {
            if (!rewardCallerContext.rd && rewardCallerContext.rc < com.kwad.sdk.core.response.b.a_2.ag(info)) {
                if (closeAllowed) {
                    rewardCallerContext.ia();
                    return;
                }
                return;
            }
            // N receives 2 when rd is set and 1 otherwise, and this happens before onRewardVerify.
            // With rc 30000, ag 30000 and rd false, N(1) runs.
            if (rewardCallerContext.rd) {
                rewardCallerContext.N(2);
            } else {
                rewardCallerContext.N(1);
            }
            verifyReward(rewardCallerContext);
            if (com.kwad.sdk.core.response.b.a_2.bV(info)) {
                closePageOnUiThread(rewardCallerContext);
                return;
            }
            playEndCard(rewardCallerContext);
            l_2.j(rewardCallerContext);
        } else {
            rewardCallerContext.ia();
        }
    }

    public static void closePage(g_2 rewardCallerContext) {
        closePageOnUiThread(rewardCallerContext);
    }

    public static void skipVideoToEnd(g_2 rewardCallerContext) {
        skipToEndWithCallback(rewardCallerContext);
    }

    public static void resetVideoState(g_2 rewardCallerContext) {
        setVideoPlayerState(rewardCallerContext);
    }

    /**
     * When bU holds, the page closes at once, and when qF is set, the end card plays. Otherwise qI
     * is set, every qw listener gets jw, the skip is reported at position 0, the player is
     * released, gl runs and handleDownloadClick follows, so the click debounce applies here too.
     */
    private static void handleUnplayedVideo(g_2 rewardCallerContext) {
        if (com.kwad.sdk.core.response.b.a_2.bU(e.ei(rewardCallerContext.mAdTemplate))) {
            closePageOnUiThread(rewardCallerContext);
            return;
        }
        if (rewardCallerContext.qF) {
            playEndCard(rewardCallerContext);
            return;
        }
        // handlePlayCompleted checks qI before offering the close alert, and playEndCard sets it
        // as well.
        rewardCallerContext.qI = true;
        g_2.a(rewardCallerContext.qw, new com.kwad.sdk.f.a_2() {
            private void notifyListener(com.kwad.components.ad.reward.k.a_2 listener) {
                listener.jw();
            }

            @Override
            public final void accept(Object obj) {
                notifyListener((com.kwad.components.ad.reward.k.a_2) obj);
            }
        });
        rewardCallerContext.qn.onVideoSkipToEnd(0L);
        c_2.i(rewardCallerContext.mAdTemplate, rewardCallerContext.mReportExtData);
        com.kwad.components.ad.reward.m.e videoPlayer = rewardCallerContext.qo;
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        rewardCallerContext.gl();
        handleDownloadClick(rewardCallerContext);
    }

    /**
     * gy, the skip-to-end notice with rc, release and ia run together in one UI-thread task, in
     * that order.
     */
    private static void closePageOnUiThread(final g_2 rewardCallerContext) {
        bt.runOnUiThread(new bd() {
            @Override
            public final void doTask() {
                rewardCallerContext.gy();
                rewardCallerContext.qn.onVideoSkipToEnd(rewardCallerContext.rc);
                rewardCallerContext.release();
                rewardCallerContext.ia();
            }
        });
    }

    /**
     * rb and rc are truncated to whole seconds by integer division, e.g. 15750 ms becomes 15, and
     * logged with code 69.
     */
    private static void reportPlayDuration(g_2 rewardCallerContext) {
        long rbMs = rewardCallerContext.rb;
        int rbSeconds = rbMs != 0 ? (int)(rbMs / 1000) : 0;
        long rcMs = rewardCallerContext.rc;
        com.kwad.sdk.core.adlog.c.b logBuilder = new com.kwad.sdk.core.adlog.c.b().cR(69)
                                          .cU(rbSeconds)
                                         .cV(rcMs != 0 ? (int)(rcMs / 1000) : 0);
        c_2.e(rewardCallerContext.mAdTemplate, rewardCallerContext.mReportExtData, logBuilder);
    }

    /**
     * qI is set and gy called before the skip. When i.z(context) holds, the skip is posted to the
     * UI thread 200 ms later through skipVideoToEnd. Otherwise it runs at once on the calling
     * thread.
     */
    public static void playEndCard(final g_2 rewardCallerContext) {
        rewardCallerContext.qI = true;
        rewardCallerContext.gy();
        if (i.z(rewardCallerContext)) {
            bt.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    RewardActionHelper.skipVideoToEnd(rewardCallerContext);
                }
            }, 200L);
        } else {
            skipToEndWithCallback(rewardCallerContext);
        }
    }

    /**
     * Every listener in qw is notified through jw before the player is touched, so listeners hear
     * of the skip even when qo is null.
     */
    private static void skipToEndWithCallback(g_2 rewardCallerContext) {
        g_2.a(rewardCallerContext.qw, new com.kwad.sdk.f.a_2() {
            private void notifyListener(com.kwad.components.ad.reward.k.a_2 listener) {
                listener.jw();
            }

            @Override
            public final void accept(Object obj) {
                notifyListener((com.kwad.components.ad.reward.k.a_2) obj);
            }
        });
        com.kwad.components.ad.reward.m.e videoPlayer = rewardCallerContext.qo;
        if (videoPlayer != null) {
            videoPlayer.skipToEnd();
        }
    }

    /**
     * Calls qn.i(false) before ia, the same pair handlePlayCompleted uses on its plain close
     * paths.
     */
    public static void closeWithoutReward(g_2 rewardCallerContext) {
        setVideoPlayerState(rewardCallerContext);
        rewardCallerContext.ia();
    }

    public static void handleDownloadClick(g_2 rewardCallerContext) {
        String tag = StringDecoder.decrypt2(new byte[]{}, 124);
        c.d(tag, StringDecoder.decrypt2(new byte[]{}, 101));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore repeated calls within 300 ms
        if (elapsedRealtime - lastClickTime < 300) {
            c.d(tag, StringDecoder.decrypt2(new byte[]{}, 86));
            return;
        }
        // Only accepted calls move the timestamp. With clicks at 0, 200 and 400 ms, the second is
        // ignored (200 < 300) and the third is accepted (400 - 0 = 400).
        lastClickTime = elapsedRealtime;
        AdTemplate adTemplate = rewardCallerContext.mAdTemplate;
        AdInfo info = e.ei(adTemplate);
        // The gates run in order, first the feature switch and open limit in isDownloadInvalid,
        // then the ad checks in isAdInvalid. Both return early and only write log lines.
        if (isDownloadInvalid(info, tag)) {
            return;
        }
        Context context = rewardCallerContext.mContext;
        if (isAdInvalid(tag, adTemplate, info)) {
            return;
        }
        // One log builder with codes 182 and 8 is shared by every success report below.
        com.kwad.sdk.core.adlog.c.b logInfo = new com.kwad.sdk.core.adlog.c.b()
                                                             .cP(182)
                                          .db(8);
        // Only a result of exactly 1 from E counts as an opened deep link. Any other value falls
        // through to the market URL.
        boolean deepLinkOpened = com.kwad.sdk.core.download.a.b.E(context, com.kwad.sdk.core.response.b.a_2.cU(info)) == 1;
        c.i(tag, new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 91)).append(deepLinkOpened).toString());
        if (deepLinkOpened) {
            com.kwad.components.ad.reward.j.b.a(adTemplate, StringCipher.decrypt(new byte[]{}, 180),
                    StringDecoder.decrypt2(new byte[]{}, 248), logInfo, null);
            // h.a_2.I(context) runs after each successful open path and never when every path
            // fails.
            com.kwad.components.ad.reward.h.a_2.I(context);
            return;
        }
        // The second argument to c_2.e is 1 when the market URL opens and 0 when the fallback e.i
        // opens.
        String marketUrl = com.kwad.sdk.core.response.b.a_2.cX(info);
        c.i(tag, new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 119)).append(marketUrl).toString());
        if (com.kwad.sdk.utils.e.a(context, marketUrl, adTemplate)) {
            com.kwad.components.ad.reward.j.b.a(adTemplate, StringCipher.decrypt(new byte[]{}, 39), StringDecoder.decrypt2(new byte[]{}, 97), logInfo, null);
            c_2.e(adTemplate, 1, 8);
            com.kwad.components.ad.reward.h.a_2.I(context);
        } else if (com.kwad.sdk.utils.e.i(context, adTemplate)) {
            com.kwad.components.ad.reward.j.b.a(adTemplate, StringCipher.decrypt(new byte[]{}, 82), StringDecoder.decrypt2(new byte[]{}, 118), logInfo, null);
            c_2.e(adTemplate, 0, 8);
            com.kwad.components.ad.reward.h.a_2.I(context);
        } else {
            c.i(tag, StringCipher.decrypt(new byte[]{}, 103));
        }
    }

    /**
     * Without qD, playback state is reset and the page closes. For a blocked or finished template,
     * the duration is reported and the close alert appears only if gx() is false, a reward is
     * pending and qI is unset. Otherwise onRewardVerify runs when rd is set or rc reaches ag
     * (30000 vs 30000 verifies, 29999 does not), then the page closes.
     */
    public static void handlePlayCompleted(final g_2 rewardCallerContext) {
        AdTemplate adTemplate = rewardCallerContext.mAdTemplate;
        AdInfo info = e.ei(adTemplate);
        if (!rewardCallerContext.qD) {
            setVideoPlayerState(rewardCallerContext);
            rewardCallerContext.ia();
        } else if (isAdBlocked(adTemplate) || isTemplateFinished(adTemplate)) {
            reportPlayDuration(rewardCallerContext);
            if (rewardCallerContext.gx() || !isRewardPending(rewardCallerContext.mAdTemplate) || rewardCallerContext.qI) {
                setVideoPlayerState(rewardCallerContext);
                rewardCallerContext.ia();
                return;
            }
            showCloseAlert(rewardCallerContext);
        } else {
            long rewardTimeMs = com.kwad.sdk.core.response.b.a_2.ag(info);
            if (rewardCallerContext.rd || rewardCallerContext.rc >= rewardTimeMs) {
                verifyReward(rewardCallerContext);
            }
            setVideoPlayerState(rewardCallerContext);
            rewardCallerContext.ia();
        }
    }

    /**
     * The dialog is built with no message. E(true) is set when it shows and E(false) when it
     * closes or on gK. Codes 149, 150 and 151 log show, gK and decline. Every G call resets
     * playback state and closes the page.
     */
    private static void showCloseAlert(final g_2 rewardCallerContext) {
        final AdTemplate adTemplate = rewardCallerContext.mAdTemplate;
        g_2.a(rewardCallerContext, h_2.a(rewardCallerContext, null), new h_2.b() {
            @Override
            public final void G(boolean accepted) {
                rewardCallerContext.E(false);
                if (!accepted) {
                    c_2.p(adTemplate, 151);
                }
                RewardActionHelper.resetVideoState(rewardCallerContext);
                rewardCallerContext.ia();
            }

            @Override
            public final void gB() {
                rewardCallerContext.E(true);
                c_2.b(adTemplate, 149, rewardCallerContext.mReportExtData);
            }

            @Override
            public final void gK() {
                rewardCallerContext.E(false);
                c_2.p(adTemplate, 150);
            }
        });
    }

    /**
     * Passes false to qn.i. resetVideoState, closeWithoutReward and handlePlayCompleted all reach
     * it.
     */
    private static void setVideoPlayerState(g_2 rewardCallerContext) {
        rewardCallerContext.qn.i(false);
    }

    private static void verifyReward(g_2 rewardCallerContext) {
        rewardCallerContext.qn.onRewardVerify();
    }

    /**
     * Returns true at the first failing check, in the order bJ, then not aF, then e.k, then g_2.g.
     * Each failure writes its own log line.
     */
    private static boolean isAdInvalid(String str, AdTemplate adTemplate, AdInfo info) {
        if (com.kwad.sdk.core.response.b.a_2.bJ(info)) {
            c.i(str, StringCipher.decrypt(new byte[]{}, 169));
            return true;
        } else if (!com.kwad.sdk.core.response.b.a_2.aF(info)) {
            c.i(str, StringDecoder.decrypt2(new byte[]{}, 194));
            return true;
        } else if (e.k(adTemplate, b.k(info))) {
            c.i(str, StringCipher.decrypt(new byte[]{}, 195));
            return true;
        } else if (g_2.g(info)) {
            c.i(str, StringCipher.decrypt(new byte[]{}, 41));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when b.hm() is off, the market URL is empty, the limit hl is zero or negative,
     * or dy() has reached hl. With hl 3, dy 3 blocks and dy 2 passes.
     */
    private static boolean isDownloadInvalid(AdInfo info, String str) {
        if (!b.hm()) {
            c.e(str, StringDecoder.decrypt2(new byte[]{}, 28));
            return true;
        } else if (TextUtils.isEmpty(com.kwad.sdk.core.response.b.a_2.cX(info))) {
            return true;
        } else {
            int hl = b.hl();
            c.d(str, new StringBuilder(StringCipher.decrypt(new byte[]{}, 112)).append(hl).toString());
            if (hl <= 0) {
                return true;
            }
            return com.kwad.components.ad.reward.h.a_2.dy() >= hl;
        }
    }

    /**
     * A default message is used unless ad() is positive and L exceeds it (e.g. ad 15, L 30). In
     * that case the message is rebuilt around the ad() value. The dialog style then decides which
     * show and dismiss reports are sent.
     */
    private static void showRewardAlert(final g_2 rewardCallerContext, @NonNull final h_2.b listener) {
        final AdTemplate adTemplate = rewardCallerContext.mAdTemplate;
        AdInfo info = e.ei(adTemplate);
        final JSONObject reportExtData = rewardCallerContext.mReportExtData;
        String message = StringDecoder.decrypt2(new byte[]{}, 3);
        long rewardTime = com.kwad.sdk.core.response.b.a_2.ad(info);
        if (rewardTime > 0 && com.kwad.sdk.core.response.b.a_2.L(info) > rewardTime) {
            message = new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 163))
                           .append(rewardTime)
                           .append(StringCipher.decrypt(new byte[]{}, 233))
                           .toString();
        }
        final h_2.c dialogConfig = h_2.a(rewardCallerContext, message);
        // gB pauses the player and gK resumes it, so a dialog shown mid-video holds playback until
        // it is dismissed.
        g_2.a(rewardCallerContext, dialogConfig, new h_2.b() {
            @Override
            public final void gB() {
                com.kwad.components.ad.reward.m.e videoPlayer = rewardCallerContext.qo;
                if (videoPlayer != null) {
                    videoPlayer.pause();
                }
                rewardCallerContext.E(true);
                if (dialogConfig.getStyle() == 0) {
                    c_2.j(adTemplate, reportExtData);
                } else {
                    c_2.b(adTemplate, 149, reportExtData);
                }
            }

            @Override
            public final void G(boolean accepted) {
                rewardCallerContext.E(false);
                if (!accepted) {
                    c_2.p(adTemplate, 151);
                }
                h_2.b callback = listener;
                if (callback != null) {
                    callback.G(accepted);
                }
            }

            @Override
            public final void gI() {
                super.gI();
                c_2.p(adTemplate, 150);
                g_2 caller = rewardCallerContext;
                // gI reports code 156 with sub-code 1 through the context's a method.
                caller.a(1, caller.mContext, 156, 1);
            }

            @Override
            public final void gJ() {
                super.gJ();
                rewardCallerContext.E(false);
            }

            @Override
            public final void gK() {
                rewardCallerContext.E(false);
                com.kwad.components.ad.reward.m.e videoPlayer = rewardCallerContext.qo;
                if (videoPlayer != null) {
                    videoPlayer.resume();
                }
                // Styles 1, 2, 5 and 8 log code 150 on gK, and every other style uses c_2.k.
                if (dialogConfig.getStyle() != 1 && dialogConfig.getStyle() != 2 && dialogConfig.getStyle() != 5 && dialogConfig.getStyle() != 8) {
                    c_2.k(adTemplate, reportExtData);
                } else {
                    c_2.p(adTemplate, 150);
                }
            }

            @Override
            public final void h(int code, int subCode) {
                super.h(code, subCode);
                g_2 caller = rewardCallerContext;
                // Forwards the dialog's code and subCode to the context's a method, with 1 as the
                // first argument.
                caller.a(1, caller.mContext, code, subCode);
            }
        });
    }
}
