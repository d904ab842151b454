package app.network.response.parser;

import java.util.HashMap;

/** A channel's response handler, kept by channel key (the first one registered stays). */
public class ResponseHandler {
    public static final HashMap<String, ResponseHandler> handlers = new HashMap<>();

    public static void register(String key, ResponseHandler handler) {
        if (!handlers.containsKey(key)) {
            handlers.put(key, handler);
        }
    }
}
