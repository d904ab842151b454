// Stand-in for the Kuaishou SDK's download task a_2 (only the members the tree uses); it downloads nothing and
// tells its listener at once that the download failed.
package com.kwad.framework.filedownloader;

public class a_2 {
    private Object tag;
    private m listener;
    public Object getTag() {return tag;}
    public int vW() {return -1;}
    public a_2 e(Object a0) {tag = a0; return this;}
    public a_2 bd(String a0) {return this;}
    public a_2 bd(boolean a0) {return this;}
    public a_2 a(m a0) {listener = a0; return this;}
    public void start() {if (listener != null) listener.a(this, new java.io.IOException("no network"));}
}
