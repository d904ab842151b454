/*
 * Loads a Base64-encoded config asset whose path comes from a hex digest of a device id, and
 * parses its lines into flat key/value pairs and per-key groups of sub-entries. The private
 * constructor fills the shared state once: `values`, `groups` and `loaded`. The lookup methods
 * then only read that state. `getInstance` caches a single object, so the asset is read only on
 * the first call. `hasAssetFile` relies on `resolveKey` and falls back to scanning the packaged
 * asset names.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.strings.StringCipher;

import com.d.wa.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Set;

public class StringConfig {

    private final static String logTag = StringCipher.decode(new byte[]{}, 133);

    public String baseDir = StringCipher.decode(new byte[]{}, 237);

    /**
     * Plain entries: both key and value have a decoded pattern stripped, and a later line with the
     * same key overwrites the earlier value.
     */
    public HashMap<String, String> values = new HashMap<String, String>();

    /**
     * Grouped entries, indexed by the plain key read before them; each inner map keeps the raw
     * sub-key and raw value of the line.
     */
    public HashMap<String, HashMap> groups = new HashMap<String, HashMap>();
    /**
     * Set to true only when the decoded asset text is non-empty; it stays false when the
     * constructor returns early.
     */
    private boolean loaded = false;

    private StringConfig(Context context) {

        Logger2.debugMessage(logTag, StringCipher.decode(new byte[]{}, 21) + buildPath(DeviceIdProvider.getSecondaryId(context)));
        String data = readAsset(buildPath(DeviceIdProvider.getSecondaryId(context)), context);
        // `new String(byte[])` decodes the Base64 result with the platform default charset.
        data = new String(Base64Codec.decode(data));

        // Empty decoded text ends construction here, leaving both maps empty.
        if (!TextUtils.isEmpty(data)) {
            loaded = true;
        } else {
            Logger2.debugMessage(logTag, StringDecoder.decrypt(new byte[]{}, 27));
            return;
        }
        InputStream inStream = new ByteArrayInputStream(data.getBytes(Charset.forName(StringCipher.decode(new byte[]{}, 214))));
        BufferedReader in;
        String tempKey = "";
        try {
            in = new BufferedReader(new InputStreamReader(inStream, Charset.forName(StringCipher.decode(new byte[]{}, 125))));
            while (in.ready()) {
                String line = in.readLine();
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // Only lines that split into exactly two parts are used; any other line is skipped
                // without notice.
                String[] parts = line.split(StringCipher.decode(new byte[]{}, 227));
                if (parts != null && parts.length == 2) {
                    // grouped entries belong to the last plain key read before them
                    if (parts[0].startsWith(StringCipher.decode(new byte[]{}, 253)) && tempKey != "") {
                        HashMap<String, String> m;
                        // The group map is created on the first grouped line under a key; a
                        // repeated sub-key replaces the earlier value.
                        if (!groups.containsKey(tempKey)) {
                            m = new HashMap<String, String>();
                            groups.put(tempKey, m);
                        } else
                            m = groups.get(tempKey);
                        m.put(parts[0], parts[1]);
                    } else {
                        // Updating `tempKey` here is what attaches the following grouped lines to
                        // this entry.
                        tempKey = parts[0].replaceAll(StringDecoder.decrypt(new byte[]{}, 162), "");
                        values.put(tempKey, parts[1].replaceAll(StringDecoder.decrypt(new byte[]{}, 254), ""));
                    }
                }
            }
            // The logged count covers plain entries only, not grouped ones.
            Logger2.debugMessage(logTag, StringDecoder.decrypt(new byte[]{}, 219) + values.size());
        } catch (IOException e) {

        }
    }

    /**
     * readAsset, returns the string data for the specified asset
     *
     * @param asset the asset to be read
     * @return string data of the asset, or an empty string without a context
     */
    public static String readAsset(String asset, Context context) {
        // A null context returns an empty string without touching the assets.
        if (context == null) {
            return "";
        }
        return AssetLoader.readConfigText(context, asset);
    }

    private static StringConfig instance;

    /**
     * The context is used only on the first call; later calls return the cached object and ignore
     * their argument.
     */
    public static StringConfig getInstance(Context context) {
        if (instance == null) {
            instance = new StringConfig(context);
        }
        return instance;
    }

    // splits the digest of the id into first char / second char / rest
    private String buildPath(String ID) {

        // Splits the hex digest into path segments; for example, a digest starting "ab12" gives
        // "a", then `File.separator`, "b", then `File.separator`, then "12…". The digest needs at
        // least two characters.
        String digest = DigestUtils.digestToHex(ID);
        return new StringBuilder().append(digest.substring(0, 1)).append(File.separator).append(digest.substring(1, 2))
                .append(File.separator).append(digest.substring(2)).toString();

    }

    public boolean hasAssetFile(Context context, String key) {
        boolean b = false;
        // Only keys containing the decoded marker are checked; any other key returns false
        // straight away.
        if (key.contains(StringDecoder.decrypt(new byte[]{}, 43))) {
            String[] parts = key.split(StringCipher.decode(new byte[]{}, 231));

            String realKey = key.replaceAll(StringCipher.decode(new byte[]{}, 57), StringCipher.decode(new byte[]{}, 92));

            String resolved;
            // Two parts are rejoined and matched loosely through `resolveKey`. Otherwise the first
            // three parts are rejoined for an exact lookup, so this branch expects at least three
            // parts.
            if (parts.length == 2) {
                resolved = resolveKey(parts[0] + StringDecoder.decrypt(new byte[]{}, 167) + parts[1], false);
            }
            else {
                resolved = resolveKey(parts[0] + StringCipher.decode(new byte[]{}, 101) + parts[1] + StringCipher.decode(new byte[]{}, 191) + parts[2], true);
            }

            Logger2.debugMessage(logTag, realKey + StringDecoder.decrypt(new byte[]{}, 250) + resolved);


            // Because `resolveKey` returns its input when nothing matches, a hit counts only when
            // the result is non-empty and differs from `realKey`.
            if (!TextUtils.isEmpty(resolved) && !resolved.equals(realKey)) {
                return true;
            }


            // Fallback: lists one asset directory and reports whether any listed name contains
            // `realKey`. All names are scanned before returning, and an empty listing or an
            // `IOException` gives false.
            AssetManager assetManager = context.getAssets();

            String[] assetNames;
            try {
                assetNames = assetManager.list(StringCipher.decode(new byte[]{}, 227));
                if (assetNames != null && assetNames.length > 0) {
                    for (String str: assetNames) {
                        Logger2.debugMessage(logTag, StringCipher.decode(new byte[]{}, 82) + str);
                        if (str.contains(realKey)) {
                            b = true;
                        }
                    }
                    return b;
                }
            } catch (IOException e) {
            }

        }
        return false;
    }

    /**
     * Returns the value of the first sub-key that contains the second argument. HashMap iteration
     * order is unspecified, so when several sub-keys match, which one wins is not fixed. The
     * method returns "" when either argument is empty or the group is absent.
     */
    public String getGroupValue(String mediaOrCategoryGroup, String FromLangOrToLang) {

        if (TextUtils.isEmpty(mediaOrCategoryGroup) || TextUtils.isEmpty(FromLangOrToLang)) {
            return "";
        }
        if (!groups.containsKey(mediaOrCategoryGroup)) {
            return "";
        }
        HashMap<String, String> m = groups.get(mediaOrCategoryGroup);
        Set<String> keys = m.keySet();
        String sValue = "";
        for (String key: keys) {
            if (key.contains(FromLangOrToLang)) {
                sValue = m.get(key);
                break;
            }
        }
        return sValue;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Exact lookup in the plain entries; on a miss it returns the input unchanged.
     */
    public String resolve(String value) {
        if (values.containsKey(value)) {
            return values.get(value);
        } else {
            return value;
        }
    }

    // returns the mapped value for the key, or the key itself when nothing matches
    public String resolveKey(String key, boolean likeExpr) {
        Logger2.debugMessage(StringCipher.decode(new byte[]{}, 65), StringDecoder.decrypt(new byte[]{}, 49) + key + StringCipher.decode(new byte[]{}, 125) + likeExpr);
        String sValue = key;
        // When `likeExpr` is true, only an exact key match is accepted.
        if (likeExpr) {
            if (values.containsKey(key)) {
                sValue = values.get(key);
            }
        } else {
            // Otherwise, only stored keys containing the decoded marker are considered, and only
            // when the requested key contains one too. The first one whose leading two split
            // pieces equal the key's leading two pieces wins.
            for (String sKey: values.keySet()) {
                if (sKey.contains(StringDecoder.decrypt(new byte[]{}, 16))) {
                    if (key.contains(StringCipher.decode(new byte[]{}, 183))) {
                        Logger2.debugMessage(StringCipher.decode(new byte[]{}, 96), StringCipher.decode(new byte[]{}, 116) + sKey);
                        String[] lines = key.split(StringCipher.decode(new byte[]{}, 50));
                        String[] valuekeys = sKey.split(StringDecoder.decrypt(new byte[]{}, 226));
                        // Pieces after the second are ignored; for example, key pieces [x, y, z]
                        // match stored pieces [x, y].
                        if (lines.length >= 2 && valuekeys.length >= 2
                                && lines[0].equals(valuekeys[0])
                                && lines[1].equals(valuekeys[1])) {

                            sValue = values.get(sKey);
                            break;
                        }
                    }
                }
            }
        }

        return sValue;
    }

    /**
     * Builds a target string from `imageName` and `upperOrlower`, then returns the value of the
     * group sub-key exactly equal to it, or "" when none is equal.
     */
    public String buildQuery(String group, String imageName, String upperOrlower) {

        if (TextUtils.isEmpty(group) || TextUtils.isEmpty(imageName)) {
            return "";
        }

        if (!groups.containsKey(group)) {
            return "";
        }
        HashMap<String, String> m = groups.get(group);
        Set<String> keys = m.keySet();
        String sValue = "";
        StringBuffer where = new StringBuffer();
        // The `do`/`while(false)` block lets each case `break` straight to the lookup below.
        do {
            // With no `upperOrlower`, the target is just `imageName` wrapped in fixed text.
            if (TextUtils.isEmpty(upperOrlower)) {
                where.append(StringCipher.decode(new byte[]{}, 42)).append(imageName).append(StringDecoder.decrypt(new byte[]{}, 85));
                break;
            }
            String[] uols = upperOrlower.split(StringCipher.decode(new byte[]{}, 44));
            // For a piece count other than two, the first piece opens the target and the second is
            // joined with `imageName`. Middle pieces get one suffix and the last gets a closing
            // one. With a single piece only the first branch runs, so `imageName` is left out;
            // with four pieces, index 2 takes the middle suffix and index 3 the closing one.
            if (uols.length != 2) {
                for (int i = 0; i < uols.length; i++) {
                    String s = uols[i];
                    if (i == 0) {
                        where.append(StringCipher.decode(new byte[]{}, 73)).append(s).append(StringDecoder.decrypt(new byte[]{}, 36));
                    }
                    else if (i == 1) {
                        where.append(imageName).append(StringCipher.decode(new byte[]{}, 47)).append(s)
                             .append(StringCipher.decode(new byte[]{}, 86));
                    }
                    else if (i == uols.length - 1) {
                        where.append(s).append(StringCipher.decode(new byte[]{}, 139));
                    }
                    else {
                        where.append(s).append(StringCipher.decode(new byte[]{}, 183));
                    }
                }
            }
            else {
                where.append(StringCipher.decode(new byte[]{}, 199)).append(uols[0]).append(StringDecoder.decrypt(new byte[]{}, 19))
                     .append(imageName)
                     .append(StringCipher.decode(new byte[]{}, 11))
                     .append(uols[1]).append(StringCipher.decode(new byte[]{}, 233));
                break;
            }

        }
        while (false);
        Logger2.debugMessage(logTag, StringCipher.decode(new byte[]{}, 194) + where);
        // Matching uses exact string equality with the built target, and the first equal sub-key
        // is returned.
        for (String key: keys) {
            Logger2.debugMessage(logTag, StringDecoder.decrypt(new byte[]{}, 173) + key);
            if (key.equals(where.toString())) {
                sValue = m.get(key);
                break;
            }
        }
        return sValue;
    }
}
