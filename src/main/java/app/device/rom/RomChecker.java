/*
 * Identifies the device ROM by running shell probes and checking build fields, and caches the
 * outcome for the life of the process. matchesRomName runs the detection once, on whichever public
 * method is called first. It fills cachedRomName and lastPropValue and compares the cached name
 * with a wanted one. The checkRomVariant methods each compare against a fixed name. getRomName and
 * getLastPropValue call matchesRomName("") only to force detection and then return the cached
 * fields. Each probe goes through execShellLine, which returns the first line a command prints.
 */
package app.device.rom;

import android.os.Build;
import android.text.TextUtils;

import com.d.wa.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomChecker {

    /**
     * Decoded once at class initialisation, these constants are not read by any method shown here.
     */
    public static final String romPropKey1 = StringDecoder.decode(new byte[]{}, 74);
    public static final String romPropKey2 = StringDecoder.decode(new byte[]{}, 244);
    public static final String romPropKey3 = StringDecoder.decode(new byte[]{}, 20);
    public static final String romPropKey4 = app.crypt.StringDecoder.decrypt2(new byte[]{}, 198);
    public static final String romPropKey5 = app.crypt.StringDecoder.decrypt2(new byte[]{}, 187);
    public static final String romPropKey6 = app.crypt.StringDecoder.decrypt2(new byte[]{}, 85);
    public static final String romPropKey7 = StringDecoder.decode(new byte[]{}, 21);
    private static final String romPropKey8 = StringDecoder.decode(new byte[]{}, 116);
    private static final String romPropKey9 = app.crypt.StringDecoder.decrypt2(new byte[]{}, 131);
    private static final String romPropKey10 = app.crypt.StringDecoder.decrypt2(new byte[]{}, 103);
    private static final String romPropKey11 = StringDecoder.decode(new byte[]{}, 249);
    private static final String romPropKey12 = StringDecoder.decode(new byte[]{}, 4);
    /**
     * Stays null until detection has run; after that it is never null again.
     */
    private static String cachedRomName = null;
    /**
     * Holds the probe output or build value that decided cachedRomName, or a fixed value when the
     * manufacturer fallback is used.
     */
    private static String lastPropValue;

    /**
     * Each variant check triggers detection if needed, then does a plain equality test on the
     * cached name.
     */
    public static boolean checkRomVariant1() {
        return matchesRomName(StringDecoder.decode(new byte[]{}, 144));
    }

    public static boolean checkRomVariant2() {
        return matchesRomName(app.crypt.StringDecoder.decrypt2(new byte[]{}, 208));
    }

    public static boolean checkRomVariant3() {
        return matchesRomName(app.crypt.StringDecoder.decrypt2(new byte[]{}, 116));
    }

    /**
     * True when the cached name equals either of two names; detection still runs at most once.
     */
    public static boolean checkRomVariantAny() {
        return matchesRomName(app.crypt.StringDecoder.decrypt2(new byte[]{}, 101))
                || matchesRomName(
                app.crypt.StringDecoder.decrypt2(new byte[]{}, 95));
    }

    public static boolean checkRomVariant5() {
        return matchesRomName(StringDecoder.decode(new byte[]{}, 122));
    }

    /**
     * Runs a shell command built from a fixed prefix and the given argument,
     * returning the first line of its output, or null on an I/O error.
     */
    public static String execShellLine(String propName) {
        BufferedReader bufferedReader = null;
        String line;
        try {
            // The single-string exec form splits the command on whitespace, so the argument is
            // passed as a separate token.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 79) + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first line is read; readLine returns null when the command prints nothing.
            line = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // An I/O failure returns null, which the callers treat the same as empty output.
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            // Other throwables close the reader and propagate unchanged.
            throw th;
        }
        try {
            bufferedReader.close();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        return line;
    }

    public static boolean checkRomVariant6() {
        return matchesRomName(app.crypt.StringDecoder.decrypt2(new byte[]{}, 85));
    }

    public static String getLastPropValue() {
        if (lastPropValue == null) {
            // Passing an empty name ignores the comparison and runs detection only for its side
            // effect of filling the fields.
            matchesRomName("");
        }
        return lastPropValue;
    }

    public static boolean checkRomVariant7() {
        return matchesRomName(app.crypt.StringDecoder.decrypt2(new byte[]{}, 232));
    }

    public static String getRomName() {
        if (cachedRomName == null) {
            matchesRomName("");
        }
        return cachedRomName;
    }

    /**
     * Detects the ROM once by probing several values in turn, caches the result
     * and compares it with the expected name.
     */
    public static boolean matchesRomName(String expectedName) {
        // Once a name is cached, later calls start no processes.
        if (cachedRomName != null) {
            return cachedRomName.equals(expectedName);
        }
        // Probes run in a fixed order and the first non-empty output decides. For example, if the
        // first probe prints nothing and the second prints a line, cachedRomName gets the second
        // name and lastPropValue keeps that line.
        lastPropValue = execShellLine(StringDecoder.decode(new byte[]{}, 69));
        if (!TextUtils.isEmpty(lastPropValue)) {
            cachedRomName = app.crypt.StringDecoder.decrypt2(new byte[]{}, 32);
        } else {
            lastPropValue = execShellLine(StringDecoder.decode(new byte[]{}, 106));
            if (!TextUtils.isEmpty(lastPropValue)) {
                cachedRomName = StringDecoder.decode(new byte[]{}, 252);
            } else {
                lastPropValue = execShellLine(app.crypt.StringDecoder.decrypt2(new byte[]{}, 15));
                if (!TextUtils.isEmpty(lastPropValue)) {
                    cachedRomName = app.crypt.StringDecoder.decrypt2(new byte[]{}, 44);
                } else {
                    lastPropValue = execShellLine(app.crypt.StringDecoder.decrypt2(new byte[]{}, 59));
                    if (!TextUtils.isEmpty(lastPropValue)) {
                        // The fourth probe assigns the same name as the first.
                        cachedRomName = app.crypt.StringDecoder.decrypt2(new byte[]{}, 32);
                    } else {
                        lastPropValue = execShellLine(StringDecoder.decode(new byte[]{}, 153));
                        if (!TextUtils.isEmpty(lastPropValue)) {
                            cachedRomName = app.crypt.StringDecoder.decrypt2(new byte[]{}, 124);
                        } else {
                            // When all five probes print nothing, the uppercased build display
                            // string is searched for a marker substring.
                            lastPropValue = Build.DISPLAY;
                            if (lastPropValue.toUpperCase().contains(StringDecoder.decode(new byte[]{}, 61))) {
                                cachedRomName = app.crypt.StringDecoder.decrypt2(new byte[]{}, 243);
                            } else {
                                // In the final fallback the manufacturer, uppercased, becomes the
                                // ROM name, so comparisons must use uppercase.
                                lastPropValue = app.crypt.StringDecoder.decrypt2(new byte[]{}, 128);
                                cachedRomName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        // cachedRomName is always set by this point; a null expectedName simply gives false.
        return cachedRomName.equals(expectedName);
    }
}
