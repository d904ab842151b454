// Stand-in for the Kuaishou SDK class Md5Utils (only the members the tree uses).
package com.kwad.library.solder.lib.install;

public class Md5Utils {
    public static String getMD5(String a0) {return null;}
}
