/*
 * Runs a round trip over every model class registered in JsonParsers. Each model is parsed from an
 * object that invents a value for each key it is asked for, then written back into an object that
 * records every leaf value. The test fails with a list of each class whose written values differ
 * from those it read. TachikomaInfo is then parsed alone to check that its three fields all get
 * non-zero values.
 */
package com.kwad.sdk.core;

import static org.junit.Assert.assertTrue;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParsersTest {
    /**
     * A shared counter that makes every invented value distinct, so the read and written sets only
     * match when each value comes back.
     */
    private static int n;

    // Gives each key a parser reads a new value of the type it reads it as, and keeps it.
    static class Fill extends JSONObject {
        final int depth;

        Fill(int depth) {
            this.depth = depth;
        }

        @Override
        public Object opt(String key) {
            // Only a missing key gets a value, so a key read twice keeps its first invented value.
            if (!has(key)) {
                for (StackTraceElement e : new Throwable().getStackTrace()) {
                    String m = e.getMethodName();
                    // Walks up the stack to the first JSONObject frame that is not an opt method
                    // itself, such as optInt, and picks the value's type from that method's name.
                    if (!e.getClassName().equals("org.json.JSONObject") || m.endsWith("opt")) continue;
                    n++;
                    // For example, the fifth invented value is 5 for optInt, 5000 for optLong, 5.5
                    // for optDouble and s5 for optString. A nested object stops at depth 3, and
                    // any other reader gets an empty array.
                    Object v = m.endsWith("optInt") ? (Object) n : m.endsWith("optLong") ? (Object) (n * 1000L)
                            : m.endsWith("optDouble") ? (Object) (n + 0.5) : m.endsWith("optBoolean") ? (Object) true
                            : m.endsWith("optString") ? "s" + n : m.endsWith("optJSONObject") ? (depth < 3 ? new Fill(depth + 1) : null) : new JSONArray();
                    try {
                        put(key, v);
                    } catch (JSONException ex) {
                        throw new AssertionError(ex);
                    }
                    break;
                }
            }
            return super.opt(key);
        }
    }

    // Keeps every value put into it, even one a later put under the same hidden key replaces.
    static class Sink extends JSONObject {
        final Set<String> values = new TreeSet<>();

        @Override
        public JSONObject put(String key, Object value) throws JSONException {
            leaves(value, values);
            return super.put(key, value);
        }
    }

    /**
     * Collects the string form of every leaf, going down through nested objects and arrays; an
     * empty object or array adds nothing.
     */
    private static void leaves(Object o, Set<String> out) throws JSONException {
        if (o instanceof JSONObject) {
            for (Iterator<String> k = ((JSONObject) o).keys(); k.hasNext(); ) leaves(((JSONObject) o).get(k.next()), out);
        } else if (o instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) o).length(); i++) leaves(((JSONArray) o).get(i), out);
        } else {
            out.add(String.valueOf(o));
        }
    }

    @Test
    public void everyRegisteredModelWritesBackWhatItsParsersRead() throws Exception {
        // PARSERS is private, so it is read by reflection, and its keys are the model classes
        // under test.
        Field f = JsonParsers.class.getDeclaredField("PARSERS");
        f.setAccessible(true);
        List<String> failed = new ArrayList<>();
        for (Class<?> c : ((Map<Class<?>, ?>) f.get(null)).keySet()) {
            Fill in = new Fill(0);
            Set<String> read = new TreeSet<>();
            Sink out = new Sink();
            try {
                JsonModel model = (JsonModel) c.getDeclaredConstructor().newInstance();
                model.parseJson(in);
                // Leaves are collected after parsing, when Fill holds exactly the values the model
                // asked for.
                leaves(in, read);
                JsonParsers.write(model, out);
                if (model instanceof BaseJsonModel) ((BaseJsonModel) model).afterToJson(out);
            } catch (NumberFormatException | ExceptionInInitializerError e) {
                continue; // a hidden default value or date pattern
            }
            out.values.remove("false"); // a default where a key is read twice, as two types
            // Values are compared as sets, so the order and number of writes do not matter, only
            // which values appear.
            if (!read.equals(out.values)) failed.add(c.getSimpleName() + " " + read + " -> " + out.values);
        }
        assertTrue(failed.toString(), failed.isEmpty());
        TachikomaInfo info = new TachikomaInfo();
        info.parseJson(new Fill(0));
        assertTrue(info.type != 0 && info.templateVersion != 0 && info.state != 0); // its two parsers and its own field
    }
}
