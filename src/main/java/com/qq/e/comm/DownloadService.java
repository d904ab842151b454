/*
 * An Android Service that hands its lifecycle callbacks to a ServiceDelegate taken from the SDK's
 * plugin factory. The static entry point starts the service with an intent carrying the SDK's app
 * id and an action. onStartCommand and onBind create the delegate only when the intent has a
 * non-empty app id and the SDK is initialized. Other callbacks do nothing, or fall back to the
 * base Service, until a delegate exists.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.text.TextUtils;

import com.d.wa.StringDecoder;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.ServiceDelegate;
import com.qq.e.comm.util.GDTLogger;

import obfuscation.runtime.strings.decode.support.StringCipher;

public class DownloadService extends Service {

  public ServiceDelegate delegate;

  /**
   * A null context is logged and nothing starts. The app id is read from SdkManager at call time,
   * so an empty id makes the service ignore the request.
   */
  public static void enterAPPDownloadListPage(Context context) {
    if (context == null) {
      GDTLogger.e(StringDecoder.lazyInstance(new byte[] {}, 24));
      return;
    }
    Intent intent = new Intent(context, DownloadService.class);
    final String appId = SdkManager.getInstance().getAppId();
    intent.putExtra(StringCipher.decrypt2(new byte[] {}, 90),
        appId);
    intent.setAction(StringDecoder.lazyInstance(new byte[] {}, 93));
    context.startService(intent);
  }

  @Override
  public IBinder onBind(final Intent intent) {
    GDTLogger.d(StringDecoder.lazyInstance(new byte[] {}, 255));
    if (delegate != null) {
      return delegate.onBind(intent);
    } else {
      // With no delegate yet, binding needs a non-empty app id in the intent and a delegate built
      // by ensureDelegate; otherwise null is returned and no binder is given.
      String appId = intent.getStringExtra(StringCipher.decrypt2(new byte[] {}, 172));
      GDTLogger.d(StringCipher.decrypt2(new byte[] {}, 128) + appId);
      if (!TextUtils.isEmpty(appId)) {
        if (ensureDelegate()) {
          return delegate.onBind(intent);
        }
      }
    }
    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (delegate != null) {
      delegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    if (delegate != null) {
      delegate.onDestroy();
    }
  }

  @Override
  public void onLowMemory() {
    if (delegate != null) {
      delegate.onLowMemory();
    }
  }

  @Override
  public void onRebind(final Intent intent) {
    if (delegate != null) {
      delegate.onRebind(intent);
    }
  }

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    // The system may deliver a null intent; stopping this start id and returning START_NOT_STICKY
    // ends it without a restart.
    if (intent == null) {
      stopSelf(startId);
      return START_NOT_STICKY;
    }
    String appId = intent.getStringExtra(StringCipher.decrypt2(new byte[] {}, 83));
    if (!TextUtils.isEmpty(appId) && ensureDelegate()) {
      return delegate.onStartCommand(intent, flags, startId);
    }
    GDTLogger.w(StringCipher.decrypt2(new byte[] {}, 241));
    return START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(final Intent rootIntent) {
    if (delegate != null) {
      delegate.onTaskRemoved(rootIntent);
    }
  }

  @Override
  public void onTrimMemory(final int level) {
    if (delegate != null) {
      delegate.onTrimMemory(level);
    }
  }

  @Override
  public boolean onUnbind(final Intent intent) {
    // Without a delegate, unbinding uses the base Service result.
    if (delegate != null) {
      return delegate.onUnbind(intent);
    } else {
      return super.onUnbind(intent);
    }
  }

  // Lazily creates the download service delegate once the SDK is ready.
  public final boolean ensureDelegate() {
    // Creation is tried on each call while delegate is null, so an attempt made before the SDK is
    // ready is retried on the next start or bind. Any Throwable is logged, and the method then
    // reports false.
    if (delegate == null) {
      try {
        if (SdkManager.getInstance().isInitialized()) {
          delegate = SdkManager.getInstance().getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(this);
          delegate.onCreate();
        }

      } catch (Throwable e) {
        GDTLogger.e(StringDecoder.lazyInstance(new byte[] {}, 129), e);
      }
    }
    return delegate != null;
  }
}
