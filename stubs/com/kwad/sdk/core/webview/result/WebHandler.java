// Stand-in for the Kuaishou SDK class WebHandler (only the members the tree uses).
package com.kwad.sdk.core.webview.result;

public interface WebHandler {
    default String getKey() {return null;}
    default void handle(String a0, com.kwad.sdk.core.webview.result.ResponseCallback a1) {}
    default void handleJsCall(String a0, com.kwad.sdk.core.webview.result.ResponseCallback a1) {}
    default void onDestroy() {}
}
