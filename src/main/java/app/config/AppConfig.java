/*
 * Holds the app's remote configuration as one object of nested settings that Gson can fill from
 * JSON, with a getter and usually a setter for each part. Most fields carry a Gson @SerializedName
 * key, but four carry the runtime @FieldAlias annotation instead. A shared INSTANCE is created
 * eagerly. getPrimaryItem instead returns the object ConfigStore.loadReader yields, which need not
 * be that instance. A transient dirty flag travels with the object, but Gson's default field rules
 * skip it.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import app.ads.config.AdCodeIds;
import app.ads.config.AdConfig;
import app.ads.config.AppSettings;
import app.ads.config.AdConfig3;
import app.config.FieldAlias;
import app.ads.config.MessageConfig;
import app.ads.config.AdConfig2;
import app.config.ReportEvent;
import app.ads.config.WkPakConfig;
import app.ads.config.SlotConfig;
import app.assets.core.common.config.model.AdTag;
import app.assets.config.model.ContactGroup;
import app.assets.config.model.ServerConfig;
import app.assets.config.model.StatsConfig;

public final class AppConfig {
    /**
     * Boxed Integer rather than int, so a key absent from the JSON leaves null instead of 0.
     * Callers must check for null before unboxing.
     */
    @SerializedName("trackCtr")
    private Integer trackCtr;

    @SerializedName("winMsg")
    private List<MessageConfig> winMsg;

    @SerializedName("params")
    private Map<String, String> params;

    @FieldAlias("c")
    private AdConfig section;

    @FieldAlias("b")
    private AdConfig3 fallbackCfg;

    @SerializedName("msgCfg")
    private AdConfig2 msgCfg;

    @SerializedName("novCfg")
    private AdCodeIds novCfg;

    @FieldAlias("d")
    private ReportEvent payload;

    @FieldAlias("a")
    private AppSettings adCfg;

    @SerializedName("wkControl")
    private WkPakConfig wkControl;

    @SerializedName("tagList")
    private List<AdTag> tagList;

    @SerializedName("slotConfig")
    private SlotConfig slotConfig;

    @SerializedName("contactGroup")
    private ContactGroup contactGroup;

    @SerializedName("serverConfig")
    private ServerConfig serverConfig;

    @SerializedName("statsConfig")
    private StatsConfig statsConfig;

    /**
     * transient, so by default Gson neither writes nor reads it. It changes only through setDirty.
     */
    private transient boolean dirty;

    /**
     * Created eagerly at class load, so getInstance never returns null. It is a separate object
     * from whatever getPrimaryItem returns.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The app config of the last config request, as cached. */
    public AppConfig getPrimaryItem() {
        // Delegates wholly to ConfigStore.loadReader, so this instance's own fields play no part
        // in the result.
        return ConfigStore.loadReader();
    }

    public void setMsgCfg(AdConfig2 msgCfg) {
        this.msgCfg = msgCfg;
    }

    public void setPayload(ReportEvent payload) {
        this.payload = payload;
    }

    public void setWkControl(WkPakConfig wkControl) {
        this.wkControl = wkControl;
    }

    public void setFallbackCfg(AdConfig3 fallbackCfg) {
        this.fallbackCfg = fallbackCfg;
    }

    public List<MessageConfig> getWinMsg() {
        return winMsg;
    }

    public AppSettings getAdCfg() {
        return adCfg;
    }

    public void setSection(AdConfig section) {
        this.section = section;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public AdConfig2 getMsgCfg() {
        return msgCfg;
    }

    public AdConfig getSection() {
        return section;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setNovCfg(AdCodeIds novCfg) {
        this.novCfg = novCfg;
    }

    public void setTrackCtr(Integer trackCtr) {
        this.trackCtr = trackCtr;
    }

    public boolean isDirty() {
        return dirty;
    }

    public Integer getTrackCtr() {
        return trackCtr;
    }

    public void setAdCfg(AppSettings adCfg) {
        this.adCfg = adCfg;
    }

    public AdConfig3 getFallbackCfg() {
        return fallbackCfg;
    }

    public AdCodeIds getNovCfg() {
        return novCfg;
    }

    public WkPakConfig getWkControl() {
        return wkControl;
    }

    public void setWinMsg(List<MessageConfig> winMsg) {
        this.winMsg = winMsg;
    }

    public ReportEvent getPayload() {
        return payload;
    }

    public List<AdTag> getTagList() {
        return tagList;
    }

    public SlotConfig getSlotConfig() {
        return slotConfig;
    }

    /**
     * These three accessors lack the get prefix used elsewhere and have no matching setters, so
     * these parts can only come in through deserialization.
     */
    public ContactGroup contactGroup() {
        return contactGroup;
    }

    public ServerConfig serverConfig() {
        return serverConfig;
    }

    public StatsConfig statsConfig() {
        return statsConfig;
    }

    public boolean hasAnyConfig() {
        // True when at least one of these four parts is non-null; no other field is consulted. For
        // example, an object with only tagList and msgCfg set gives false.
        return fallbackCfg != null || section != null || params != null || adCfg != null;
    }
}
