/*
 * Registers itself with a_2 for the ad scene on binding when the local flag Gm() is on, then
 * relays request callbacks to the listeners returned by rX.gs(). e() forwards a result list only
 * when it is non-empty and b.cJ holds for its first template, storing cG and cH beforehand.
 * onError and onRequestResult forward to every listener without conditions.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.response.helper.b;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.text.crypt.StringCipher;

import java.util.List;

import app.crypt.text.codec.runtime.StringDecoder;

public final class RewardPresenterListener extends b_2 implements com.kwad.components.core.i.a_2.a_3 {
    @Override
    public final void as() {
        super.as();
        boolean enabled = com.kwad.sdk.core.local.a_2.Gm();
        c.d(StringDecoder.decrypt2(new byte[]{}, 22), new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 122)).append(enabled).toString());
        SceneImpl sceneImpl = this.mAdTemplate.mAdScene;
        // Registration needs both a non-null scene and the enabled flag. Otherwise no callbacks
        // arrive through this path.
        if (sceneImpl != null && enabled) {
            com.kwad.components.core.i.a_2.a(sceneImpl, this);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }

    @Override
    public final void e(@Nullable List<com.kwad.components.core.i.c> list) {
        if (list != null) {
            if (list.size() == 0) {
                return;
            }
            c.d(StringCipher.decrypt(new byte[]{}, 144), new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 193)).append(list.size()).toString());
            // Only the first item's template decides forwarding for the whole list.
            AdTemplate adTemplate = list.get(0).getAdTemplate();
            boolean shouldForward = b.cJ(adTemplate);
            List<com.kwad.components.core.i.a_2.a_3> listeners = this.rX.gs();
            if (shouldForward) {
                // The values are stored even when no listener list exists.
                com.kwad.sdk.core.local.a_2.e(b.cG(adTemplate), b.cH(adTemplate));
                if (listeners == null) {
                    return;
                }
                for (com.kwad.components.core.i.a_2.a_3 listener : listeners) {
                    listener.e(list);
                }
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
        List<com.kwad.components.core.i.a_2.a_3> listeners = this.rX.gs();
        if (listeners == null) {
            return;
        }
        for (com.kwad.components.core.i.a_2.a_3 listener : listeners) {
            listener.onError(i, str);
        }
    }

    @Override
    public final void onRequestResult(int i) {
        List<com.kwad.components.core.i.a_2.a_3> listeners = this.rX.gs();
        if (listeners == null) {
            return;
        }
        for (com.kwad.components.core.i.a_2.a_3 listener : listeners) {
            listener.onRequestResult(i);
        }
    }
}
