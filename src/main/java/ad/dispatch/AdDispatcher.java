package ad.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.adsdk.bridge.AdsFacade;
import com.adsdk.bridge.NativeAdBridge;
import com.device.DeviceInfo;
import com.strings.codec.StringDecoder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import ad.bridge.AdRequest;
import ad.view.LoadedInfo;
import app.sdk.core.common.base.SingletonBase;
import app.config.xml.RemoteConfig;
import app.config.xml.RemoteConfig.ConfigGroup;
import app.config.xml.RemoteConfig.ConfigItem;
import app.config.xml.RemoteConfig.ConfigSection;
import app.config.xml.RemoteConfig.SectionList;
import ads.sdk.internal.launch.EventLogger;
import ads.sdk.internal.launch.SdkManager;
import ad.bridge.NativeDispatchProxy;
import app.remote.Payload;
import app.settings2.ConfigManager;
import app.task.Task;
import app.task.TaskExecutor;
import app.util.Logger2;
import app.util.PrefsHelper;
import app.util.StringCodec;
import core.text.StringCipher;
import root.detect.RootDetector;
import sdk.core.base.common.report.AdManager;
import sdk.core.base.common.report.sender.ReportSender;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AdDispatcher extends SingletonBase {
    private String entriesByKey = StringCipher.decrypt(new byte[]{}, 142);
    private HashMap<String, String> tag = new HashMap();
    private RemoteConfig cachedConfig = null;
    private boolean initialized = false;

    public static AdDispatcher getInstance() {
        return (AdDispatcher) SingletonBase.getInstance(AdDispatcher.class);
    }

    private String resolveUnitId() {
        RemoteConfig config = SdkManager.getInstance().getRemoteConfig();
        HashMap paramterMap = new HashMap();
        String configId = "";
        if (config != null) {
            configId = config.getConfigId();
        }
        paramterMap.put(StringCipher.decrypt(new byte[]{}, 206), StringCipher.decrypt(new byte[]{}, 42));
        if (TextUtils.isEmpty(configId)) {
            paramterMap.put(StringCipher.decrypt(new byte[]{}, 45), StringDecoder.decrypt(new byte[]{}, 71));
            configId = PrefsHelper.getString(StringCipher.decrypt(new byte[]{}, 9), StringDecoder.decrypt(new byte[]{}, 153), "");
        }
        if (TextUtils.isEmpty(configId)) {
            paramterMap.put(StringDecoder.decrypt(new byte[]{}, 163), StringDecoder.decrypt(new byte[]{}, 79));
        }
        ReportSender reporter = AdManager.reportSender;
        if (reporter != null) {
            reporter.send(SdkManager.getInstance().getContext(), StringCipher.decrypt(new byte[]{}, 178), paramterMap);
        }
        return configId;
    }

    public boolean showAd(int orientation, int maxHistory) {
        String adId = resolveUnitId();
        boolean ready = !TextUtils.isEmpty(adId) && SdkManager.getInstance().isInitialized();
        if (!ready) {
            return false;
        }
        NativeAdBridge.show(adId, orientation, maxHistory);
        return true;
    }

    public boolean loadAd() {
        boolean ready;
        String adId = resolveUnitId();
        if (TextUtils.isEmpty(adId) || !SdkManager.getInstance().isInitialized()) {
            ready = false;
        } else {
            ready = true;
        }
        if (!ready) {
            return false;
        }
        NativeAdBridge.load(adId);
        return true;
    }

    public String getMappedValue(String placement) {
        return this.tag.get(placement.toLowerCase());
    }

    public boolean requestAd() {
        String savedConfig;
        boolean log;
        Logger2.debug(this.entriesByKey, StringDecoder.decrypt(new byte[]{}, 177));
        if (!this.initialized) {
            loadAdXml(SdkManager.getInstance().getApplication());
        }
        String key = StringDecoder.decrypt(new byte[]{}, 28);
        getRemoteConfig(SdkManager.getInstance().getApplication());
        HashMap paramterMap = new HashMap();
        ConfigItem configItem;
        ArrayList<ConfigGroup> groups;
        SectionList sections;
        if (this.cachedConfig == null) {
            String s = PrefsHelper.getString(StringDecoder.decrypt(new byte[]{}, 200), StringCipher.decrypt(new byte[]{}, 33), "");
            if (!TextUtils.isEmpty(s)) {
                RemoteConfig config = RemoteConfig.parse3(s);
                if (config == null || config.getItems().size() <= 0) {
                    groups = null;
                    sections = null;
                    savedConfig = s;
                    configItem = null;
                    log = false;
                } else {
                    configItem = config.getItems().findByLabel(key);
                    groups = config.getGroups();
                    sections = config.getSections();
                    savedConfig = s;
                    log = true;
                }
                paramterMap.put(StringCipher.decrypt(new byte[]{}, 199), StringDecoder.decrypt(new byte[]{}, 28));
            } else {
                groups = null;
                sections = null;
                savedConfig = s;
                configItem = null;
                log = false;
                paramterMap.put(StringDecoder.decrypt(new byte[]{}, 81), StringDecoder.decrypt(new byte[]{}, 23));
            }
        } else {
            configItem = this.cachedConfig.getItems().findByLabel(key);
            groups = this.cachedConfig.getGroups();
            sections = this.cachedConfig.getSections();
            this.cachedConfig = null;
            savedConfig = "";
            log = false;
            paramterMap.put(StringCipher.decrypt(new byte[]{}, 218), StringDecoder.decrypt(new byte[]{}, 171));
        }
        if (configItem == null || groups == null || sections == null) {
            AdsFacade.setAdPriority("", -1);
            // Flags of what is missing: 1 = item, 2 = groups, 4 = sections
            String missing = "" + ((configItem == null ? 1 : 0) + (groups != null ? 0 : 2) + (sections != null ? 0 : 4));
            paramterMap.put(StringDecoder.decrypt(new byte[]{}, 146), missing);
            ReportSender reporter = AdManager.reportSender;
            if (reporter != null) {
                reporter.send(SdkManager.getInstance().getApplication(), StringDecoder.decrypt(new byte[]{}, 86), paramterMap);
            }
            return false;
        }
        ConfigSection sectionItem = sections.findBySection(configItem.getTag());
        if (sectionItem == null) {
            paramterMap.put(StringCipher.decrypt(new byte[]{}, 201), StringDecoder.decrypt(new byte[]{}, 165));
        }
        ReportSender reporter = AdManager.reportSender;
        if (reporter != null) {
            reporter.send(SdkManager.getInstance().getApplication(), StringCipher.decrypt(new byte[]{}, 45), paramterMap);
        }
        Logger2.debug(this.entriesByKey, StringCipher.decrypt(new byte[]{}, 142) + RootDetector.INSTANCE.isEnvironmentSafe() + StringCipher.decrypt(new byte[]{}, 203) + configItem.getWeight() + StringCipher.decrypt(new byte[]{}, 253) + configItem.getType());
        if (!configItem.getType().equals(StringDecoder.decrypt(new byte[]{}, 227)) || ((double) configItem.getWeight()) < Math.random() * 100.0d) {
            AdsFacade.setAdPriority(savedConfig, -1);
            return false;
        }
        ConfigSection section = sections.findBySection(configItem.getTag());
        Logger2.debug(this.entriesByKey, StringDecoder.decrypt(new byte[]{}, 26) + configItem.getTag());
        if (section == null) {
            Logger2.debug(this.entriesByKey, StringDecoder.decrypt(new byte[]{}, 242));
            return false;
        }
        int selected = 0;
        if (configItem.getTag().contains(StringDecoder.decrypt(new byte[]{}, 32)) && section.getWeights().size() > 0) {
            // Pick an index at random, weighted by the section's weights
            int total = 0;
            for (int i = 0; i < section.getWeights().size(); i++) {
                total += section.getWeights().get(i).intValue();
            }
            double weight = ((double) total) * Math.random();
            int index = 0;
            int sum = 0;
            while (true) {
                if (index >= section.getWeights().size()) {
                    break;
                }
                sum += section.getWeights().get(index).intValue();
                if (((double) sum) >= weight) {
                    selected = index;
                    break;
                }
                index++;
            }
            Logger2.debugTraced(this.entriesByKey, StringCipher.decrypt(new byte[]{}, 69) + weight + StringCipher.decrypt(new byte[]{}, 82) + selected + StringDecoder.decrypt(new byte[]{}, 129) + sum);
        } else {
            // First id that is non-empty and does not contain the given string
            int index = 0;
            while (true) {
                if (index >= section.getIds().size()) {
                    break;
                }
                String id = section.getIds().get(index);
                if (TextUtils.isEmpty(id) || id.contains(StringCipher.decrypt(new byte[]{}, 247))) {
                    index++;
                } else {
                    selected = index;
                    break;
                }
            }
        }
        Logger2.debugTraced(this.entriesByKey, StringDecoder.decrypt(new byte[]{}, 14) + section.getIds().size());
        Logger2.debugTraced(this.entriesByKey, StringCipher.decrypt(new byte[]{}, 225) + selected);
        if (section.getIds().size() <= selected) {
            AdsFacade.setAdPriority(savedConfig, -1);
            return false;
        }
        String selectedId = section.getIds().get(selected);
        String codeName = "";
        String kindName = "";
        String groupName = "";
        String adId = "";
        String adType = "";
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) != null && groups.get(i).findByUrl(selectedId) != null) {
                groupName = groups.get(i).getName();
                kindName = groups.get(i).getKind();
                codeName = groups.get(i).getCode();
                adId = groups.get(i).findByUrl(selectedId).getId();
                adType = groups.get(i).findByUrl(selectedId).getType();
                break;
            }
        }
        Logger2.debugTraced(this.entriesByKey, StringCipher.decrypt(new byte[]{}, 234));
        return launchAdClass(groupName, kindName, codeName, adId, adType, log);
    }

    public boolean launchAdClass(String groupName, String kindName, String codeName, String adId, String adType, boolean prefetch) {
        Logger2.debugTraced(this.entriesByKey, StringDecoder.decrypt(new byte[]{}, 50) + groupName);
        if (groupName.length() <= 0 || adId.length() <= 0) {
            AdsFacade.setAdPriority(groupName, -1);
            return false;
        }
        String mappedValue = getMappedValue(groupName);
        if (mappedValue == null || mappedValue.length() <= 0) {
            AdsFacade.setAdPriority(groupName, -1);
            return false;
        }
        try {
            Class<?> classData = Class.forName(mappedValue);
            Object obj = classData.newInstance();
            AdRequest.reportEvent(groupName, AdRequest.AdEventType.LOAD, adId);
            if (TextUtils.equals(adType, StringCipher.decrypt(new byte[]{}, 39))) {
                HashMap paramter = new HashMap();
                paramter.put(StringCipher.decrypt(new byte[]{}, 172), adId);
                paramter.put(StringCipher.decrypt(new byte[]{}, 104), kindName);
                paramter.put(StringCipher.decrypt(new byte[]{}, 205), codeName);
                paramter.put(StringCipher.decrypt(new byte[]{}, 198), adType);
                paramter.put(StringDecoder.decrypt(new byte[]{}, 28), groupName);
                paramter.put(StringDecoder.decrypt(new byte[]{}, 205), StringCipher.decrypt(new byte[]{}, 174));
                final AdRequest adRequest = new AdRequest(paramter);
                adRequest.setCallback(new AdRequest.Listener() {
                    @Override
                    public void onLoaded(LoadedInfo response) {
                        AnalyticsTracker.getInstance().recordLoaded(response);
                        String log = StringDecoder.decrypt(new byte[]{}, 38) + adRequest.getValue();
                        Logger2.debug(StringCipher.decrypt(new byte[]{}, 29), log);
                    }

                    @Override
                    public void onError(String code, String message) {
                        String log = StringDecoder.decrypt(new byte[]{}, 191) + adRequest.getValue();
                        Logger2.debug(StringCipher.decrypt(new byte[]{}, 73), log);
                    }
                });
                try {
                    classData.getMethod(StringDecoder.decrypt(new byte[]{}, 44), AdRequest.class, String.class).invoke(obj, adRequest, adType);
                    ReportSender reporter = AdManager.reportSender;
                    if (reporter != null) {
                        reporter.send(SdkManager.getInstance().getApplication(), StringDecoder.decrypt(new byte[]{}, 161), new HashMap());
                    }
                    return true;
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            // Fall back to the entry point taking four strings
            try {
                classData.getMethod(StringDecoder.decrypt(new byte[]{}, 128), String.class, String.class, String.class, String.class).invoke(obj, adId, kindName, codeName, adType);
                ReportSender reporter = AdManager.reportSender;
                if (reporter != null) {
                    reporter.send(SdkManager.getInstance().getApplication(), StringDecoder.decrypt(new byte[]{}, 213), new HashMap());
                    return true;
                }
                return true;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return true;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return true;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return true;
        } catch (Throwable t) {
            return true;
        }
    }

    public void reportDeviceInfo(Context context) {
        EventLogger.logEvent(StringDecoder.decrypt(new byte[]{}, 184));
        final String resolveString = DeviceInfo.getString(StringDecoder.decrypt(new byte[]{}, 171), StringDecoder.decrypt(new byte[]{}, 156));
        String log = StringCipher.decrypt(new byte[]{}, 122) + resolveString;
        Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 194), log);
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipher.decrypt(new byte[]{}, 186), DeviceInfo.getMacAddress());
            json.put(StringDecoder.decrypt(new byte[]{}, 174), DeviceInfo.getProviderIdentifier());
            json.put(StringDecoder.decrypt(new byte[]{}, 209), DeviceInfo.getChannelName());
        } catch (JSONException e) {
            // The fields put so far are still encoded below
        }
        final String requestData = resolveString + StringCodec.encode(json.toString());
        TaskExecutor.getInstance().submitCached(new Task() {
            @Override
            public void doWork() {
                Payload payload = new NativeDispatchProxy().getPayload(requestData, "");
                EventLogger.logEvent(StringDecoder.decrypt(new byte[]{}, 245));
                String url = payload.getUrl();
                PrefsHelper.putString(StringCipher.decrypt(new byte[]{}, 161), StringDecoder.decrypt(new byte[]{}, 246), url);
            }
        });
    }

    public void loadAdXml(Context context) {
        String[] xmlFiles;
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.tag.clear();
        try {
            String cvsPath = ConfigManager.getInstance().getValue(StringCipher.decrypt(new byte[]{}, 40));
            xmlFiles = context.getAssets().list(cvsPath);
            if (xmlFiles == null || xmlFiles.length <= 0) {
                return;
            }
            for (String tmp : xmlFiles) {
                if (tmp.endsWith(StringCipher.decrypt(new byte[]{}, 64))) {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    try {
                        // Refuse DOCTYPE declarations so no external entities are resolved
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException e) {
                        // Feature not supported by this parser
                    }
                    Element element = factory.newDocumentBuilder().parse(context.getAssets().open(cvsPath + StringCipher.decrypt(new byte[]{}, 166) + tmp)).getDocumentElement();
                    if (element == null) {
                        tmp = null;
                    } else {
                        Element tagDiv = (Element) element.getElementsByTagName(StringDecoder.decrypt(new byte[]{}, 2)).item(0);
                        tmp = tagDiv == null ? null : tagDiv.getTextContent();
                    }
                    if (tmp == null || this.tag.containsKey(tmp.toLowerCase())) {
                        continue;
                    }
                    Element div = (Element) element.getElementsByTagName(StringDecoder.decrypt(new byte[]{}, 25)).item(0);
                    if (div != null) {
                        this.tag.put(tmp.toLowerCase(), div.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
        } catch (ParserConfigurationException e) {
        } catch (SAXException e) {
        }
    }

    public RemoteConfig getRemoteConfig(Context context) {
        if (this.cachedConfig == null) {
            this.cachedConfig = RemoteConfig.load(context);
        }
        return this.cachedConfig;
    }
}
