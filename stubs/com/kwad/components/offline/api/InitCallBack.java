// Stand-in for the Kuaishou SDK class InitCallBack (only the members the tree uses).
package com.kwad.components.offline.api;

public class InitCallBack {
    public void onError(int a0) {}
    public void onSuccess(boolean a0) {}
}
