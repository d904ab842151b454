// Stand-in for Tencent Mars xlog's native file appender (not loadable on the JVM): keeps the config, writes no files.
package com.tencent.mars.xlog;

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

    public long maxAliveTime;

    public void setMaxAliveTime(long instance, long aliveSeconds) {
        maxAliveTime = aliveSeconds;
    }
}
