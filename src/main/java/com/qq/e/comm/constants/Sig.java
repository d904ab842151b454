/*
 * Exposes a plugin signature string, decoded when the class loads.
 */
package com.qq.e.comm.constants;

import app.crypt.StringCipher;

public class Sig {

    public static String ASSET_PLUGIN_SIG = StringCipher.decode(new byte[]{}, 213);
}
