/*
 * Builds and shows a reward dialog fragment on top of the shared dialog base, and allows at most
 * one at a time through a static weak reference. That reference is set after each successful show
 * and cleared in onDestroy. newInstance copies template data into the base fields and the
 * arguments bundle. Both show paths reject a null or finishing activity, or a dialog that is still
 * live, before they attach callbacks and show. The played duration is kept on the fragment and
 * pushed into the model right away if the model exists, otherwise when initModel runs.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.protect.strings.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.webview.tachikoma.callback.TKDialogCallback;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogFragment;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogModel;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogPresenter;
import com.kwad.sdk.core.response.helper.AdInfoFlags;

import java.lang.ref.WeakReference;

import guard.text.runtime.codec.cipher.StringCipher;

public final class RewardDialogFragment extends TKDialogFragment {
    /**
     * Held weakly so that a dialog that has been collected no longer blocks new ones;
     * hasActiveDialog checks both the reference and its target.
     */
    private static WeakReference<RewardDialogFragment> currentDialog;
    private RewardCallerContext rewardAdInfo;
    /**
     * Kept on the fragment because the model may not exist yet when the duration is set; initModel
     * copies it over later.
     */
    private long playedDuration;

    public static RewardDialogFragment newInstance(RewardCallerContext rewardCallerContext, Params templateData) {
        RewardDialogFragment rewardDialogFragment = new RewardDialogFragment();
        rewardDialogFragment.rewardAdInfo = rewardCallerContext;
        rewardDialogFragment.mAdResultData = templateData.getAdResultData();
        rewardDialogFragment.mTemplateId = templateData.getTemplateId();
        rewardDialogFragment.mShowParams = templateData.getShowParams();
        rewardDialogFragment.mExtraParams = templateData.getExtraParams();
        Bundle bundle = new Bundle();
        // The template id is also stored in the arguments bundle under a fixed key, alongside the
        // fields set directly above.
        bundle.putString(StringDecoder.decode(new byte[]{}, 247), templateData.getTemplateId());
        rewardDialogFragment.setArguments(bundle);
        return rewardDialogFragment;
    }

    @Nullable
    public static RewardDialogFragment show(RewardDialogFragment dialog, Activity activity, long playedDuration, TKDialogCallback listener, EventListener eventListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (hasActiveDialog()) {
            return null;
        }

        dialog.mDialogCallback = listener;
        dialog.mEventListener = eventListener;
        dialog.show(activity.getFragmentManager(), StringCipher.decode(new byte[]{}, 215));

        // Zero or negative durations are skipped here, so the fragment keeps its previous value,
        // which is zero for a fresh fragment from newInstance.
        if (playedDuration > 0) {
            dialog.setPlayedDuration(playedDuration);
        }

        // Recorded only after show is called, so any later show call while this dialog is still
        // referenced returns null.
        currentDialog = new WeakReference<>(dialog);

        return dialog;
    }

    // Only one reward dialog may be shown at a time.
    private static boolean hasActiveDialog() {
        WeakReference<RewardDialogFragment> ref = currentDialog;
        return ref != null && ref.get() != null;
    }

    /**
     * mModel can still be null before the base sets it up; initModel covers that case by reading
     * this field.
     */
    private void setPlayedDuration(long duration) {
        playedDuration = duration;
        if (mModel != null) {
            mModel.playedDuration = duration;
        }
    }

    @Nullable
    public static RewardDialogFragment showWithListener(RewardCallerContext adInfo,
                                                        Activity activity,
                                                        long playedDuration,
                                                        DialogInterface.OnDismissListener listener,
                                                        TKDialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        if (hasActiveDialog()) {
            return null;
        }

        Params templateData = new Params();
        templateData.setAdResultData(adInfo.mAdResultData);
        templateData.setTemplateId(AdInfoFlags.getDialogTemplateId(adInfo.mAdTemplate));
        RewardDialogFragment f = newInstance(adInfo, templateData);
        f.mDialogCallback = callback;
        f.setDismissListener(listener);
        // Unlike show, this path applies the duration even when it is zero or negative.
        f.setPlayedDuration(playedDuration);
        f.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 23));
        currentDialog = new WeakReference<>(f);

        return f;
    }

    @Override
    public final TKDialogModel createModel() {
        return new RewardDialogModel(rewardAdInfo);
    }

    @Override
    public final TKDialogPresenter createPresenter() {
        return new RewardDialogPresenter();
    }

    @Override
    public final void initModel() {
        super.initModel();
        // Copies the duration saved by setPlayedDuration into the model once the base has
        // initialised it.
        mModel.playedDuration = playedDuration;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardAdInfo = null;
        // Clearing the static reference lets the next show call pass hasActiveDialog.
        currentDialog = null;
    }
}
