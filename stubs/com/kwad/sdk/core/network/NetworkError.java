// Stand-in for the Kuaishou SDK class NetworkError (only the members the tree uses).
package com.kwad.sdk.core.network;

public class NetworkError {
    public static final NetworkError NETWORK_ERROR = new NetworkError(-1, "network error");
    public static final NetworkError TIMEOUT = new NetworkError(-2, "timeout");
    public static final NetworkError REQUEST_FAILED = new NetworkError(-3, "request failed");
    public static final NetworkError PARSE_ERROR = new NetworkError(-4, "parse error");
    public static final NetworkError DATA_EMPTY = new NetworkError(-5, "data empty");
    public static final NetworkError EMPTY_DATA = DATA_EMPTY;
    public final int errorCode;
    public final String msg;
    NetworkError(int errorCode, String msg) {this.errorCode = errorCode; this.msg = msg;}
}
