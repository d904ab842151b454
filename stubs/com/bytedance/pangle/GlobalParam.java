package com.bytedance.pangle;

import java.io.File;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();
    private File downloadDir;

    public static GlobalParam getInstance() { return INSTANCE; }

    public File getDownloadDir() { return downloadDir; }
}
