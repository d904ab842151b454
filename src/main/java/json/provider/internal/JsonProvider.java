package json.provider.internal;

import com.google.gson.Gson;

/** The one Gson instance the HTTP layer converts JSON with. */
public final class JsonProvider {
    private static final Gson GSON = new Gson();

    private JsonProvider() {
    }

    public static Gson get() {
        return GSON;
    }
}
