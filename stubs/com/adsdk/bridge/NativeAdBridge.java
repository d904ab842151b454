/*
 * A listener stored by setListener is read into a local before each notify call, so a null
 * listener makes notifyLoaded and notifyResult do nothing; no method of this stub calls either
 * notify method itself.
 */
package com.adsdk.bridge;

/**
 * Stand-in for the native library behind com/adsdk/bridge/NativeAdBridge.java (the app's native ad engine, whose .so
 * isn't in the tree). Keys pass through unchanged; commands to the engine do nothing; queries answer "no ad".
 */
public final class NativeAdBridge {

    private NativeAdBridge() {}

    private static LoadListener listener;
    public interface LoadListener {
        void onLoaded();
        void onResult(int code);
    }

    public static void notifyLoaded() {
        LoadListener current = listener;
        if (current != null) {
            current.onLoaded();
        }
    }

    public static void notifyResult(int code) {
        LoadListener current = listener;
        if (current != null) {
            current.onResult(code);
        }
    }

    public static void setListener(LoadListener l) {
        listener = l;
    }

    public static void BRjpbGEbWWIWhiS(int first, int second) {}
    public static void BeSBVF(int first, int second) {}
    public static void BftyCOfQCHkgjE(String value) {}
    public static void DdoTuBgnJCAefg(int first, int second) {}
    public static String EJEViYdcWJsvJpo(String value) { return ""; }
    public static void IXhMllJfSI(String value) {}
    public static boolean IhLWkp(String value) { return false; }
    public static boolean KqmqbPIJwNPucCc(String value) { return false; }
    public static void LNMkPONbzM() {}
    public static boolean LfLwyGcnZ(String value) { return false; }
    public static String LrSUiKGkncASYuudkPrg(String value) { return ""; }
    public static String MknHWKOmfRBWwuavXNP(String value) { return ""; }
    public static void MwhkjWVUbhFPXBLHP(String value) {}
    public static String TjTFZwmgtxMdEeSu(String value, int first, int second, int third, int fourth, int fifth) { return ""; }
    public static void TlIZjTgSQ(String value) {}
    public static boolean WxnB() { return false; }
    public static void XAHFMI() {}
    public static boolean aAZtxM(String value) { return false; }
    public static void aBlrGukcN(int first, int second) {}
    public static void aEOERgSgLCkAJEQkFThd(int value) {}
    public static void aGebYBg(boolean flag) {}
    public static void aXaJABUghCOANBjm(int first, int second, int third) {}
    public static int bmTFXsVkmXfWoI() { return 0; }
    public static void cvAxb(String value) {}
    public static void dGwysp() {}
    public static boolean fORBgeFrqvdEcnI(String first, String second) { return false; }
    public static int gTgIzPcRhSDTNbHXX(String value) { return -1; }
    public static String gocbdP(String first, String second) { return ""; }
    public static boolean hQQKrNsdoUL(String value) { return false; }
    public static void hcEaz(String value, int first, int second, int third, int fourth) {}
    public static String hsLNwbj(String value) { return value; }
    public static void iIGxiZswWatuD() {}
    public static void iPotfGpcXQcvLjLqN(String value) {}
    public static int ibTWWoYTHfOdmOiOnAtH(String value, int first, int second) { return -1; }
    public static String jPal() { return ""; }
    public static boolean jTXFo() { return false; }
    public static void jnwjJ(int first, int second, int third) {}
    public static int kOxrlicAVGaDed() { return 0; }
    public static void kXJKdkuwBXSgjbwyy(String value, int first, int second) {}
    public static boolean lLCXNI(String value) { return false; }
    public static void mApLgB(int value) {}
    public static void mKCGeiggbhW(int value) {}
    public static void mKOHTkdxlGmXjarmfS(int first, int second, int third, String value) {}
    public static void nTSmwU(String value) {}
    public static void nuhjIj(String value) {}
    public static int nvwuBz() { return 0; }
    public static void rGNdlyAefXupZE() {}
    public static int rwYqpMmfgbQhJyJmo(String value) { return 0; }
    public static String sYiFkQJduDp(String value) { return ""; }
    public static boolean scjtvXLuM(String value) { return false; }
    public static boolean uNmsfc(String value, int number) { return false; }
    public static void umFyPW(String value) {}
    public static void wGLrIXwpHuX(int number, String value) {}
    public static boolean yVPLBRRqWzvtQRweBI() { return false; }
    public static int yZehw() { return 0; }
    public static String zvpfJMrXlkCoHdnOf(String value) { return ""; }
    public static void enableDebugLog(String value) {}
    public static void reportDestroy(String value) {}
    public static void show(String adId, int orientation, int maxHistory) {}
    public static void load(String adId) {}
    public static boolean isListed(String eventName) { return false; }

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
