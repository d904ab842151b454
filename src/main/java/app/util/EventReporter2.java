/*
 * Forwards an event name and its parameter map unchanged to EventReporter.reportWithParams.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;

public class EventReporter2 {
    public static void report(Context context, String event, HashMap<String, String> params) {
        EventReporter.reportWithParams(context, event, params);
    }
}
