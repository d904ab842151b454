/*
 * Holds a named group of cache entries together with a JSON payload and two counters, and defines
 * the entry type that the group lists. Each entry carries scalar metadata and several string-keyed
 * maps of other entries, so entries can point to one another as children, dependents, sections,
 * links or observers and form a graph rather than a tree. Every member is a plain accessor over a
 * field, and no method checks or derives a value. Callers must set the maps before using the add
 * methods, and must keep the counters consistent themselves.
 */
package app.cache.model;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class CacheNode {
    /**
     * A mutable record with no constructor logic: every field starts at its Java default, so ints
     * are 0 and strings, maps and the observer list stay null until a setter supplies them.
     */
    public static class CacheEntry {
        private int index;
        private int level;
        private int version;
        /**
         * Observers use a copy-on-write list, so iterating while another thread adds or removes
         * sees a stable snapshot, at the cost of copying the whole list on each write.
         */
        private CopyOnWriteArrayList<CacheEntry> observers;
        /**
         * The entry maps are concurrent hash maps, which reject null keys and null values; putting
         * a key that already exists replaces the earlier entry.
         */
        private ConcurrentHashMap<String, CacheEntry> children;
        private ConcurrentHashMap<String, CacheEntry> dependents;
        private String url;
        private String path;
        private int page;
        private int offset;
        private ConcurrentHashMap<String, CacheEntry> sections;
        private ConcurrentHashMap<String, CacheEntry> links;
        private String value;
        private int hits;
        private int maxAge;
        private int state;
        private String summary;
        private String token;
        /**
         * Unlike the entry maps, headers is a plain HashMap and gives no guarantees when it is
         * shared across threads.
         */
        private HashMap<String, String> headers;
        private int length;
        private String host;
        private String title;

        public int getLevel() {
            return this.level;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setHeaders(HashMap<String, String> headers) {
            this.headers = headers;
        }

        public void setObservers(CopyOnWriteArrayList<CacheEntry> observers) {
            this.observers = observers;
        }

        public void setSections(ConcurrentHashMap<String, CacheEntry> sections) {
            this.sections = sections;
        }

        public CopyOnWriteArrayList<CacheEntry> getObservers() {
            return this.observers;
        }

        public int getVersion() {
            return this.version;
        }

        public void setDependents(ConcurrentHashMap<String, CacheEntry> dependents) {
            this.dependents = dependents;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getValue() {
            return this.value;
        }

        public String getSummary() {
            return this.summary;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public ConcurrentHashMap<String, CacheEntry> getSections() {
            return this.sections;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getUrl() {
            return this.url;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * setDependents must have stored a map first. With a null map this put throws
         * NullPointerException, unlike removeDependent, which skips a null map.
         */
        public void addDependent(String key, CacheEntry entry) {
            this.dependents.put(key, entry);
        }

        public ConcurrentHashMap<String, CacheEntry> getChildren() {
            return this.children;
        }

        public int getOffset() {
            return this.offset;
        }

        public ConcurrentHashMap<String, CacheEntry> getDependents() {
            return this.dependents;
        }

        public int getHits() {
            return this.hits;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getState() {
            return this.state;
        }

        public int getLength() {
            return this.length;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Has the same precondition as addDependent: setSections must have supplied the map, and
         * the map rejects a null key or entry.
         */
        public void addSection(String key, CacheEntry entry) {
            this.sections.put(key, entry);
        }

        public int getIndex() {
            return this.index;
        }

        public int getMaxAge() {
            return this.maxAge;
        }

        public int getPage() {
            return this.page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Does nothing when no map is set or when the key is absent.
         */
        public void removeDependent(String key) {
            if (this.dependents != null) {
                this.dependents.remove(key);
            }

        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setMaxAge(int maxAge) {
            this.maxAge = maxAge;
        }

        public String getHost() {
            return this.host;
        }

        public String getPath() {
            return this.path;
        }

        /**
         * Matches removeDependent for sections: a null map or a missing key leaves everything
         * unchanged.
         */
        public void removeSection(String key) {
            if (this.sections != null) {
                this.sections.remove(key);
            }

        }

        public String getToken() {
            return this.token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Returns the stored map itself, so changes the caller makes show up in this entry.
         */
        public HashMap<String, String> getHeaders() {
            return this.headers;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setLinks(ConcurrentHashMap<String, CacheEntry> links) {
            this.links = links;
        }

        public void setChildren(ConcurrentHashMap<String, CacheEntry> children) {
            this.children = children;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setState(int state) {
            this.state = state;
        }

        public ConcurrentHashMap<String, CacheEntry> getLinks() {
            return this.links;
        }
    }

    /**
     * The group's JSON payload, stored and returned by reference.
     */
    private JSONObject data;
    /**
     * count and total are set independently of entries; nothing in this class ties either one to
     * the list's size.
     */
    private int count;
    private int total;
    private String name;
    private List<CacheEntry> entries;

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same list passed to setEntries, or null if none was set. Its element order and
     * thread behaviour depend on the list the caller provided.
     */
    public List<CacheEntry> getEntries() {
        return this.entries;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return this.count;
    }

    public void setEntries(List<CacheEntry> entries) {
        this.entries = entries;
    }

    public int getTotal() {
        return this.total;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getName() {
        return this.name;
    }

    public JSONObject getData() {
        return this.data;
    }
}
