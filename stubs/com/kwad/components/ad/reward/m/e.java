// Stand-in for the Kuaishou SDK class e (only the members the tree uses).
package com.kwad.components.ad.reward.m;

public class e {
    public void pause() {}
    public void release() {}
    public void resume() {}
    public void skipToEnd() {}
}
