/*
 * Fluent builder that fills the one a_2 log-info object held in avQ. Each setter writes one field
 * and returns this, so calls can be chained; cZ goes through cI instead of writing the field. DN
 * hands out that same instance rather than a snapshot, so setters called after DN still change
 * what the caller holds. The last b creates the track dispatcher on first use and then forwards to
 * it.
 */
package com.kwad.sdk.core.adlog.c;

import app.crypt.strings.codec.impl.StringCipher;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.ag;

public final class b {
    /**
     * Created once per builder and never replaced; every setter mutates it.
     */
    private final a_2 avQ = new a_2();

    public final a_2 DN() {
        return avQ;
    }

    public final b aq(long timestamp) {
        avQ.xl = timestamp;
        return this;
    }

    public final b b(com.kwad.sdk.core.adlog.a_2.a_3 trackDispatcher) {
        avQ.NS = trackDispatcher;
        return this;
    }

    public final b cP(int sceneType) {
        avQ.lH = sceneType;
        return this;
    }

    public final b cQ(int displayMode) {
        avQ.avd = displayMode;
        return this;
    }

    public final b cR(int cardPosition) {
        avQ.ave = cardPosition;
        return this;
    }

    public final b cS(int downloadSource) {
        avQ.downloadSource = downloadSource;
        return this;
    }

    public final b cT(int playDuration) {
        avQ.avw = playDuration;
        return this;
    }

    public final b cU(int videoStatus) {
        avQ.avz = videoStatus;
        return this;
    }

    public final b cV(int pageScene) {
        avQ.avA = pageScene;
        return this;
    }

    public final b cW(int logType) {
        avQ.avo = logType;
        return this;
    }

    public final b cX(int actionType) {
        avQ.avG = actionType;
        return this;
    }

    public final b cY(int statusCode) {
        avQ.avK = statusCode;
        return this;
    }

    public final b cZ(int playedSeconds) {
        // Unlike the other setters, this delegates to cI, so any logic there applies instead of a
        // plain assignment.
        avQ.cI(playedSeconds);
        return this;
    }

    public final b da(int entryType) {
        avQ.avM = entryType;
        return this;
    }

    public final b db(int networkType) {
        avQ.NU = networkType;
        return this;
    }

    public final b dc(int positionIndex) {
        avQ.avO = positionIndex;
        return this;
    }

    public final b dd(int pageIndex) {
        avQ.NT = pageIndex;
        return this;
    }

    public final b dn(String pageUrl) {
        avQ.NR = pageUrl;
        return this;
    }

    public final b do__2(String tagText) {
        avQ.avx = tagText;
        return this;
    }

    public final b dp(String extraParams) {
        avQ.avy = extraParams;
        return this;
    }

    public final b dq(String referrer) {
        avQ.avI = referrer;
        return this;
    }

    public final b f(ag.a_2 networkState) {
        avQ.lJ = networkState;
        return this;
    }

    public final b l(double bidPrice) {
        avQ.lK = bidPrice;
        return this;
    }

    // Joins both values with a separator into one string.
    public final b w(int start, int end) {
        // Example: w(3, 8) stores "3", then the decoded separator, then "8"; string concatenation
        // turns the ints into text.
        avQ.avf = start + StringCipher.decode(new byte[]{}, 128) + end;
        return this;
    }

    public final b b(AdTemplate adTemplate, String first, String second, com.kwad.sdk.f.a_2<AdTrackLog> adCallback) {
        // Creates a dispatcher only if none was set through b(trackDispatcher) or an earlier call,
        // so an existing one is reused and keeps its state.
        if (avQ.NS == null) {
            avQ.NS = new com.kwad.sdk.core.adlog.a_2.a_3();
        }
        avQ.NS.a(adTemplate, first, second, adCallback);
        return this;
    }
}
