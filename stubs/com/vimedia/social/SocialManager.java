package com.vimedia.social;

/** Stand-in for the vimedia game SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() { return INSTANCE; }

    public void registerWxConfigCallback(WxConfigCallback callback) {}
}
