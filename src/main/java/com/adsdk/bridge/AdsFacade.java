/*
 * Static entry points that forward ad commands to the AdManager and AdManager2 singletons, plus
 * helpers for screen-size info, launching TargetActivity and checking FilterRegistry's filter.
 * openAd and showSplashAd post their work through HandlerUtils instead of running it inline, so
 * its effect comes after the method returns. Load responses go through handleLoadResult, which
 * strips two patterns, parses the text as JSON and may swap in a stored AdRequest's content before
 * passing it to AdManager. The class holds no state of its own; all state lives in the managers,
 * SdkManager and FilterRegistry.filter.
 */
package com.adsdk.bridge;

import android.content.Intent;
import android.os.Looper;

import com.app.page.TargetActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ad.bridge.AdManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.ResponseParser;
import ads.sdk.internal.launch.SdkManager;
import app.util.DeviceInfo;
import app.util.EventReporter;
import app.util.HandlerUtils;
import app.util.IntPair;
import app.util.Logger2;
import sdk.core.base.util.filter.FilterRegistry;
import sdk.core.base.util.filter.rule.AdFilter;

public final class AdsFacade {
	
	public static void setAdEnabled(String adId, boolean enabled) {
        // A delay of 0 is passed; setAdEnabledDelayed is the same call with a caller-chosen delay.
        AdManager2.getInstance().updateAd(adId, enabled, 0);
    }
	
	public static int getAdCount() {
        // Returns AdManager2's getState value as is.
        return AdManager2.getInstance().getState();
    }
	
