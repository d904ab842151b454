/*
 * Wraps a hybrid ad built by a factory and forwards loadUrl calls to it once it exists. The
 * constructor stores the setting and listener, then starts the inherited load, whose createAd
 * callback asks the factory for the hybrid object. A one-count latch is released on either load
 * success or error, so a loadUrl call that arrives before creation finishes can wait on it from a
 * background thread.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.crypt.text.codec.strings.StringDecoder;
import com.strings.codec.AltStringDecoder;

public class HybridAD extends AbstractAD implements HADI {
	/**
	 * One count is enough because both success and error count it down, and a latch that is
	 * already released ignores further countdowns.
	 */
	public CountDownLatch readyLatch = new CountDownLatch(1);
	public HybridADSetting setting;
	public HybridADListener listener;

	/**
	 *
	 * @param context
	 * @param setting
	 *            HybridAD 的配置
	 * @param listener
	 *            {@link HybridADListener}
	 */
	public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
		super();
		// Both fields are set before loadAd because createAd passes them to the factory.
		this.setting = setting;
		this.listener = listener;

		loadAd(context, StringDecoder.decode(new byte[]{}, 180));
	}

	public HADI createHybrid(POFactory poFactory) {
		return poFactory.getHybridAD(setting, listener);
	}

	@Override
	public Object createAd(Context context, POFactory poFactory, String appId, String pId, String traceId) {
		return createHybrid(poFactory);
	}

	@Override
	public void onAdLoaded(Object ad) {
		HADI hybridAd = (HADI) ad;
		markReady();
	}

	@Override
	public void onError(int errorCode) {
		if (listener != null) {
			listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
		}
		// Releasing on error too lets a waiting loadUrl thread wake at once instead of waiting out
		// the full 30 seconds.
		readyLatch.countDown();
	}

	public void markReady() {
		readyLatch.countDown();
	}

	@Override
	public void loadUrl(final String url) {
		if (!isReady()) {
			return;
		}

		if (isFinished()) {
			if (result != null) {
				((HADI) result).loadUrl(url);
			} else {
				logError(StringDecoder.decode(new byte[]{}, 246));
			}
		} else {
			// Wait in the background until creation finishes, then forward the call
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Whether the wait timed out or the latch was released, the check below
						// decides between forwarding the URL and reporting error 2001.
						readyLatch.await(30L, TimeUnit.SECONDS);
						if (isFinished() && result != null) {
							((HADI) result).loadUrl(url);
						} else {
							GDTLogger.e(StringDecoder.decode(new byte[]{}, 159));
							reportError(2001);
						}
					} catch (InterruptedException e) {
						GDTLogger.e(AltStringDecoder.decode(new byte[]{}, 80));
						reportError(2001);
					}
				}
			}).start();
		}
	}

}
