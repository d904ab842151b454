/*
 * Turns a byte array into text by mapping each byte's high and low four bits through a 16-entry
 * lookup table. AssetPluginInstaller and PluginVerifier use it to print digest output.
 */
package com.qq.e.comm.managers.plugin;

import app.crypt.text.codec.runtime.StringDecoder;

public class HexUtil {
    /**
     * Decoded at class load. Index n gives the text for the 4-bit value n, so the array must keep
     * exactly 16 entries.
     */
    public static final String[] HEX_DIGITS = {StringDecoder.decrypt2(new byte[]{},9), StringDecoder.decrypt2(new byte[]{},104), StringDecoder.decrypt2(new byte[]{},9), StringDecoder.decrypt2(new byte[]{},78), com.guard.strings.StringDecoder.decrypt(new byte[]{82},11), StringDecoder.decrypt2(new byte[]{},208), com.guard.strings.StringDecoder.decrypt(new byte[]{70},110), com.guard.strings.StringDecoder.decrypt(new byte[]{-7},183), com.guard.strings.StringDecoder.decrypt(new byte[]{56},248), StringDecoder.decrypt2(new byte[]{},170), StringDecoder.decrypt2(new byte[]{},6), com.guard.strings.StringDecoder.decrypt(new byte[]{114},2), com.guard.strings.StringDecoder.decrypt(new byte[]{-111},233), com.guard.strings.StringDecoder.decrypt(new byte[]{22},41), com.guard.strings.StringDecoder.decrypt(new byte[]{-69},207), com.guard.strings.StringDecoder.decrypt(new byte[]{-26},20)};

    public static String toHex(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            // Shifts negative bytes into 0..255. For example, -1 becomes 255, which splits into
            // indices 15 and 15.
            int i2 = bArr[i] < 0 ? bArr[i] + 256 : bArr[i];
            int i3 = i2 / 16;
            int i4 = i2 % 16;
            stringBuffer.append(HEX_DIGITS[i3] + HEX_DIGITS[i4]);
        }
        return stringBuffer.toString();
    }
}
