/*
 * Shows a debug toast with a cache config's strategy value, only when isDevelopMode and the SDK
 * debug flag are both true.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.components.ComponentHub;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.SdkEnvironment;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtil;

import obfuscation.runtime.strings.codec.support.StringCodec;

public final class CacheDebugToast {

  private static void showDebugToast(String msg) {
    if (!isDevelopMode()) {
      return;
    }
    if (SdkEnvironment.getInstance().isDebug()) {
      ToastUtil.showToast(ServiceProvider.getContext(), msg);
    }
  }

  public static void showStrategy(CacheConfig config) {
    int strategy = config.getStrategy();
    showDebugToast(StringCodec.decode(new byte[]{}, 245) + strategy);
  }

  public static boolean isDevelopMode() {
    // The method returns false whether or not the component is found.
    DevelopMangerComponents c = ComponentHub.get(DevelopMangerComponents.class);
    if (c == null) {
      return false;
    }
    return false;
  }
}
