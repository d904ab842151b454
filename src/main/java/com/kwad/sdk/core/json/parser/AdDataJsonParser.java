/*
 * Converts an AdDataV2 model to and from a JSON object, with one nested JSON object per sub-model
 * field plus one array for the template list. The two interface methods cast the generic JsonModel
 * to AdDataV2 and hand off to a private static reader and writer, which share no state. The reader
 * rebuilds every listed field from scratch and lets each new sub-model parse its own nested
 * object. The writer hands each field to JsonUtils under its key and returns the object it filled.
 * Each key string is produced by a decoder call at the point of use rather than held as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew;
import com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AdBannerTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate;
import com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FeedTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData;
import com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import obfuscation.strings.codec.decoder.KeyStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdDataV2} from and to JSON; the JSON keys are stored encoded.
 */
public final class AdDataJsonParser implements JsonParser {
    /**
     * Entry point for reading; the cast throws ClassCastException if the model passed in is not an
     * AdDataV2, so callers must pair this parser with that model type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdData((AdDataV2) jsonModel, jSONObject);
    }

    /**
     * Entry point for writing; the result is the caller's object when one is given and a fresh
     * JSONObject when null is passed, as decided in writeAdData.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeAdData((AdDataV2) jsonModel, jSONObject);
    }

    /**
     * A null source returns at once and leaves the model exactly as it was; any non-null source
     * replaces every field assigned below, so values from an earlier parse are dropped even when
     * the new JSON lacks their key.
     */
    private static void parseAdData(AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The list is replaced before reading, so parsing the same model twice does not append
            // to old entries; when the array key is absent the field ends up as an empty list, not
            // null.
            adDataV2.templateDataList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 244));
            if (optJSONArray != null) {
                // One TemplateData is added per array slot, including slots that are not objects
                // (optJSONObject yields null for those), so the list length always equals the
                // array length; an array of 3 entries gives a list of 3.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    TemplateData templateData = new TemplateData();
                    templateData.parseJson(optJSONArray.optJSONObject(i));
                    adDataV2.templateDataList.add(templateData);
                }
            }
            // From here on each field gets a new instance before its nested object is read;
            // optJSONObject returns null for a missing key or a non-object value, and the field
            // still holds the new instance whatever the JSON contains.
            adDataV2.bottomBannerInfo = new BottomBannerInfo();
            adDataV2.bottomBannerInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 42)));
            adDataV2.actionBarInfo = new ActionBarInfoNew();
            adDataV2.actionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 18)));
            adDataV2.aggregationCardInfo = new AggregationCardInfo();
            adDataV2.aggregationCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 176)));
            // Several fields share the general BaseMatrixTemplate type and are told apart only by
            // the key they are read from.
            adDataV2.halfCardInfo = new BaseMatrixTemplate();
            adDataV2.halfCardInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 35)));
            adDataV2.endCardInfo = new EndCardInfo();
            adDataV2.endCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 18)));
            adDataV2.interstitialCardInfo = new InterstitialCardInfo();
            adDataV2.interstitialCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 152)));
            adDataV2.feedInfo = new FeedInfo();
            adDataV2.feedInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 23)));
            adDataV2.feedTKCardInfo = new FeedTKInfo();
            adDataV2.feedTKCardInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 236)));
            // Both live-related fields reuse FeedInfo, so they accept the same nested shape as
            // feedInfo but come from separate keys.
            adDataV2.adUnionFeedLiveMediaInfo = new FeedInfo();
            adDataV2.adUnionFeedLiveMediaInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 49)));
            adDataV2.adUnionFeedLiveTemplateInfo = new FeedInfo();
            adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 103)));
            adDataV2.complianceCardInfo = new BaseMatrixTemplate();
            adDataV2.complianceCardInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 86)));
            adDataV2.downloadConfirmCardInfo = new BaseMatrixTemplate();
            adDataV2.downloadConfirmCardInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 132)));
            // Assignment to the field happens before parseJson in each pair, so if a sub-parse
            // throws, the field keeps the partly filled instance and the fields after it keep
            // their previous values.
            adDataV2.splashInfo = new SplashInfo();
            adDataV2.splashInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 128)));
            adDataV2.neoVideoInfo = new NeoVideoInfo();
            adDataV2.neoVideoInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 106)));
            adDataV2.fullScreenInfo = new FullScreenInfo();
            adDataV2.fullScreenInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 13)));
            adDataV2.middleTKCardInfo = new BaseMatrixTemplate();
            adDataV2.middleTKCardInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 133)));
            // Going through a local variable has the same effect as the other pairs: the field is
            // set first, then the same instance parses its nested object.
            BaseMatrixTemplate baseMatrixTemplate = new BaseMatrixTemplate();
            adDataV2.actionBarTKInfo = baseMatrixTemplate;
            baseMatrixTemplate.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 227)));
            BaseMatrixTemplate baseMatrixTemplate2 = new BaseMatrixTemplate();
            adDataV2.topBarTKInfo = baseMatrixTemplate2;
            baseMatrixTemplate2.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 181)));
            adDataV2.splashPlayCardTKInfo = new SplashPlayCardTKInfo();
            adDataV2.splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 191)));
            adDataV2.splashEndCardTKInfo = new SplashEndCardTKInfo();
            adDataV2.splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 154)));
            adDataV2.topFloorTKInfo = new TopFloorTKInfo();
            adDataV2.topFloorTKInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 128)));
            adDataV2.activityMiddlePageInfo = new ActivityMiddlePageInfo();
            adDataV2.activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 123)));
            adDataV2.bannerTKInfo = new AdBannerTKInfo();
            adDataV2.bannerTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 165)));
            adDataV2.confirmTKInfo = new BaseMatrixTemplate();
            adDataV2.confirmTKInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 23)));
            adDataV2.playendTKInfo = new BaseMatrixTemplate();
            adDataV2.playendTKInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 252)));
            adDataV2.activityTKInfo = new BaseMatrixTemplate();
            adDataV2.activityTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 164)));
            adDataV2.neoTKInfo = new BaseMatrixTemplate();
            adDataV2.neoTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 204)));
            // The reward-related sub-models each get their own nested object and type; none of
            // them reads data from the others.
            adDataV2.rewardVideoInteractInfo = new RewardVideoInteractInfo();
            adDataV2.rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 168)));
            adDataV2.rewardVideoTaskInfo = new RewardVideoTaskInfo();
            adDataV2.rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 25)));
            adDataV2.rewardWebTaskCloseInfo = new RewardWebTaskCloseInfo();
            adDataV2.rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 132)));
            // Each sub-model reads only the nested object passed to it, so these reads could be
            // reordered without changing the result, unless a sub-parse throws partway through.
            adDataV2.merchantLiveReservationInfo = new MerchantLiveReservationInfo();
            adDataV2.merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 34)));
            adDataV2.pushTKInfo = new PushTKInfo();
            adDataV2.pushTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 199)));
            adDataV2.splashActionBarInfo = new BaseMatrixTemplate();
            adDataV2.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 199)));
            adDataV2.videoLiveTKInfo = new BaseMatrixTemplate();
            adDataV2.videoLiveTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 225)));
            // Any key whose value is not a JSON object still yields a new, non-null sub-model
            // here.
            adDataV2.preLandingPageTKInfo = new PreLandingPageTKInfo();
            adDataV2.preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 123)));
            adDataV2.installedActivateInfo = new InstalledActivateInfo();
            adDataV2.installedActivateInfo.parseJson(jSONObject.optJSONObject(KeyStringDecoder.decode(new byte[0], 50)));
            adDataV2.videoImageTKInfo = new BaseMatrixTemplate();
            adDataV2.videoImageTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 123)));
            // Last field read; after this point every listed field of the model refers to an
            // instance created during this call.
            adDataV2.dynamicAdStyleInfo = new DynamicAdStyleInfo();
            adDataV2.dynamicAdStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 112)));
        }
    }

    /**
     * Writes into the caller's object when one is supplied, so keys already present with other
     * names survive and same-named keys are overwritten; a null argument gets a new object
     * instead.
     */
    private static JSONObject writeAdData(AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The template list goes through putValue, unlike the single sub-models below, since it
        // holds a collection rather than one model; how the list is turned into JSON is left to
        // JsonUtils.
        JsonUtils.putValue(jSONObject, KeyStringDecoder.decode(new byte[0], 227), adDataV2.templateDataList);
        // Each sub-model is handed to putModel under its key; what is stored for a null field is
        // decided by JsonUtils.
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 163), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 196), adDataV2.actionBarInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 138), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 119), adDataV2.halfCardInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 226), adDataV2.endCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 180), adDataV2.interstitialCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 191), adDataV2.feedInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 102), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 182), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 18), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 10), adDataV2.complianceCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 34), adDataV2.downloadConfirmCardInfo);
        // Writes are independent of one another, so each call only affects its own key in the
        // target object.
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 111), adDataV2.splashInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 240), adDataV2.neoVideoInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 140), adDataV2.fullScreenInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 65), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 25), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 138), adDataV2.topBarTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 8), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 158), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 0), adDataV2.topFloorTKInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 198), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 239), adDataV2.bannerTKInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 80), adDataV2.confirmTKInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 187), adDataV2.playendTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 189), adDataV2.activityTKInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 89), adDataV2.neoTKInfo);
        // The reward-related models are written the same way as the rest, one key per field, with
        // no grouping.
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 31), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 95), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 155), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 230), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 214), adDataV2.pushTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 205), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 21), adDataV2.videoLiveTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 37), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 5), adDataV2.installedActivateInfo);
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 142), adDataV2.videoImageTKInfo);
        // Last write; no step between creating or receiving the object and returning it removes
        // existing keys.
        JsonUtils.putModel(jSONObject, KeyStringDecoder.decode(new byte[0], 211), adDataV2.dynamicAdStyleInfo);
        // Returns the same instance that was filled, so a caller that passed its own object sees
        // the changes in that object as well.
        return jSONObject;
    }
}
