/*
 * Connects the AdSource contract to a set of format-specific agent objects: init creates one agent
 * per field, and loadAD, openAD, clearTimeOutAd and closeAD each pick an agent from the request's
 * type string and forward the request to it. Each type is matched by its hashCode first and then
 * by an equals check against a string decoded at call time. A type that matches nothing is
 * ignored, except in loadAD, which reports a load failure. loadAdSource initialises AdCallback,
 * and loadAD does nothing while AdCallback.initialized is false. init must run before the routing
 * methods, since the agent fields stay null until then.
 */
package com.adapter.kuaishou;

import android.app.Activity;

import app.crypt.StringDecoder;
import app.util.Logger2;
import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ad.bridge.AdManager2;
import ad.bridge.AdSource;
import ad.bridge.ResponseParser;

import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.text.decode.TextDecoder;

import ad.kuaishou.agent.AdCallback;
import ad.kuaishou.agent.AdConfig;
import ad.kuaishou.agent.AdConfigManager;
import ad.kuaishou.agent.BaseListFragment;
import ad.kuaishou.agent.DrawAdAgent;
import ad.kuaishou.agent.EventType;
import ad.kuaishou.agent.EventTriggerManager;
import ad.kuaishou.agent.FullScreenVideoAgent;

public class KuaishouAdapter extends AdSource {
    /**
     * Decoded once, when the class is initialised.
     */
    private static final String adapterName = StringDecoder.decrypt(new byte[]{}, 240);

    /**
     * This and the agent fields below are null until init assigns them, and the routing methods
     * call them without a null check, so a call before init throws NullPointerException.
     */
    private AdConfigManager ksVideoAgent;

    private EventType ksPlaqueAgent;

    private AdConfig ksMsgModelAgent;

    private DrawAdAgent ksDrawAgent;

    private EventTriggerManager ksSpalshAgent;  //开屏

    private BaseListFragment ksMsgNativeAgent;

    private FullScreenVideoAgent ksPlaqueVideoAgent;

    /**
     * Log tag for loadAD, openAD and closeAD; it is public and not final, so any code can change
     * it.
     */
    public static String TAG = "ad-kuaishou";

    @Override
    public String getName() {
        // Decodes the name again on each call instead of returning adapterName.
        return TextDecoder.decrypt(new byte[]{}, 150);
    }

    @Override
    public boolean init(Activity activity) {
        // Every call builds new agents, so a second init replaces the previous agents and this
        // adapter no longer refers to them or to any state they held.
        this.ksVideoAgent = new AdConfigManager();
        this.ksPlaqueAgent = new EventType();
        this.ksMsgModelAgent = new AdConfig();
        this.ksDrawAgent = new DrawAdAgent();
        this.ksSpalshAgent = new EventTriggerManager();
        this.ksMsgNativeAgent = new BaseListFragment();
        this.ksPlaqueVideoAgent = new FullScreenVideoAgent();
        // The parent init runs only after all agents exist; the method reports success
        // unconditionally.
        super.init(activity);
        return true;
    }

    @Override
    public void openSplash(String uid, String adName, String src, String openSplashId) {
        // Goes through the lazily created shared EventTriggerManager instance rather than the
        // ksSpalshAgent field, and openSplashId is not forwarded.
        EventTriggerManager.getLazyInstance().openSplash(uid, adName, src);
    }

    @Override
    public void checkAD(AdRequest ad) {
    }

