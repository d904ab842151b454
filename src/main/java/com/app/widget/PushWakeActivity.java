/*
 * Handles a JPush wake-up launch, both on creation and on each new intent. It reports the intent
 * extras to JPush, reports a decoded event through EventTriggerManager, logs, and then finishes
 * itself. Failures are captured in a Kotlin Result instead of being thrown, so the activity still
 * closes.
 */
package com.app.widget;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.util.text.StringDecoder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.push.sdk.PushSdk;
import app.push.core.service.wake.dispatch.EventTriggerManager;
import app.push.core.service.wake.dispatch.PushLogger;
import sdk.text.codec.base.impl.StringCipher;

public final class PushWakeActivity extends FragmentActivity {

	// Reports the JPush wake-up data, then closes the activity.
	private final void handleWakeIntent() {
		Object result;
		try {
			Result.Companion companion = Result.Companion;
			Bundle extras = getIntent().getExtras();

			JPushInterface.reportWakedData(getApplicationContext(), extras, 8);
			EventTriggerManager.getLazyInstance().report(PushSdk.getTag(), StringDecoder.decode(new byte[]{},188));


			PushLogger.logInfoDefault(PushLogger.instance, PushSdk.instance.getLogTag(),  StringCipher.decrypt(new byte[]{},31), (Throwable) null, 4, (Object) null);
			result = Unit.INSTANCE;
		} catch (Throwable error) {
			Result.Companion companion = Result.Companion;
			result = ResultKt.createFailure(error);
		}

		// A failure from the reporting block is only logged at debug level; it never stops the
		// finish step below.
		Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
		if (failure != null) {
			PushLogger.instance.logDebug(PushSdk.instance.getLogTag(),  StringDecoder.decode(new byte[]{},4), failure);
		}

		// finish runs whether or not reporting failed, and any Throwable it raises is caught and
		// discarded.
		try {
			Result.Companion companion = Result.Companion;
			finish();
			Unit unit = Unit.INSTANCE;
		} catch (Throwable error) {
			Result.Companion companion = Result.Companion;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handleWakeIntent();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent inside handleWakeIntent read the new extras rather than those
		// from the first launch.
		this.setIntent(intent);
		this.handleWakeIntent();
	}

}
