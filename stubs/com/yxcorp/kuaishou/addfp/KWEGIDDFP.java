// Stand-in for the Kuaishou SDK class KWEGIDDFP (only the members the tree uses).
package com.yxcorp.kuaishou.addfp;

public class KWEGIDDFP {
    public static String doSign(android.content.Context a0, String a1) {return null;}
}
