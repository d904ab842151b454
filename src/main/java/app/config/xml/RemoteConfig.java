/*
 * Builds an in-memory configuration of groups of entries, items and sections from a JSON document.
 * The document comes either from an app asset or from the text of an XML element in a file under
 * the app's files directory. load tries the asset first and keeps it only when its enabled flag is
 * set; otherwise it prefers the stored file. applyJson fills the three lists and a few instance
 * fields, and it also stores a nested JSON string in the static rawJson, which every static getter
 * re-parses on each call, so the last config applied decides what those getters return for all
 * instances. Lookups chain together: an item found by id names a section, the section lists entry
 * urls, and those urls are resolved against every group's entries.
 */
package app.config.xml;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.security.StringCipher;
import app.util.JsonUtils;
import app.util.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RemoteConfig {
    /**
     * serverMessage and rawJson are static, so one value is shared across every RemoteConfig.
     * rawJson is replaced only inside applyJson, and while it is "" the getters skip parsing and
     * return their cached values.
     */
    private static String serverMessage = "";
    private static String rawJson = "";

    /**
     * Filled by parseGroups; each group owns the entries that collectEntries and pickWeightedEntry
     * search by url.
     */
    private final GroupList groups = new GroupList();

    /**
     * Re-parses rawJson on every call and caches the result in the static retryCount. When rawJson
     * is empty, or is not valid JSON and the constructor throws, the previously cached value is
     * returned, which is 0 until a parse has succeeded. optInt yields 0 when the key is absent or
     * cannot be read as a number, so a present but parsed document without the key resets the
     * cache to 0.
     */
    public static int getRetryCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                retryCount = json.optInt(StringDecoder.decrypt2(new byte[]{}, 104));
                Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 84), StringDecoder.decrypt2(new byte[]{}, 232) + retryCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retryCount;
    }

    /**
     * An instance getter that returns the static value, so it reflects whichever config was
     * applied last, not necessarily this one.
     */
    public String getRawJson() {
        return rawJson;
    }


    /**
     * Same re-parse-and-cache pattern as getRetryCount, keeping the last value in limitPerDay.
     */
    public static int getLimitPerDay() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                limitPerDay = json.optInt(StringCipher.decode(new byte[]{}, 4));
                Logger2.debugTraced(StringCipher.decode(new byte[]{}, 161), StringDecoder.decrypt2(new byte[]{}, 12) + limitPerDay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return limitPerDay;
    }

    /**
     * Same re-parse-and-cache pattern, keeping the last value in limitPerHour.
     */
    public static int getLimitPerHour() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                limitPerHour = json.optInt(StringCipher.decode(new byte[]{}, 19));
                Logger2.debugTraced(StringCipher.decode(new byte[]{}, 59), StringDecoder.decrypt2(new byte[]{}, 12) + limitPerHour);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return limitPerHour;
    }

    /**
     * Filled by parseItems and parseSections; findByLabel searches items and findBySection
     * searches sections.
     */
    private final ItemList items = new ItemList();
    private final SectionList sections = new SectionList();

    /**
     * Last value read by getSessionCount; 0 before any successful read.
     */
    private static int sessionCount;
    public static int getSessionCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                sessionCount = json.optInt(StringDecoder.decrypt2(new byte[]{}, 110));
                Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 176), StringDecoder.decrypt2(new byte[]{}, 63) + sessionCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sessionCount;
    }

    /**
     * Unlike the cached getters, the result lives in a local, so an empty or unparseable rawJson
     * yields 0 rather than an earlier value.
     */
    public static int getMinVersion() {
        int minVersion = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                minVersion = json.optInt(StringDecoder.decrypt2(new byte[]{}, 181));
                Logger2.debugTraced(StringCipher.decode(new byte[]{}, 67), StringCipher.decode(new byte[]{}, 161) + minVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return minVersion;
    }


    /**
     * Same re-parse-and-cache pattern, keeping the last value in sampleRate.
     */
    public static int getSampleRate() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                sampleRate = json.optInt(StringDecoder.decrypt2(new byte[]{}, 16));
                Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 147), StringDecoder.decrypt2(new byte[]{}, 45) + sampleRate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sampleRate;
    }

    /**
     * Cached by getTimeoutSeconds below, starting at 0.
     */
    private static int timeoutSeconds;
    /**
     * Uses optString, which yields "" when the key is missing, so a parsed rawJson without that
     * key clears the cached message. An empty rawJson leaves the previous message in place.
     */
    public static String getServerMessage() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                serverMessage = json.optString(StringCipher.decode(new byte[]{}, 192));
                Logger2.debugTraced(StringCipher.decode(new byte[]{}, 82), StringCipher.decode(new byte[]{}, 166) + serverMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return serverMessage;
    }

    /**
     * Same re-parse-and-cache pattern, keeping the last value in timeoutSeconds.
     */
    public static int getTimeoutSeconds() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                timeoutSeconds = json.optInt(StringDecoder.decrypt2(new byte[]{}, 1));
                Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 132), StringDecoder.decrypt2(new byte[]{}, 140) + timeoutSeconds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeoutSeconds;
    }

    /**
     * Cache fields for the static getters above. Each starts at 0 and changes only when its getter
     * parses a non-empty, valid rawJson.
     */
    private static int retryCount;

    private static int limitPerDay;

    private static int limitPerHour;

    private static int batchSize;

    private static int sampleRate;

    private static int maxRequests;

    /**
     * Kept when applyJson finds no override key in the config. In that case secondaryUrl stays
     * null while extraData stays "".
     */
    private String fallbackUrl = StringDecoder.decrypt2(new byte[]{}, 96);
    private String secondaryUrl;

    private String extraData = "";

    /**
     * Like getMinVersion, the value is held in a local, so it is 0 whenever rawJson is empty or
     * fails to parse.
     */
    public static int getSyncInterval() {
        int syncInterval = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                syncInterval = json.optInt(StringDecoder.decrypt2(new byte[]{}, 54));
                Logger2.debugTraced(StringCipher.decode(new byte[]{}, 112), StringCipher.decode(new byte[]{}, 29) + syncInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return syncInterval;
    }

    /**
     * Same re-parse-and-cache pattern, keeping the last value in batchSize.
     */
    public static int getBatchSize() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                batchSize = json.optInt(StringDecoder.decrypt2(new byte[]{}, 62));
                Logger2.debugTraced(StringCipher.decode(new byte[]{}, 46), StringDecoder.decrypt2(new byte[]{}, 83) + batchSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return batchSize;
    }

    /**
     * Same re-parse-and-cache pattern, keeping the last value in maxRequests.
     */
    public static int getMaxRequests() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                maxRequests = json.optInt(StringCipher.decode(new byte[]{}, 233));
                Logger2.debugTraced(StringCipher.decode(new byte[]{}, 133), StringCipher.decode(new byte[]{}, 242) + maxRequests);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxRequests;
    }

    /**
     * Returns null for null or empty input and when applyJson reports failure; on success the
     * input text itself is kept as configId. applyJson runs before the check, so even a rejected
     * document may already have replaced the static rawJson.
     */
    public static RemoteConfig parse3(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        RemoteConfig cfg = new RemoteConfig();
        if (cfg.applyJson(json)) {
            cfg.configId = json;
            return cfg;
        }
        return null;
    }

    /**
     * Clears the list first so a repeated parse does not mix old and new groups. Elements that are
     * not objects, or that parse6 rejects, are skipped. The result depends only on the array
     * length: any non-empty array reports success even if no group was added, and an empty array
     * reports failure.
     */
    private boolean parseGroups(JSONArray arr) {
        groups.clear();
        for (int i = 0; i < arr.length(); i++) {
            try {
                ConfigGroup grp = new ConfigGroup();
                if (grp.parse6(arr.getJSONObject(i))) {
                    this.groups.add(grp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arr.length() > 0;
    }

    /**
     * Same contract as parseGroups, for items. parse7 always returns true, so every element that
     * is a JSON object is added.
     */
    private boolean parseItems(JSONArray arr) {
        items.clear();
        for (int i = 0; i < arr.length(); i++) {
            try {
                ConfigItem item = new ConfigItem();
                if (item.parse7(arr.getJSONObject(i))) {
                    this.items.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arr.length() > 0;
    }

    /**
     * Same contract as parseGroups, for sections. parse5 always returns true, so every element
     * that is a JSON object is added.
     */
    private boolean parseSections(JSONArray arr) {
        sections.clear();
        for (int i = 0; i < arr.length(); i++) {
            try {
                ConfigSection sec = new ConfigSection();
                if (sec.parse5(arr.getJSONObject(i))) {
                    this.sections.add(sec);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arr.length() > 0;
    }

    /**
     * Success requires all three arrays to be present and non-empty; the remaining fields are
     * optional and each is applied only when its key exists. The steps run in order inside one
     * try, so a JSONException stops the rest. For example, a non-numeric enabled value leaves the
     * url fields, extraData and rawJson untouched.
     */
    private boolean applyJson(final String json) {
        boolean grpOk = false;
        boolean itmOk = false;
        boolean secOk = false;
        try {
            final JSONObject root = new JSONObject(json);
            if (root.has(StringDecoder.decrypt2(new byte[]{}, 188))) {
                grpOk = parseGroups(root.getJSONArray(StringDecoder.decrypt2(new byte[]{}, 249)));
            }
            if (root.has(StringCipher.decode(new byte[]{}, 252))) {
                itmOk = parseItems(root.getJSONArray(StringCipher.decode(new byte[]{}, 242)));
            }
            if (root.has(StringDecoder.decrypt2(new byte[]{}, 128))) {
                secOk = parseSections(root.getJSONArray(StringDecoder.decrypt2(new byte[]{}, 75)));
            }
            if (root.has(StringDecoder.decrypt2(new byte[]{}, 155))) {
                // Only the number 1 enables the config; any other number sets enabled back to
                // false.
                this.enabled = root.getInt(StringCipher.decode(new byte[]{}, 123)) == 1;
            }
            if (root.has(StringCipher.decode(new byte[]{}, 14))) {
                this.fallbackUrl = root.getString(StringDecoder.decrypt2(new byte[]{}, 129));
            }
            if (root.has(StringDecoder.decrypt2(new byte[]{}, 141))) {
                this.extraData = root.getString(StringCipher.decode(new byte[]{}, 113));
            }
            if (root.has(StringCipher.decode(new byte[]{}, 202))) {
                this.secondaryUrl = root.getString(StringCipher.decode(new byte[]{}, 37));
            }
            if (root.has(StringDecoder.decrypt2(new byte[]{}, 253))) {
                // The value is itself a JSON text, and one field of that inner object becomes
                // rawJson. An empty string leaves rawJson as it was. A malformed inner text throws
                // and is caught below. An inner object without the field sets rawJson to "", which
                // sends the static getters back to their cached values.
                String remote = root.getString(StringCipher.decode(new byte[]{}, 195));
                if (!TextUtils.isEmpty(remote)) {
                    JSONObject json2 = new JSONObject(remote);
                    rawJson = json2.optString(StringCipher.decode(new byte[]{}, 210));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Flags already computed before a failure still count
        return grpOk && itmOk && secOk;
    }

    /**
     * Holds the complete JSON text the config was parsed from; set by parse3 only after a
     * successful applyJson.
     */
    private String configId;

    public String getConfigId() {
        return configId;
    }

    /**
     * Returns the live list, so changes made by callers affect findByLabel, collectEntries and
     * pickWeightedEntry.
     */
    public ItemList getItems() {
        return items;
    }

    /**
     * A non-static inner class, so every ItemList is tied to an enclosing RemoteConfig instance.
     */
    public class ItemList extends ArrayList<ConfigItem> {
        /**
         * Compares name with each item's id, ignoring case, and returns the first match. Returns
         * null when nothing matches, including when name is null, since equalsIgnoreCase(null) is
         * false.
         */
        public ConfigItem findByLabel(String name) {
            for (int i = 0; i < this.size(); i++) {
                final ConfigItem item = this.get(i);
                if (ConfigItem.idOf(item).equalsIgnoreCase(name)) {
                    return item;
                }
            }
            return null;
        }
    }

    public SectionList getSections()  {
        return sections;
    }

    /**
     * Makes two random draws. First, the item's weight acts as a percent chance, because
     * Math.random()*100 lies in [0,100): weight 100 (the parse7 default) always passes, and weight
     * 30 passes about 30% of the time. Second, one id from the item's section is chosen and
     * resolved to a group entry whose url matches it. Returns null when there is no item, the
     * first draw fails, there is no section, the index has no id, or no group holds that url.
     */
    public ConfigEntry pickWeightedEntry(String prefix) {
        ConfigItem item = items.findByLabel(prefix);
        if (item == null) {
            return null;
        }
        if (ConfigItem.weightOf(item) >= Math.random() * 100.0) {
            ConfigSection sec = sections.findBySection(ConfigItem.labelOf(item));
            if (sec == null) {
                return null;
            }
            // Pick an id index at random, weighted by the section's weights
            int y = 0;
            // The weighted pick runs only when the item's label contains a particular marker and
            // the section has weights; otherwise index 0, the first id, is used.
            if (ConfigItem.labelOf(item).contains(StringDecoder.decrypt2(new byte[]{}, 11)) && ConfigSection.weightsOf(sec).size() > 0) {
                int sum = 0;
                for (int i = 0; i < ConfigSection.weightsOf(sec).size(); i++) {
                    sum += (Integer) ConfigSection.weightsOf(sec).get(i);
                }
                // Cumulative scan over the weights. With weights [20,30,50] the sum is 100; a draw
                // of 45 passes 20 (below 45) and reaches 50 at k=1, so ids[1] is chosen. If every
                // weight is 0, the draw is 0 and k=0 matches at once. Weights and ids are parallel
                // lists indexed together.
                double rnd = Math.random() * sum;
                sum = 0;
                int k = 0;
                while (true) {
                    if (k >= ConfigSection.weightsOf(sec).size()) {
                        break;
                    } else {
                        sum += (Integer) ConfigSection.weightsOf(sec).get(k);
                        if (sum >= rnd) {
                            y = k;
                            break;
                        } else {
                            k++;
                        }
                    }
                }
            }
            // Guards the case where the weights list is longer than the ids list, which could
            // produce an index with no id.
            if (ConfigSection.idsOf(sec).size() > y) {
                String key = (String) ConfigSection.idsOf(sec).get(y);
                // Groups are searched in list order, so when several groups hold the same url the
                // earliest one wins.
                for (int i = 0; i < this.groups.size(); i++) {
                    if (this.groups.get(i) != null && this.groups.get(i).findByUrl(key) != null) {
                        ConfigGroup codeObj = this.groups.get(i);
                        return codeObj.findByUrl(key);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The group name must equal label exactly and case-sensitively, unlike findGroupEntry. Returns
     * that group's entries whose type matches title ignoring case, an empty list when title is
     * empty, and null when no group has that name.
     */
    public ArrayList<ConfigEntry> getGroupItems(String label, String title) {
        if (this.groups.size() > 0) {
            for (int i = 0; i < this.groups.size(); i++) {
                if (this.groups.get(i) != null) {
                    if (ConfigGroup.nameOf(this.groups.get(i)).equals(label)) {
                        return this.groups.get(i).filterByCode(title);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares group names ignoring case by lowercasing both sides, then returns the first
     * matching group's entry with that id. The search stops at the first group with a matching
     * name even if that group lacks the entry. Returns null for empty arguments or no match.
     */
    public ConfigEntry findGroupEntry(String groupName, String entryId) {
        if (this.groups.size() > 0 && !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(entryId)) {
            for (int i = 0; i < this.groups.size(); i++) {
                if (this.groups.get(i) != null
                        && ConfigGroup.nameOf(this.groups.get(i)).toLowerCase().equals(groupName.toLowerCase())) {
                    return this.groups.get(i).findByCode(entryId);
                }
            }
        }
        return null;
    }

    /**
     * collectEntries may hold nulls, hence the null check. parseEntries sets each entry's title to
     * its group's name, so this keeps the entries of the item's section whose group name equals
     * code, ignoring case.
     */
    public ArrayList<ConfigEntry> filterByType(String prefix, String code) {
        final ArrayList<ConfigEntry> nots = collectEntries(prefix);
        final ArrayList<ConfigEntry> bypass = new ArrayList<>();
        for (int i = 0; i < nots.size(); i++) {
            if (nots.get(i) != null && ConfigEntry.titleOf(nots.get(i)).equalsIgnoreCase(code)) {
                bypass.add(nots.get(i));
            }
        }
        return bypass;
    }

    /**
     * Same as filterByType, but also requires the entry type to equal filter, ignoring case.
     */
    public ArrayList<ConfigEntry> filterByTypeAndName(String prefix, String code, String filter) {
        final ArrayList<ConfigEntry> nots = collectEntries(prefix);
        final ArrayList<ConfigEntry> bypass = new ArrayList<>();
        for (int i = 0; i < nots.size(); i++) {
            if (nots.get(i) != null && ConfigEntry.titleOf(nots.get(i)).equalsIgnoreCase(code) && ConfigEntry.typeOf(nots.get(i)).equalsIgnoreCase(filter)) {
                bypass.add(nots.get(i));
            }
        }
        return bypass;
    }

    /**
     * Set only in applyJson; load uses it to decide whether the asset config is kept.
     */
    private boolean enabled = false;

    /**
     * Produces one element per pairing of a section id with a non-null group, in id order and then
     * group order. Each element is that group's entry for the url, or null when the group has
     * none, so 2 ids and 3 groups give 6 elements. A missing item or section gives an empty list,
     * never null.
     */
    public ArrayList<ConfigEntry> collectEntries(String prefix) {
        ArrayList<ConfigEntry> collection = new ArrayList<>();
        final ConfigItem item = items.findByLabel(prefix);
        if (item == null) {
            return collection;
        }
        final ConfigSection sec = sections.findBySection(ConfigItem.labelOf(item));
        if (sec == null) {
            return collection;
        }
        for (int y = 0; y < ConfigSection.idsOf(sec).size(); y++) {
            for (int i = 0; i < this.groups.size(); i++) {
                if (this.groups.get(i) != null) {
                    collection.add(this.groups.get(i).findByUrl((String) ConfigSection.idsOf(sec).get(y)));
                }
            }
        }
        return collection;
    }

    /**
     * The asset config wins only if it parses and is enabled. Otherwise the stored file is used if
     * it parses, enabled or not. As a last resort the asset config is returned even if disabled,
     * or null when neither source parsed. When the stored config is returned, rawJson keeps the
     * asset's nested value unless the stored document carries its own.
     */
    public static RemoteConfig load(@NonNull final Context context) {
        RemoteConfig cfg = parse3(readAsset(context));
        if (cfg != null && cfg.enabled) {
            return cfg;
        }
        // Fall back to the config stored in the app's files directory
        RemoteConfig stored = parse3(readConfigFile(context));
        if (stored != null) {
            return stored;
        }
        return cfg;
    }

    /**
     * Lists the top-level asset names and opens the file only if its name is among them, so a
     * missing asset returns null without an exception; IO failures also return null. The content
     * is read into a buffer sized by available() and decoded as UTF-8.
     */
    private static String readAsset(@NonNull final Context context) {
        String json = null;
        final String name = StringCipher.decode(new byte[]{}, 127);
        try {
            final String[] files = context.getAssets().list("");
            boolean isExist = false;
            if (files != null) {
                for (String file : files) {
                    if (file.equals(name)) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (isExist) {
                InputStream mInputStream = context.getAssets().open(name);
                byte[] buffer = new byte[mInputStream.available()];
                mInputStream.read(buffer);
                mInputStream.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * Returns the text content of an element inside an XML file in the app's files directory; that
     * text is the JSON document. Any failure, such as a missing file or unparseable XML, is
     * swallowed and yields null.
     */
    private static String readConfigFile(@NonNull final Context context) {
        String json = null;
        final File tmpf = new File(context.getFilesDir().getAbsolutePath() + File.separator + StringCipher.decode(new byte[]{}, 176));
        DocumentBuilderFactory mDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            // Reject DOCTYPE declarations so external entities are never resolved
            try {
                mDocumentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            FileInputStream fis = new FileInputStream(tmpf);
            DocumentBuilder mDocumentBuilder = mDocumentBuilderFactory.newDocumentBuilder();
            Document mDocument = mDocumentBuilder.parse(fis);

            // getElementsByTagName searches all descendants of the root, and item(0) takes the
            // first in document order, or null when none has the tag.
            Element rowKey = (Element) mDocument.getDocumentElement().getElementsByTagName(StringDecoder.decrypt2(new byte[]{}, 95)).item(0);
            if (rowKey != null) {
                json = rowKey.getTextContent();
            }
        } catch (Exception ign) {
        }
        return json;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * A named list of ids, matched against entry urls, with an optional weights list that
     * pickWeightedEntry reads in step with the ids.
     */
    public static class ConfigSection {
        private String name;
        private final ArrayList<String> ids = new ArrayList<>();
        private final ArrayList<Integer> weights = new ArrayList<>();

        public static String nameOf(ConfigSection sec) {
            return sec.name;
        }

        /**
         * The raw ArrayList return types are why callers cast elements to Integer and String.
         */
        public static ArrayList weightsOf(ConfigSection sec) {
            return sec.weights;
        }

        public static ArrayList idsOf(ConfigSection sec) {
            return sec.ids;
        }

        /**
         * Always returns true. A missing or malformed ids array is caught, which can leave ids
         * partly filled and weights empty, and the section is still added. Weights are read only
         * when their key exists, so a section without them makes pickWeightedEntry use the first
         * id. The lists are never cleared, so a second call on one object appends.
         */
        public boolean parse5(JSONObject json) {
            this.name = JsonUtils.getString(json, StringDecoder.decrypt2(new byte[]{}, 42), "");
            try {
                JSONArray ips = json.getJSONArray(StringDecoder.decrypt2(new byte[]{115, 26, 124, 2}, 144));
                for (int x = 0; x < ips.length(); x++) {
                    this.ids.add(ips.getString(x));
                }
                if (json.has(StringCipher.decode(new byte[]{}, 95))) {
                    JSONArray ippercent = json.getJSONArray(StringCipher.decode(new byte[]{}, 89));
                    for (int y = 0; y < ippercent.length(); y++) {
                        this.weights.add(ippercent.getInt(y));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        public ArrayList<Integer> getWeights() {
            return weights;
        }

        public String getName() {
            return this.name;
        }

        public ArrayList<String> getIds() {
            return this.ids;
        }
    }

    public GroupList getGroups(){
        return this.groups;
    }


    /**
     * A lookup key for collectEntries and pickWeightedEntry: findByLabel matches its id, its label
     * names a section, and its weight is the percent chance of the first draw.
     */
    public static class ConfigItem {
        private String id;
        private int weight;

        public String getId() {
            return id;
        }

        private String label;
        private String type;

        /**
         * Mirrors the parsed fields as strings, plus every extra, so getValue can read any of them
         * by key.
         */
        private final HashMap<String, String> values = new HashMap<>();

        public HashMap<String, String> getExtras() {
            return extras;
        }

        /**
         * Stays null unless the JSON has the extras key, so callers of getExtras must handle null.
         */
        private HashMap<String, String> extras = null;
        private String[] tags = null;

        public static int weightOf(ConfigItem item) {
            return item.weight;
        }

        public static String idOf(ConfigItem item) {
            return item.id;
        }

        public static String labelOf(ConfigItem item) {
            return item.label;
        }

        /**
         * Returns "" rather than null for a missing key.
         */
        public String getValue(String key) {
            if (this.values.containsKey(key)) {
                return this.values.get(key);
            }
            return "";
        }

        /**
         * Returns the first tag, or the label when no tags were parsed.
         */
        public String getTag() {
            if (this.tags != null && this.tags.length > 0) {
                return this.tags[0];
            }
            return this.label;
        }

        public int getWeight() {
            return this.weight;
        }

        public String getType() {
            return this.type;
        }

        /**
         * Weight defaults to 100, which makes pickWeightedEntry's first draw always pass. Extras
         * are copied into values after the fixed keys, so an extra with the same key replaces that
         * field's string there. Always returns true; a malformed extras object leaves extras
         * partly filled.
         */
        public boolean parse7(JSONObject json) {
            this.id = JsonUtils.getString(json, StringCipher.decode(new byte[]{}, 121), "");
            this.type = JsonUtils.getString(json, StringCipher.decode(new byte[]{}, 207), "");
            this.label = JsonUtils.getString(json, StringDecoder.decrypt2(new byte[]{}, 172), "");
            this.weight = JsonUtils.getInt(json, StringDecoder.decrypt2(new byte[]{}, 59), 100);
            String tagStr = JsonUtils.getString(json, StringCipher.decode(new byte[]{}, 145), "");
            if (!TextUtils.isEmpty(tagStr)) {
                this.tags = tagStr.split(StringDecoder.decrypt2(new byte[]{}, 178));
            }
            this.values.put(StringCipher.decode(new byte[]{}, 252), this.id);
            this.values.put(StringCipher.decode(new byte[]{}, 194), this.type);
            this.values.put(StringDecoder.decrypt2(new byte[]{}, 254), this.label);
            this.values.put(StringDecoder.decrypt2(new byte[]{}, 84) , "" + this.weight);
            if (this.tags != null) {
                // Rejoins the tags, appending a separator after each one, then drops the final
                // character. For tags a and b this builds a, separator, b, separator and cuts the
                // trailing separator.
                String arraytoString = "";
                for (String s : this.tags) {
                    arraytoString = arraytoString + s;
                    arraytoString = arraytoString + StringCipher.decode(new byte[]{}, 75);
                }
                arraytoString = arraytoString.substring(0, arraytoString.length() - 1);
                this.values.put(StringCipher.decode(new byte[]{}, 169), arraytoString);
            }
            if (json.has(StringCipher.decode(new byte[]{}, 175))) {
                try {
                    extras = new HashMap<>();
                    JSONObject extraItem = json.getJSONObject(StringDecoder.decrypt2(new byte[]{}, 170));
                    JSONArray array = extraItem.names();
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            this.extras.put(array.getString(i), extraItem.getString(array.getString(i)));
                            this.values.put(array.getString(i), extraItem.getString(array.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * findBySection returns the first section whose name equals code, ignoring case, or null.
     */
    public static class SectionList extends ArrayList<ConfigSection> {
        public ConfigSection findBySection(String code) {
            int i = 0;
            while (true) {
                if (i >= this.size()) {
                    break;
                }
                final ConfigSection grp = this.get(i);
                if (ConfigSection.nameOf(grp).equalsIgnoreCase(code)) {
                    return grp;
                }
                i = i + 1;
            }
            return null;
        }
    }

    public static class GroupList extends ArrayList<ConfigGroup> {

        /**
         * Returns the first group whose name equals code, ignoring case, or null.
         */
        public ConfigGroup findByName(String code) {
            int i = 0;
            while (true) {
                if (i >= this.size()) {
                    break;
                }
                final ConfigGroup grp = this.get(i);
                if (ConfigGroup.nameOf(grp).equalsIgnoreCase(code)) {
                    return grp;
                }
                i = i + 1;
            }
            return null;
        }
    }

    /**
     * Owns a list of entries, and stamps its own name on each entry as the title.
     */
    public static class ConfigGroup {
        private String name;

        private String kind;
        private String code;
        private final ArrayList<ConfigEntry> entries = new ArrayList<>();
        public String getName() {
            return this.name;
        }

        public ArrayList<ConfigEntry> getEntries() {
            return this.entries;
        }

        public static String nameOf(ConfigGroup grp) {
            return grp.name;
        }

        public String getKind() {
            return this.kind;
        }

        public String getCode() {
            return this.code;
        }

        /**
         * Name, kind and code are read with "" as the default. Returns true only when the entries
         * key passes the has-check, even if reading the array then throws; groups without that key
         * are dropped by parseGroups.
         */
        public boolean parse6(JSONObject json) {
            this.name = JsonUtils.getString(json, StringDecoder.decrypt2(new byte[]{}, 215), "");
            this.kind = JsonUtils.getString(json, StringDecoder.decrypt2(new byte[]{}, 80), "");
            this.code = JsonUtils.getString(json, StringCipher.decode(new byte[]{}, 230), "");
            if (json.has(StringCipher.decode(new byte[]{}, 81))) {
                try {
                    this.parseEntries(json.getJSONArray(StringDecoder.decrypt2(new byte[]{}, 107)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        /**
         * Keeps entries whose type equals code, ignoring case; an empty code gives an empty list.
         */
        public ArrayList<ConfigEntry> filterByCode(String code) {
            ArrayList<ConfigEntry> bypass = new ArrayList<>();
            if (!TextUtils.isEmpty(code)) {
                for (int i = 0; i < this.entries.size(); i++) {
                    final ConfigEntry entry = this.entries.get(i);
                    if (ConfigEntry.typeOf(entry).equalsIgnoreCase(code)) {
                        bypass.add(entry);
                    }
                }
            }
            return bypass;
        }

        /**
         * Returns the first entry whose id equals code, ignoring case, or null.
         */
        public ConfigEntry findByCode(String code) {
            int i = 0;
            while (true) {
                if (i >= this.entries.size()) {
                    break;
                }
                final ConfigEntry substance = this.entries.get(i);
                if (ConfigEntry.idOf(substance).equalsIgnoreCase(code)) {
                    return substance;
                }
                i = i + 1;
            }
            return null;
        }

        /**
         * Returns the first entry whose type equals code, ignoring case, or null.
         */
        public ConfigEntry findByType(String code) {
            for (int i = 0; i < this.entries.size(); i++) {
                final ConfigEntry substance = this.entries.get(i);
                if (ConfigEntry.typeOf(substance).equalsIgnoreCase(code)) {
                    return substance;
                }
            }
            return null;
        }

        /**
         * Returns the first entry whose url equals code, ignoring case. The size check only skips
         * the loop for an empty list.
         */
        public ConfigEntry findByUrl(String code) {
            if (this.entries.size() > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.entries.size()) {
                        break;
                    }
                    final ConfigEntry entry = this.entries.get(i);
                    if (ConfigEntry.urlOf(entry).equalsIgnoreCase(code)) {
                        return entry;
                    }
                    i = i + 1;
                }
            }
            return null;
        }

        /**
         * The title is set before parse4 so each entry carries its group's name. Elements that are
         * not objects are skipped, and the list is appended to without clearing.
         */
        public void parseEntries(JSONArray objs) {
            for (int i = 0; i < objs.length(); i++) {
                try {
                    ConfigEntry itm = new ConfigEntry();
                    ConfigEntry.setTitle(itm, this.name);
                    if (itm.parse4(objs.getJSONObject(i))) {
                        this.entries.add(itm);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One addressable target; groups look entries up by id, type or url, and title holds the
     * owning group's name.
     */
    public static class ConfigEntry {
        private String id;
        private String url;
        private String type;
        private String title;

        private String tag;
        private int weight;
        private String description;
        private int priority;
        public static String titleOf(ConfigEntry cfgEnt) {
            return cfgEnt.title;
        }
        public static String typeOf(ConfigEntry cfgEnt) {
            return cfgEnt.type;
        }

        public static String idOf(ConfigEntry cfgEnt) {
            return cfgEnt.id;
        }

        public static String urlOf(ConfigEntry cfgEnt) {
            return cfgEnt.url;
        }

        public String getUrl() {
            return this.url;
        }

        /**
         * Returns the value it stored.
         */
        public static String setTitle(ConfigEntry cfgEnt, String str)
        {
            cfgEnt.title = str;
            return str;
        }

        public String getType() {
            return this.type;
        }

        public String getTitle() {
            return this.title;
        }

        public int getPriority() {
            return this.priority;
        }

        public String getTag() {
            return this.tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getWeight() {
            return this.weight;
        }

        public String getId() {
            return this.id;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Strings are read with "" and ints with -1 as defaults, and the method always returns
         * true, so parseEntries adds every object element.
         */
        public boolean parse4(JSONObject object) {
            this.id = JsonUtils.getString(object, StringCipher.decode(new byte[]{}, 132), "");
            this.type = JsonUtils.getString(object, StringDecoder.decrypt2(new byte[]{}, 98), "");
            this.description = JsonUtils.getString(object, StringCipher.decode(new byte[]{}, 241), "");
            this.url = JsonUtils.getString(object, StringCipher.decode(new byte[]{}, 204), "");
            this.weight = JsonUtils.getInt(object, StringDecoder.decrypt2(new byte[]{}, 64), -1);
            this.priority = JsonUtils.getInt(object, StringDecoder.decrypt2(new byte[]{}, 102), -1);
            this.tag = JsonUtils.getString(object, StringCipher.decode(new byte[]{}, 246), "");
            return true;
        }
    }
}
