package com.tencent.mars.xlog;

/** Stand-in for the Tencent Mars xlog class of the same name (its native library can't load on the JVM): only the members the tree calls, writing to android.util.Log. */
public class Xlog {
    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    public void setMaxAliveTime(long instance, long seconds) {}
}
