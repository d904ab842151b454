// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses); it loads nothing.
package com.kwad.components.core.i;

public class a_2 {
    public static void a(com.kwad.sdk.internal.api.SceneImpl a0, a_3 a1) {}
    public interface a_3 {
        void e(java.util.List<c> a0);
        void onError(int a0, String a1);
        void onRequestResult(int a0);
    }
}