    @Override
    public void loadAD(AdRequest ad) {
        Logger2.debug(TAG, TextDecoder.decrypt(new byte[]{}, 42) + ad.getType());
        // Returns without calling notifyLoadFailed, so the request gets no callback until
        // AdCallback is initialised.
        if (!AdCallback.initialized) {
            return;
        }
        // The id-to-type record is written before dispatch, so it is stored even for types that
        // end in the failure branch below.
        KsGroupAgent.setAdType(ad.getAdId(), ad.getType());
        String type = ad.getType();
        byte index = -1;
        // Two-step string switch: the hash picks a bucket and equals confirms it, so a different
        // string with a colliding hash leaves index at -1. A null type throws NullPointerException
        // here.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 220))) {
                    index = 0;
                }
                break;
            case -895866265:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 193))) {
                    index = 1;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 147))) {
                    index = 2;
                }
                break;
            case 3091780:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 189))) {
                    index = 3;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 126))) {
                    index = 4;
                }
                break;
            case 115328330:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 61))) {
                    index = 5;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 117))) {
                    index = 6;
                }
                break;
            case 2027751386:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 219))) {
                    index = 7;
                }
                break;
            default:
                break;
        }

        switch (index) {
            // Every routed case returns at once, so at most one agent receives the request.
            case 0:
                //插屏
                this.ksPlaqueAgent.loadAd(ad);
                return;
            case 1:
                //开屏广告
                this.ksSpalshAgent.loadAd(ad);
                return;
            case 2:
                //信息流广告
                this.ksMsgNativeAgent.loadAd(ad);
                return;
            case 3:
                this.ksDrawAgent.loadAd(ad);
                return;
            case 4:
                this.ksVideoAgent.loadAd(ad);
                return;
            case 5:
                this.ksMsgModelAgent.loadAd(ad);
                return;
            case 6:
                this.ksPlaqueVideoAgent.loadAd(ad);
                return;
            // This bucket ends the call with neither a load nor a failure notice.
            case 7:
                return;
            default:
                // Reached with index -1, for example a type whose hash is in no case above; the
                // failure carries an empty first argument and a decoded message.
                ad.notifyLoadFailed("", TextDecoder.decrypt(new byte[]{}, 179));
        }
    }

    @Override
    public void openAD(AdRequest ad, ActivityHost navigator) {
        Logger2.debug(TAG, StringDecoder.decrypt(new byte[]{}, 74) + ad.getType());

        String type = ad.getType();
        byte index = -1;
        // Index numbers here differ from loadAD, but the routing by hash still holds: -895866265
        // goes to the splash agent, -985760068 to the plaque agent, 433879839 to the plaque video
        // agent and 112202875 to the video agent.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 136))) {
                    index = 2;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 201))) {
                    index = 0;
                }
                break;
            case 108417:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 157))) {
                    index = 1;
                }
                break;
            case 112202875:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 174))) {
                    index = 4;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 158))) {
                    index = 3;
                }
                break;
            case 2027751386:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 71))) {
                    index = 5;
                }
        }

        // Index 1 (hash 108417) and index 5 (hash 2027751386) have no case, so those types are not
        // opened by this adapter.
        switch (index) {
            case 0:
                //开屏
                this.ksSpalshAgent.openAd(ad, navigator);
                return;
            case 2:
                //插屏广告
                this.ksPlaqueAgent.openAd(ad, navigator);
                return;
            case 3:
                this.ksPlaqueVideoAgent.openAd(ad, navigator);
                return;
            case 4:
                this.ksVideoAgent.openAd(ad, navigator);
                return;
            default:
        }
    }

    @Override
    public boolean onBackPressed() {
        // No adapter-specific handling; the parent decides whether the press is consumed.
        return super.onBackPressed();
    }

    @Override
    public void clearTimeOutAd(AdRequest ad) {
        // Only five hash buckets are recognised here; the buckets with hashes 3091780, 115328330
        // and 2027751386 in loadAD fall to the default and nothing is cleared.
        String type = ad.getType();
        byte index = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 5))) {
                    index = 0;
                }
                break;
            case -895866265:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 98))) {
                    index = 1;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 2))) {
                    index = 2;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 52))) {
                    index = 3;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 29))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        // Buckets map to the same agents as in loadAD: plaque, splash, native, video and plaque
        // video.
        switch (index) {
            case 0:
                this.ksPlaqueAgent.clearTimeOutAd(ad);
                return;
            case 1:
                this.ksSpalshAgent.clearTimeOutAd(ad);
                return;
            case 2:
                this.ksMsgNativeAgent.clearTimeOutAd(ad);
                return;
            case 3:
                this.ksVideoAgent.clearTimeOutAd(ad);
                return;
            case 4:
                this.ksPlaqueVideoAgent.clearTimeOutAd(ad);
                return;
            default:
        }
    }

    @Override
    public void closeAD(AdRequest ad) {
        // The type is read before logging and matching; a null type fails in the hashCode call
        // below.
        String type = ad.getType();
        Logger2.debug(TAG, StringDecoder.decrypt(new byte[]{}, 2) + ad.getType());
        byte index = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 238))) {
                    index = 2;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 209))) {
                    index = 0;
                }
                break;
            case 108417:
                if (type.equals(TextDecoder.decrypt(new byte[]{}, 93))) {
                    index = 1;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 129))) {
                    index = 4;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 145))) {
                    index = 3;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decrypt(new byte[]{}, 63))) {
                    index = 5;
                }
        }

        // Index 0 (the splash hash) and index 5 have no case, so closeAD never calls the splash
        // agent's closeAd.
        switch (index) {
            case 1:
                this.ksMsgNativeAgent.closeAd(ad);
                return;
            case 2:
                this.ksPlaqueAgent.closeAd(ad);
                return;
            case 3:
                this.ksPlaqueVideoAgent.closeAd(ad);
                return;
            case 4:
                this.ksVideoAgent.closeAd(ad);
                return;
            default:
        }
    }

    @Override
    public void loadAdSource(ResponseParser adLoader) {
        // Uses the Application held by the AdManager2 singleton, not an Activity, together with
        // the parser's email value.
        AdCallback.init(AdManager2.getInstance().getApplication(), adLoader.getEmail());
    }
}
