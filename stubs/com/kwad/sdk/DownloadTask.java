// Stand-in for the Kuaishou SDK class DownloadTask (only the members the tree uses).
package com.kwad.sdk;

public class DownloadTask {
    public Object downloadEnablePause;
    public int getId() {return 0;}
    public long getSmallFileSoFarBytes() {return 0;}
    public long getSmallFileTotalBytes() {return 0;}
    public Object getTag() {return null;}
    public String getTargetFilePath() {return null;}
    public boolean isCompleted() {return false;}
    public boolean isNotificationRemoved() {return false;}
    public boolean isPaused() {return false;}
    public void setNotificationRemoved(boolean a0) {}
    public static class DownloadRequest implements java.io.Serializable {
    }
}
