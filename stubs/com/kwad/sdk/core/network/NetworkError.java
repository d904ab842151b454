// Stand-in for the Kuaishou SDK class NetworkError (only the members the tree uses).
package com.kwad.sdk.core.network;

public class NetworkError {
    public static com.kwad.sdk.core.network.NetworkError DATA_EMPTY;
    public static com.kwad.sdk.core.network.NetworkError.EMPTY_DATA EMPTY_DATA;
    public static com.kwad.sdk.core.network.NetworkError.NETWORK_ERROR NETWORK_ERROR;
    public static com.kwad.sdk.core.network.NetworkError PARSE_ERROR;
    public static com.kwad.sdk.core.network.NetworkError.REQUEST_FAILED REQUEST_FAILED;
    public static com.kwad.sdk.core.network.NetworkError.TIMEOUT TIMEOUT;
    public int errorCode;
    public String msg;
    public static class EMPTY_DATA {
        public int errorCode;
        public CharSequence msg;
        public static class errorCode {
        }
        public static class msg {
        }
    }
    public static class NETWORK_ERROR {
        public int errorCode;
        public String msg;
        public static class errorCode {
        }
        public static class msg {
        }
    }
    public static class REQUEST_FAILED {
        public int errorCode;
        public CharSequence msg;
        public static class errorCode {
        }
        public static class msg {
        }
    }
    public static class TIMEOUT {
        public int errorCode;
        public String msg;
        public static class errorCode {
        }
        public static class msg {
        }
    }
}
