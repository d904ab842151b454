/*
 * Exposes static entry points that forward player, profile, level, page, event and payment
 * tracking calls to the shared EventDispatcher singleton, passing the SdkCore context to the
 * dispatcher methods that take one. The class keeps no state; each call looks up both singletons
 * at the moment it runs, so SdkCore and EventDispatcher must already be usable before any method
 * here is called. Only the JSON variant reshapes its input, flattening a JSON object into a string
 * map before dispatching it.
 */
package com.app.widget;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.sdk.event.EventDispatcher;
import sdk.core.platform.app.runtime.SdkCore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsFacade {

	public static void setPlayerLevel(int level) {
		EventDispatcher.getInstance().setPlayerLevel(level);
	}

	public static void signInProfile(String profile) {
		EventDispatcher.getInstance().profileSignIn(profile);
	}

	public static void signInProfileWithProvider(String profile, String provider) {
		EventDispatcher.getInstance().profileSignIn(profile, provider);
	}

	public static void signOutProfile() {
		EventDispatcher.getInstance().profileSignOff();
	}

	public static void startLevel(String level) {
		EventDispatcher.getInstance().startLevel(level);
	}

	public static void trackEventName(String eventId) {
		EventDispatcher.getInstance().event(SdkCore.getInstance().getContext(), eventId);
	}

	public static void trackEvent(String eventId, String label) {
		EventDispatcher.getInstance().event(SdkCore.getInstance().getContext(), eventId, label);
	}

	public static void trackEventWithMap(String eventId, HashMap<String, String> params) {
		EventDispatcher.getInstance().event(SdkCore.getInstance().getContext(), eventId, params);
	}

	public static void trackEventWithJson(String eventId, String jsonParams) {
		// A null or empty JSON string sends no event at all, whereas trackEventWithMap forwards
		// whatever map it is given.
		if (TextUtils.isEmpty(jsonParams)) {
			return;
		}
		// Malformed JSON does not stop the event: parseJsonToMap returns whatever it collected,
		// which is an empty map if parsing fails at once, and the event is still sent with that
		// map.
		HashMap<String, String> params = parseJsonToMap(jsonParams);
		EventDispatcher.getInstance().event(SdkCore.getInstance().getContext(), eventId, params);
	}

	public static void trackEventWithValue(String eventId, HashMap<String, String> params, int valueToSum) {
		EventDispatcher.getInstance().eventValue(SdkCore.getInstance().getContext(), eventId, params, valueToSum);
	}

	public static void setFirstLaunchEvents(HashMap<String, String> params) {
		// Only the keys of params are passed on and the values are dropped. An empty map yields an
		// empty list, and a null map throws NullPointerException here.
		Set<String> keySet = params.keySet();
		ArrayList<String> list = new ArrayList<>();
		list.addAll(keySet);
		EventDispatcher.getInstance().setFirstLaunchEvent(SdkCore.getInstance().getContext(),list);
	}


	public static void trackPageStart(String screenName) {
		EventDispatcher.getInstance().onPageStart(screenName);
	}

	public static void trackPageEnd(String screenName) {
		EventDispatcher.getInstance().onPageEnd(screenName);
	}

	public static void trackPurchase(String item, int amount, double price) {
		EventDispatcher.getInstance().buy(item, amount, price);
	}

	public static void trackItemUse(String currencyType, int amount, double itemPrice) {
		EventDispatcher.getInstance().use(currencyType, amount, itemPrice);
	}

	public static void trackLevelFail(String levelName, String reason) {
		EventDispatcher.getInstance().failLevel(levelName, reason);
	}

	public static void trackBonus(double price, int currencyType) {
		EventDispatcher.getInstance().bonus(price, currencyType);
	}

	public static void trackBonusItem(String item, int amount, double price, int currencyType) {
		EventDispatcher.getInstance().bonus(item, amount, price, currencyType);
	}

	public static void trackLevelFinish(String levelName, String evaluation) {
		EventDispatcher.getInstance().finishLevel(levelName, evaluation);
	}

	public static void trackPaymentDetailed(double amount, String currency, int paymentType, double amountInFiatCurrency,
			int amountReceivedReal) {
		EventDispatcher.getInstance().pay(amount, currency, paymentType,
				amountInFiatCurrency, amountReceivedReal);
	}

	public static void trackPayment(double amountSpent, double amountReceived, int paymentType) {
		EventDispatcher.getInstance().pay(amountSpent, amountReceived, paymentType);
	}

	/**
	 * Builds the map by walking the object's names array and reading each value with getString, so
	 * numbers and booleans arrive as their string form; for example {"lvl":3} becomes "lvl" mapped
	 * to "3".
	 */
	private static HashMap<String, String> parseJsonToMap(String jsonParams) {
		HashMap<String, String> params = new HashMap<>();
		try {
			if (!TextUtils.isEmpty(jsonParams)) {

				JSONObject jsonObj = new JSONObject(jsonParams);
				JSONArray keys = jsonObj.names();
				// names() is null for an empty object
				if (keys != null) {
					for (int i = 0; i < keys.length(); i++) {
						params.put(keys.getString(i), jsonObj.getString(keys.getString(i)));
					}
				}
			}
		} catch (JSONException jsonException) {
			// A JSONException is only printed. Entries added before it stay in the map, so the
			// caller may receive a partial map rather than an error.
			jsonException.printStackTrace();
		}
		return params;
	}
}