	public static HashMap<String, String> collectDeviceInfo() {
        // Both values are screen dimensions written as decimal strings; the second component of
        // the pair is stored under the first decoded key.
        IntPair screen = DeviceInfo.getScreenSize(SdkManager.getInstance().getContext());
        HashMap<String, String> info = new HashMap<>();
        String secondKey = sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 72);
        String secondValue = String.valueOf(screen.getSecond());
        info.put(secondKey, secondValue);
        String firstKey = sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 141);
        String firstValue = String.valueOf(screen.getFirst());
        info.put(firstKey, firstValue);
        return info;
    }
	
	public static void openAd(final String adId) {
		final String adIdLambda = adId;
        // openAD runs later on whatever HandlerUtils.post3 dispatches to, while the debug log
        // below is written right away, so the log can come before the ad opens.
        HandlerUtils.post3(new Runnable() {
            @Override
			public void run() {
                AdManager.getInstance().openAD(adIdLambda);
            }
        });
		String key = sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 167);
        String message = sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 242) + adId;
        Logger2.debugTraced(key, message);
    }
	
	public static void setAdPriority(String adId, int priority) {
        AdManager2.getInstance().onAdStatus(adId, priority);
    }
	
	public static void prefetchAd(String imageUrl){
		AdManager2.getInstance().onAdEvent(imageUrl);
	}
	
	public static void handleLoadResult(int returnCode, String content){
		// replaceAll treats each decoded string as a regular expression and deletes every match;
		// content must be non-null or this line throws.
		content = content.replaceAll(sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 61), "");
		content = content.replaceAll(com.codec.text.StringDecoder.decode(new byte[]{}, 197), "");
		String tag = com.codec.text.StringDecoder.decode(new byte[]{}, 145);
		String message = tag + returnCode + sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 33) + content;
        Logger2.debug(sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 68), message);
        AdRequest adInfo = null;
        try {
            // If the text is not valid JSON, the JSONException is printed, adInfo stays null and
            // the cleaned text is passed on.
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 254))) {
                int id = Integer.valueOf(jsonObject.getString(sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 66))).intValue();
                adInfo = AdManager2.getInstance().getAdItem(id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When an id resolves to a stored item, that item's content replaces the response text;
        // otherwise the cleaned text is used.
        if (adInfo != null) {
            content = adInfo.getContent();
        }
        AdManager.getInstance().onLoadEnd(returnCode, content, adInfo);
    }
	
	public static void startTargetActivity(String targetUrl){
		String key = com.codec.text.StringDecoder.decode(new byte[]{}, 127);
		String message = key + targetUrl;
        Logger2.debugTraced(com.codec.text.StringDecoder.decode(new byte[]{}, 180), message);
        // The intent is built with the SDK context but started from SdkManager's current activity,
        // and carries the URL as an extra under a decoded key.
        Intent target = new Intent(SdkManager.getInstance().getContext(), TargetActivity.class);
        String param = com.codec.text.StringDecoder.decode(new byte[]{}, 222);
		target.putExtra(param, targetUrl);
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        SdkManager.getInstance().getActivity().startActivity(target);
	}

	public static void showSplashAd(final String name) {
        int delay = 0;
        // Names containing the decoded marker get a delay of 100 instead of 0 before the runnable
        // is posted.
        if(name.contains(sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 108))){
            delay = 100;
        }
        final String nameLambda = name;
        HandlerUtils.postDelayed2(new Runnable() {
            @Override
			public void run() {
                List<AdRequest> arrayList = AdManager2.getInstance().findAdsByIds(nameLambda);
                // Only the first matching request's report data is sent, and showAd runs whether
                // or not any match was found.
                if (arrayList != null && !arrayList.isEmpty()) {
                    EventReporter.reportEvent(SdkManager.getInstance().getContext(), arrayList.get(0).getReportData());
                }
                AdManager2.getInstance().showAd(nameLambda);
            }
        }, delay);
    }

    /**
     * Does nothing with either argument.
     */
    public static void logMessage(String areaId, String dspName){

    }
    public static int showAd(String adConfig) {
        ResponseParser baloader = new ResponseParser();
        // Returns 1 only when the config parses and AdManager2 accepts the parsed source; a parse
        // failure or a rejection gives 0.
        if (baloader.load(adConfig)) {
            return AdManager2.getInstance().loadAdSource(baloader) ? 1 : 0;
        } else {
            return 0;
        }
    }
    
    public static void closeAd(String adId) {
        AdManager2.getInstance().closeAD(adId);
    }
    
    public static void sendAdConfig(String adJson) {
        AdManager2.getInstance().addAd(adJson);
    }
    
    public static void initAds() {
        AdManager.getInstance().init();
    }
    
    public static void pauseAd(String adToCheck) {
        AdManager2.getInstance().checkAd(adToCheck);
    }
    
    public static void clearAds() {
        // Calls AdManager2.showAds and nothing else.
        AdManager2.getInstance().showAds();
    }
    
    public static boolean isOnMainThread() {
        // True only when the calling thread is the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
    
    public static int queryAdFlag(String adType, String url) {
        // Stays 0 when no filter is registered or the filter rejects the pair; it is 1 only when
        // allow returns true.
        int flag = 0;
        AdFilter checker = FilterRegistry.filter;
        if (checker != null) {
            boolean isBundle = checker.isBundle(adType);
            if (FilterRegistry.filter.allow(isBundle, adType, url)) {
                flag = 1;
            }
        }
        return flag;
    }
    
    public static int getAdRate(int id) {
        // The id must resolve to an item, because getAdItem's result is dereferenced directly.
        return AdManager2.getInstance().getAdItem(id).getRate(id);
    }
    
    public static int getAdState(int id) {
        // Returns AdManager2's getAdPrice value for the id.
        return AdManager2.getInstance().getAdPrice(id);
    }
    
    public static void reportAdEvent(String adId) {
        // Forwards to AdManager2.discardAd.
        AdManager2.getInstance().discardAd(adId);
    }
    
    public static void onColdSplashResult(int adId, int result) {
        AdManager.getInstance().coldSplashOpenResult(adId, result);
    }
    
    public static void setGlobalAdFlag() {
        AdManager2.getInstance().showAdContainers(true);
    }
    
    public static void setAdEnabledDelayed(String adId, boolean enabled, int delay) {
        // The delay is forwarded to updateAd unchanged.
        AdManager2.getInstance().updateAd(adId, enabled, delay);
    }
    
    /**
     * Ignores its argument and does nothing.
     */
    public static void ignore(int adId) {
    }
}
