/*
 * Maps a DeviceInfo model, which carries SDK, app, device, OS, screen and identifier fields, to
 * and from a flat JSONObject. The JsonParser methods cast the JsonModel and pass it to a static
 * reader that fills every field from the object, or to a static writer that copies the fields back
 * out. Reading never throws for a missing key: ints fall back to 0, strings to "" and the boolean
 * to false. Writing leaves out any field still at that default, so a field holding 0 or "" is
 * absent from the output rather than written. The read and write sides use separate
 * StringDecoder.decode calls for each key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.guard.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of DeviceInfo objects.
 */
public final class AppInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other type makes this cast throw ClassCastException before any field is
        // read.
        parseAppInfo((DeviceInfoHandler.DeviceInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toAppInfoJson((DeviceInfoHandler.DeviceInfo) jsonModel, json);
    }

    /**
     * Every field is assigned straight onto the passed object in a fixed order. A key that is
     * absent from json still overwrites its field with the default, so earlier values are not
     * kept.
     */
    private static void parseAppInfo(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
        // With a null object the method returns before any assignment, leaving every field as it
        // was.
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key, but it returns the text "null" when the key
        // holds JSONObject.NULL. For this reason, each string read is followed by a check like the
        // one below.
        deviceInfo.sdkVersion = json.optString(StringDecoder.decode(new byte[]{}, 13));
        // For example, a JSON null under this key gives sdkVersion "null". That equals
        // JSONObject.NULL.toString(), so the field is reset to "". A real string value "null" is
        // reset in the same way.
        if (JSONObject.NULL.toString().equals(deviceInfo.sdkVersion)) {
            deviceInfo.sdkVersion = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number. Int
        // fields need no null check, because 0 is already the default the writer skips.
        deviceInfo.sdkVersionCode = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 46));
        deviceInfo.engineVersion = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(deviceInfo.engineVersion)) {
            deviceInfo.engineVersion = "";
        }
        deviceInfo.sdkApiVersion = json.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(deviceInfo.sdkApiVersion)) {
            deviceInfo.sdkApiVersion = "";
        }
        deviceInfo.sdkApiVersionCode = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 198));
        deviceInfo.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 157));
        deviceInfo.appVersion = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(deviceInfo.appVersion)) {
            deviceInfo.appVersion = "";
        }
        deviceInfo.appName = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(deviceInfo.appName)) {
            deviceInfo.appName = "";
        }
        deviceInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(deviceInfo.appId)) {
            deviceInfo.appId = "";
        }
        deviceInfo.globalId = json.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(deviceInfo.globalId)) {
            deviceInfo.globalId = "";
        }
        deviceInfo.extendedGlobalId = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(deviceInfo.extendedGlobalId)) {
            deviceInfo.extendedGlobalId = "";
        }
        deviceInfo.deviceSignature = json.optString(StringDecoder.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(deviceInfo.deviceSignature)) {
            deviceInfo.deviceSignature = "";
        }
        deviceInfo.networkType = json.optString(StringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(deviceInfo.networkType)) {
            deviceInfo.networkType = "";
        }
        deviceInfo.manufacturer = json.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(deviceInfo.manufacturer)) {
            deviceInfo.manufacturer = "";
        }
        deviceInfo.model = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(deviceInfo.model)) {
            deviceInfo.model = "";
        }
        deviceInfo.deviceBrand = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(deviceInfo.deviceBrand)) {
            deviceInfo.deviceBrand = "";
        }
        deviceInfo.osType = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 3));
        deviceInfo.systemVersion = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(deviceInfo.systemVersion)) {
            deviceInfo.systemVersion = "";
        }
        deviceInfo.osApi = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 8));
        deviceInfo.language = json.optString(StringDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(deviceInfo.language)) {
            deviceInfo.language = "";
        }
        deviceInfo.locale = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(deviceInfo.locale)) {
            deviceInfo.locale = "";
        }
        deviceInfo.uuid = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(deviceInfo.uuid)) {
            deviceInfo.uuid = "";
        }
        // optBoolean yields false for a missing or non-boolean value, which matches the writer,
        // since it only emits isDynamic when it is true.
        deviceInfo.isDynamic = json.optBoolean(StringDecoder.decode(new byte[]{}, 182));
        deviceInfo.screenWidth = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 25));
        deviceInfo.screenHeight = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 172));
        // The identifier strings from here on follow the same rule: a missing key or a JSON null
        // ends up as "".
        deviceInfo.imei = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(deviceInfo.imei)) {
            deviceInfo.imei = "";
        }
        deviceInfo.oaid = json.optString(StringDecoder.decode(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(deviceInfo.oaid)) {
            deviceInfo.oaid = "";
        }
        deviceInfo.androidId = json.optString(StringDecoder.decode(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(deviceInfo.androidId)) {
            deviceInfo.androidId = "";
        }
        deviceInfo.mac = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(deviceInfo.mac)) {
            deviceInfo.mac = "";
        }
        deviceInfo.statusBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 207));
        deviceInfo.titleBarHeight = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 156));
        deviceInfo.extraInfo = json.optString(app.crypt.StringDecoder.decode(new byte[]{}, 88));
        // The check is inverted here because this is the last field. Any value other than "null"
        // returns at once, and only "null" falls through to be cleared to "". The outcome matches
        // the other string checks.
        if (!JSONObject.NULL.toString().equals(deviceInfo.extraInfo)) {
            return;
        }
        deviceInfo.extraInfo = "";
    }

    /**
     * Writes into the given object, or into a fresh one when json is null. It returns that same
     * object, so a caller can pass an object that already holds other keys and get it back with
     * these added.
     */
    private static JSONObject toAppInfoJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String sdkVersion = deviceInfo.sdkVersion;
        // Strings are skipped when they are null or empty, so the "" the reader produces for
        // missing or JSON-null keys never reaches the output. As a result, a round trip of a JSON
        // null drops that key entirely.
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 240), deviceInfo.sdkVersion);
        }
        // Int fields are handed to putValue only when nonzero. For example, sdkVersionCode 0 is
        // left out, while 1 is written.
        if (deviceInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 203), deviceInfo.sdkVersionCode);
        }
        String engineVersion = deviceInfo.engineVersion;
        if (engineVersion != null && !engineVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 188), deviceInfo.engineVersion);
        }
        String sdkApiVersion = deviceInfo.sdkApiVersion;
        if (sdkApiVersion != null && !sdkApiVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), deviceInfo.sdkApiVersion);
        }
        if (deviceInfo.sdkApiVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), deviceInfo.sdkApiVersionCode);
        }
        if (deviceInfo.sdkType != 0) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 206), deviceInfo.sdkType);
        }
        String appVersion = deviceInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), deviceInfo.appVersion);
        }
        String appName = deviceInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 84), deviceInfo.appName);
        }
        String appId = deviceInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), deviceInfo.appId);
        }
        String globalId = deviceInfo.globalId;
        if (globalId != null && !globalId.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 93), deviceInfo.globalId);
        }
        String extendedGlobalId = deviceInfo.extendedGlobalId;
        if (extendedGlobalId != null && !extendedGlobalId.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 232), deviceInfo.extendedGlobalId);
        }
        String deviceSignature = deviceInfo.deviceSignature;
        if (deviceSignature != null && !deviceSignature.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 186), deviceInfo.deviceSignature);
        }
        String networkType = deviceInfo.networkType;
        if (networkType != null && !networkType.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 148), deviceInfo.networkType);
        }
        String manufacturer = deviceInfo.manufacturer;
        if (manufacturer != null && !manufacturer.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), deviceInfo.manufacturer);
        }
        String model = deviceInfo.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 221), deviceInfo.model);
        }
        String deviceBrand = deviceInfo.deviceBrand;
        if (deviceBrand != null && !deviceBrand.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), deviceInfo.deviceBrand);
        }
        // osType, osApi and the screen and bar heights follow the same nonzero rule, so a real
        // value of 0 is indistinguishable from an absent one in the output.
        if (deviceInfo.osType != 0) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 30), deviceInfo.osType);
        }
        String systemVersion = deviceInfo.systemVersion;
        if (systemVersion != null && !systemVersion.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 37), deviceInfo.systemVersion);
        }
        if (deviceInfo.osApi != 0) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 17), deviceInfo.osApi);
        }
        String language = deviceInfo.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 201), deviceInfo.language);
        }
        String locale = deviceInfo.locale;
        if (locale != null && !locale.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 238), deviceInfo.locale);
        }
        String uuid = deviceInfo.uuid;
        if (uuid != null && !uuid.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), deviceInfo.uuid);
        }
        // The boolean is written only when true, so false and missing look the same to anyone
        // reading the output.
        if (deviceInfo.isDynamic) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 223), deviceInfo.isDynamic);
        }
        // A width of 1080 is written, while a width of 0 is left out.
        if (deviceInfo.screenWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 69), deviceInfo.screenWidth);
        }
        if (deviceInfo.screenHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), deviceInfo.screenHeight);
        }
        // An empty or null imei is omitted rather than written as "", and the same holds for oaid,
        // androidId and mac below.
        String imei = deviceInfo.imei;
        if (imei != null && !imei.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 147), deviceInfo.imei);
        }
        String oaid = deviceInfo.oaid;
        if (oaid != null && !oaid.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), deviceInfo.oaid);
        }
        String androidId = deviceInfo.androidId;
        if (androidId != null && !androidId.equals("")) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 138), deviceInfo.androidId);
        }
        String mac = deviceInfo.mac;
        if (mac != null && !mac.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 26), deviceInfo.mac);
        }
        if (deviceInfo.statusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), deviceInfo.statusBarHeight);
        }
        if (deviceInfo.titleBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), deviceInfo.titleBarHeight);
        }
        // extraInfo is the last field, and it uses the same non-empty test as the other strings.
        String extraInfo = deviceInfo.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), deviceInfo.extraInfo);
        }
        // When json was passed in, the returned value is that argument itself, not a copy.
        return json;
    }
}
