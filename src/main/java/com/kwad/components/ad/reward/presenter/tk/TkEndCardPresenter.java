/*
 * Reuses the reward presenter's card flow for the end card, changing only the reader scene and
 * reading the end-card template id.
 */
package com.kwad.components.ad.reward.presenter.tk;

import app.crypt.strings.codec.impl.TextDecoder;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.mvp.MvpPresenter;

public class TkEndCardPresenter extends TkRewardPresenter {
    @Override
    public String getTKReaderScene() {
        return TextDecoder.decode(new byte[]{}, 32);
    }

    @Override
    public String getTkTemplateId() {
        return AdInfoFlags.getEndCardTemplateId(((MvpPresenter) callerContext).mAdTemplate);
    }
}
