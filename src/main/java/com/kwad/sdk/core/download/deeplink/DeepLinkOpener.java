/*
 * Opens a link string by building an implicit intent from the parsed URI and starting it, but only
 * after the package manager finds an activity that can take it. Each stage is reported through a
 * LaunchCallback. openDeepLink is the entry point without a callback and passes a no-op one. The
 * result code is 1 when the activity was started, 0 when nothing was started, and -1 when any step
 * threw.
 */
package com.kwad.sdk.core.download.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;

import java.util.List;

import textcipher.runtime.internal.decoder.core.StringCipher;

/**
 * 负责打开deeplink的控制类
 */
public final class DeepLinkOpener {

	/**
	 * 打开Deeplink的结果回调
	 */
	public static interface LaunchCallback {
		/**
		 * 开始尝试打开Deeplink
		 */
		void onPreStart();

		/**
		 * 没有可以处理该Deeplink的Activity
		 */
		void onNoActivity();

		/**
		 * 即将调用startActivity
		 */
		void onStart();

		/**
		 * 表示startActivity成功
		 */
		void onSuccess();

		/**
		 * 表示打开过程中出现异常
		 */
		void onError(Throwable throwable);
	}

	/**
	 * No-op callback: subclasses may override only onStart, onSuccess and onError, because
	 * onPreStart and onNoActivity are final.
	 */
	public static class EmptyLaunchCallback implements LaunchCallback {

		@Override
		public final void onPreStart() {

		}

		@Override
		public final void onNoActivity() {

		}

		@Override
		public void onStart() {

		}

		@Override
		public void onSuccess() {

		}

		@Override
		public void onError(Throwable throwable) {

		}
	}

	public static int openDeepLink(Context context, String deepLinkUrl) {
		return openDeepLinkWithCallback(context, deepLinkUrl, new EmptyLaunchCallback());
	}

	/**
	 * Returns 0 without calling the callback when the URL is empty or the context is null. On
	 * success the callbacks run in the order onPreStart, onStart, onSuccess.
	 */
	public static int openDeepLinkWithCallback(Context context, String deepLinkUrl, @NonNull LaunchCallback launchCallback) {
		if (TextUtils.isEmpty(deepLinkUrl) || context == null) {
			return 0;
		}

		try {

			launchCallback.onPreStart();
			Logger2.d(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 172) + deepLinkUrl);

			// 这里使用startActivity.
			Uri uri = Uri.parse(deepLinkUrl);
			AppConfigService service = ServiceProvider.get(AppConfigService.class);
			// Stays -1 when no AppConfigService is registered, which leads to the NEW_TASK branch
			// below.
			int flag = -1;
			if (service != null) {
				flag = service.getSchemeLaunchFlags(uri.getScheme());
			}
			Intent intent = new Intent();
			intent.setAction(StringCipher.decrypt(new byte[]{}, 63));
			intent.setData(uri);
			Logger2.d(StringDecoder.decode(new byte[]{}, 29), StringCipher.decrypt(new byte[]{}, 67) + flag);
			// Only a positive configured value replaces the flags. For example, a config value of
			// 0 falls back to FLAG_ACTIVITY_NEW_TASK, which Android needs when context is not an
			// Activity.
			if (flag > 0) {
				intent.setFlags(flag);
			} else {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			PackageManager manager = context.getPackageManager();
			// MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
			// implicit startActivity can resolve to.
			List<ResolveInfo> resolveInfos = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (resolveInfos != null && resolveInfos.size() > 0) {
				launchCallback.onStart();
				// If this throws, onSuccess is skipped and the catch returns -1.
				context.startActivity(intent);
				launchCallback.onSuccess();
				return 1;
			} else {
				launchCallback.onNoActivity();
			}
		} catch (Throwable e) {
			launchCallback.onError(e);
			return -1;
		}
		return 0;
	}

}
