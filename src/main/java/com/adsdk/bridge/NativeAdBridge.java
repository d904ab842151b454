/*
 * Holds a single static LoadListener and forwards load notifications to it, and declares native
 * entry points whose bodies live in a native library. notifyLoaded and notifyResult reach the
 * listener only after setListener has stored one; with none set they do nothing. The class also
 * defines nine int status codes, 0 through 8.
 */
package com.adsdk.bridge;

public final class NativeAdBridge {
    
    /**
     * The private constructor prevents instances; every member is static.
     */
    private NativeAdBridge() {}

	/**
	 * One slot shared by the whole process: setListener replaces it, and null means nobody is
	 * notified.
	 */
	private static LoadListener listener;
	public interface LoadListener {
        void onLoaded();
        void onResult(int code);
    }
	
	public static void notifyLoaded() {
        // Reading the field once into a local means the null check and the call use the same
        // reference, even if setListener swaps it in between.
        LoadListener current = listener;
        if (current != null) {
            current.onLoaded();
        }
    }

    public static void notifyResult(int code) {
        // Same single-read pattern as notifyLoaded, passing the code through unchanged.
        LoadListener current = listener;
        if (current != null) {
            current.onResult(code);
        }
    }

    /**
     * Only one listener is kept at a time; passing null turns notifications off.
     */
    public static void setListener(LoadListener l) {
        listener = l;
    }
    
    /**
     * Each declaration below has its body in native code. Calling one before the library that
     * provides it is loaded throws UnsatisfiedLinkError, and a mismatch between these Java
     * signatures and the native symbols fails the same way.
     */
    public static native void BRjpbGEbWWIWhiS(int first, int second);
    public static native void BeSBVF(int first, int second);
    public static native void BftyCOfQCHkgjE(String value);
    public static native void DdoTuBgnJCAefg(int first, int second);
    public static native String EJEViYdcWJsvJpo(String value);
    public static native void IXhMllJfSI(String value);
    public static native boolean IhLWkp(String value);
    public static native boolean KqmqbPIJwNPucCc(String value);
    public static native void LNMkPONbzM();
    public static native boolean LfLwyGcnZ(String value);
    public static native String LrSUiKGkncASYuudkPrg(String value);
    public static native String MknHWKOmfRBWwuavXNP(String value);
    public static native void MwhkjWVUbhFPXBLHP(String value);
    /**
     * The native side receives the string and the five ints in the order they are declared here.
     */
    public static native String TjTFZwmgtxMdEeSu(String value, int first, int second, int third, int fourth, int fifth);
    public static native void TlIZjTgSQ(String value);
    public static native boolean WxnB();
    public static native void XAHFMI();
    public static native boolean aAZtxM(String value);
    public static native void aBlrGukcN(int first, int second);
    public static native void aEOERgSgLCkAJEQkFThd(int value);
    public static native void aGebYBg(boolean flag);
    public static native void aXaJABUghCOANBjm(int first, int second, int third);
    public static native int bmTFXsVkmXfWoI();
    public static native void cvAxb(String value);
    public static native void dGwysp();
    public static native boolean fORBgeFrqvdEcnI(String first, String second);
    public static native int gTgIzPcRhSDTNbHXX(String value);
    public static native String gocbdP(String first, String second);
    public static native boolean hQQKrNsdoUL(String value);
    public static native void hcEaz(String value, int first, int second, int third, int fourth);
    public static native String hsLNwbj(String value);
    public static native void iIGxiZswWatuD();
    public static native void iPotfGpcXQcvLjLqN(String value);
    public static native int ibTWWoYTHfOdmOiOnAtH(String value, int first, int second);
    public static native String jPal();
    public static native boolean jTXFo();
    public static native void jnwjJ(int first, int second, int third);
    public static native int kOxrlicAVGaDed();
    public static native void kXJKdkuwBXSgjbwyy(String value, int first, int second);
    public static native boolean lLCXNI(String value);
    public static native void mApLgB(int value);
    public static native void mKCGeiggbhW(int value);
    public static native void mKOHTkdxlGmXjarmfS(int first, int second, int third, String value);
    public static native void nTSmwU(String value);
    public static native void nuhjIj(String value);
    public static native int nvwuBz();
    public static native void rGNdlyAefXupZE();
    public static native int rwYqpMmfgbQhJyJmo(String value);
    public static native String sYiFkQJduDp(String value);
    public static native boolean scjtvXLuM(String value);
    public static native boolean uNmsfc(String value, int number);
    public static native void umFyPW(String value);
    public static native void wGLrIXwpHuX(int number, String value);
    public static native boolean yVPLBRRqWzvtQRweBI();
    public static native int yZehw();
    public static native String zvpfJMrXlkCoHdnOf(String value);
    /**
     * Like the declarations above, these two are only signatures on the Java side; their behaviour
     * lives entirely in native code.
     */
    public static native void enableDebugLog(String value);
    public static native void reportDestroy(String value);

    /**
     * Status codes run from 0 to 8, and each value is distinct.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_READY = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_LOADED = 4;
    public static final int STATUS_ERROR = 5;
    public static final int STATUS_CLICKED = 6;
    public static final int STATUS_SHOWING = 7;
    public static final int STATUS_CLOSED = 8;
}
