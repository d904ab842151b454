// Stand-in for the Kuaishou SDK class CommercialLog (only the members the tree uses).
package com.kwai.adclient.kscommerciallogger.model;

/**
 * Every method here returns null, so no builder or log is ever made and getEventId has no id.
 */
public class CommercialLog {
    public String getEventId() {return null;}
    public static class Builder {
        public com.kwai.adclient.kscommerciallogger.model.CommercialLog build() {return null;}
        public static com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder newNormalLog() {return null;}
        public static com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder newPriorityLog() {return null;}
        public com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder setBusinessType(Object a0) {return null;}
        public com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder setEventName(String a0) {return null;}
        public com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder setMessage(org.json.JSONObject a0) {return null;}
        public com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder setSubBusinessType(Object a0) {return null;}
        public com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder setTag(String a0) {return null;}
        public static class newNormalLog {
        }
        public static class newPriorityLog {
        }
    }
}
