// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.library.solder.lib.plugin;

public class b {
    public boolean Mk;
    public Object aoD;
    public boolean aoE;
    public Object apa;
    public Object apb;
    public Object apd;
    public boolean ape;
    public java.util.Map<String, String> apg = new java.util.HashMap<>();
    public ClassLoader apj;
    public Object version;
}
