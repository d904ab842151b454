package app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the text configs bundled in the app's assets. */
public final class AssetLoader {
    /** 3: the last configs were read as plain text. */
    private static int loadState;

    public static String readConfigText(Context context, String asset) {
        try (InputStream in = context.getAssets().open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    /** The texts of all assets in the folder named by key. */
    public static List<String> loadEntries(Context context, String key) {
        return loadConfigs(context, key, "");
    }

    /** The texts of the assets in folder dir whose names start with prefix. */
    public static List<String> loadConfigs(Context context, String dir, String prefix) {
        List<String> result = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(dir == null ? "" : dir);
            if (names != null) {
                for (String name : names) {
                    if (!name.startsWith(prefix)) continue;
                    String text = readConfigText(context, dir == null || dir.isEmpty() ? name : dir + "/" + name);
                    if (!text.isEmpty()) result.add(text);
                }
            }
        } catch (IOException ignored) {
        }
        loadState = 3;
        return result;
    }

    public static int getLoadState() {
        return loadState;
    }
}
