/*
 * Declares static native methods whose bodies come from native code through JNI, with no Java
 * logic of their own. Responses go through a single static listener slot: dispatchResponse
 * forwards a status code, request id and data string to the listener set by setResponseListener.
 * If no listener has been set, dispatchResponse writes an error to the Android log and drops the
 * response.
 */
package com.quaneto.adapter;

import android.util.Log;

import com.d.wa.StringDecoder;

import lib.text.codec.core.strings.StringCipher;

public class NativeBridge {
  public static native void PLnR(String str);

  public static native void PeKECfgbBuH(String str, String str2, String str3, String str4);

  public static native void RfVTxhaHgAxSBGKvZHj();

  public static native void vmAivbXHQgE(String str, String str2, float f);

  public static native void MsFkELwDq(String str);

  public static native void wJSuOLeLcHkMjUA(String str, int i, float f);

  public static native void SAagvlKUOLCkqC(String str, String str2, float f);

  public static native void soBOXTIyhIZk();

  public static native void wAnQqZdwaGUZAdHAzSk();

  public static native void EvccSefdtsF(String str, String str2, String str3, String str4);

  public static native void zsbsCuOtiubQ(int i, String str, int i2);

  public static native void pVxVne(String str, int i, float f);

  public static native void EpfTTUuIVSeam(String str, String str2, String str3, float f, String str4, String str5, String str6);

  public static native void BNNfLGLkybAt();

  public static native void jOjK(String str, int i, float f);

  public static native void WmOC(int i);

  public static native void NfuPPxt(String str, float f);

  public static native void KPdUrgQUEop();

  public static native void CRYCzU(String str, String str2);

  public static native void QkoHjJ();

  /**
   * Only one listener is held: each setResponseListener call replaces the last, and setting null
   * sends later responses to the error log.
   */
  private static ResponseListener responseListener;

  public static void dispatchResponse(int code, String reqId, String data) {
    if (responseListener != null) {
      responseListener.onResponse(code, reqId, data);
    } else {
      // Both the log tag and the message are decoded at the moment of logging.
      Log.e(
          StringCipher.decrypt(new byte[] {}, 0x3e),
          StringDecoder.decrypt(new byte[] {}, 0x2d));
    }
  }

  public static void setResponseListener(ResponseListener listener) {
    responseListener = listener;
  }

  public interface ResponseListener {
    void onResponse(int code, String reqId, String data);
  }
}
