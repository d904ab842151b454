// Stand-in for the Kuaishou SDK's registry of generated JSON holders: maps each model to its parsers in the tree
// (a model with several runs them all in turn).
package com.kwad.sdk.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.kwad.sdk.core.json.parser.*;
import java.util.function.Supplier;
import org.json.JSONObject;

/**
 * Maps each model class to an ordered list of parser factories, filled once in the static block
 * through p. read and write look up the model's exact runtime class with of, build a fresh parser
 * from each factory and run them in registration order. read hands the same JSONObject to every
 * parser, while write feeds each parser's result into the next. A class with no entry gets an
 * empty list, so read changes nothing and write returns the JSONObject it was given.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class JsonParsers {
    // Keys are exact classes; a list grows past one factory when a class is registered twice, as
    // TachikomaInfo and TachikomaState are below.
    private static final Map<Class<?>, List<Supplier<JsonParser>>> PARSERS = new HashMap<>();



















    static {
        // The static block runs once when JsonParsers is initialised, before read or write can use
        // the map; for one class, the order of its p calls is the order its parsers run.
        p(com.kwad.components.ad.adbit.AdBid.class, AdBidJsonParser::new);
        p(com.kwad.components.ad.feed.monitor.FeedErrorInfo.class, FeedErrorInfoParser::new);
        p(com.kwad.components.ad.feed.monitor.FeedPageInfo.class, FeedPageInfoConverter::new);
        p(com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedMaterialInfo.class, FeedMaterialConverter::new);
        p(com.kwad.components.ad.feed.monitor.FeedWebViewInfo.class, FeedWebViewInfoConverter::new);
        p(com.kwad.components.ad.fullscreen.model.FullscreenInfo.class, FullscreenInfoParser::new);
        p(com.kwad.components.ad.interstitial.autoclose.AutoCloseTimer.CloseResult.class, AdStyleParser::new);
        p(com.kwad.components.ad.interstitial.exposure.ExposureRecord.class, InterstitialExtraParser::new);
        p(com.kwad.components.ad.interstitial.impression.ImpressionRecord.class, InterstitialInfoParser::new);
        p(com.kwad.components.ad.interstitial.impression.ShowCounter.class, InterstitialStatParser::new);
        p(com.kwad.components.ad.interstitial.report.InterstitialReportInfo.class, ReportInfoJsonParser::new);
        p(com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo.class, InterstitialRealTimeInfoParser::new);
        p(com.kwad.components.ad.reward.RewardText.TextInfo.class, RewardTextJsonParser::new);
        p(com.kwad.components.ad.reward.handler.CheckHandler.ResultData.class, RewardSwitchJsonParser::new);
        p(com.kwad.components.ad.reward.handler.FraudVerifyHandler.Params.class, RewardFraudInfoParser::new);
        p(com.kwad.components.ad.reward.handler.NameHandler.Params.class, NameJsonParser::new);
        p(com.kwad.components.ad.reward.handler.StatusHandler.Params.class, RewardStatusJsonParser::new);
        p(com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo.FraudDataInfo.class, RewardFraudDataInfoConverter::new);
        p(com.kwad.components.ad.reward.model.RewardStatsInfo.class, RewardInfoJsonParser::new);
        p(com.kwad.components.ad.reward.monitor.RewardMonitorInfo.class, RewardMonitorInfoJsonParser::new);
        p(com.kwad.components.ad.reward.monitor.RewardWebViewInfo.class, RewardWebViewInfoParser::new);
        p(com.kwad.components.ad.reward.session.RewardEvent.class, RewardPositionJsonParser::new);
        p(com.kwad.components.ad.reward.session.RewardStatusJsHandler.StatusInfo2.class, RewardInfoParser::new);
        p(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem.class, PreLoadItemJsonAdapter::new);
        p(com.kwad.components.ad.splashscreen.local.SplashLocalAdInfo.class, SplashLocalAdInfoParser::new);
        p(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel.class, SplashSkipViewModelParser::new);
        p(com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo.class, SplashMonitorInfoJson::new);
        p(com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo.class, SplashWebMonitorInfoParser::new);
        p(com.kwad.components.core.frequency.ShowFrequency.class, AdStatsInfoJson::new);
        p(com.kwad.components.core.page.style.PageAdStyleInfo.class, PageAdStyleJsonParser::new);
        p(com.kwad.components.core.request.model.ImpInfo.class, ImpInfoJsonAdapter::new);
        p(com.kwad.components.core.request.model.stream.StreamPlayInfo.class, StreamInfoJsonParser::new);
        p(com.kwad.components.core.tracking.log.CommercialEvent.class, ReportExtrasParser::new);
        p(com.kwad.components.core.tracking.log.PageExtraInfo.class, ParamsJsonParser::new);
        p(com.kwad.components.core.webview.bridge.WebViewArgs.WebViewBridgeInfo.class, WebViewModelParser::new);
        p(com.kwad.components.core.webview.bridge.WebViewArgs.WebViewStatus.class, DownloadStatusParser::new);
        p(com.kwad.components.core.webview.jshandler.ActionResultHandler.ActionResult.class, ActionResultParser::new);
        p(com.kwad.components.core.webview.jshandler.AppDownloadHandler.AppDownloadInfo.class, AppDownloadInfoJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.AppDownloadHandler.AppInfo.class, AppInfoJsonAdapter::new);
        p(com.kwad.components.core.webview.jshandler.AppDownloadHandler.DownloadStatus.class, DownloadStatusJsonAdapter::new);
        p(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoParams.class, AppInfoJsonAdapter2::new);
        p(com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsHandlerParams.class, JsParamsConverter::new);
        p(com.kwad.components.core.webview.jshandler.JsHandlerModels.CallbackResult.class, WebResultJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.JsHandlerModels.JsHandlerParams.class, WebViewParamsJsonAdapter::new);
        p(com.kwad.components.core.webview.jshandler.JsHandlers.DownloadStatus.class, JsDownloadJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.JsHandlers.ParamsInfo.class, JsAbJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.JsResultHandler.Result.class, JsResultParser::new);
        p(com.kwad.components.core.webview.jshandler.JsTextHandler.JsText.class, JsTextParser::new);
        p(com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValueParams.class, KeyValueJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo.class, LiveWatchingParser::new);
        p(com.kwad.components.core.webview.jshandler.PackageHandler.PackageParams.class, PackageInfoJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo.class, PackageNameParser::new);
        p(com.kwad.components.core.webview.jshandler.PlayableJsHandler.PlayableJsParams.class, PlayableExtraDataParser::new);
        p(com.kwad.components.core.webview.jshandler.StatusJsHandler.JsHandlerResult.class, JsHandlerResultJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo.class, TypeInfoParser::new);
        p(com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo.class, VisibilityParser::new);
        p(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.class, AdLiveMessageListParser::new);
        p(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo.class, AdLiveMessageItemParser::new);
        p(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.class, VideoPositionParser::new);
        p(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class, VideoCornerModelJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.WebDownloadHandler.AppInfo.class, AppInfoJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.WebDownloadHandler.DownloadProgress.class, DownloadProgressJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.WebPageStatusHandler.WebPageStatus.class, WebPageStatusJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.WebStatusHandler.WebStatus.class, WebStatusParser::new);
        p(com.kwad.components.core.webview.jshandler.appcheck.AppCheckHandler.AppCheckParams.class, TextParser::new);
        p(com.kwad.components.core.webview.jshandler.appcheck.JsonValueHandler.JsonValueParams.class, StringValueParser::new);
        p(com.kwad.components.core.webview.jshandler.appcheck.LocalWriteHandler.LocalWriteParams.class, WebViewParamParser::new);
        p(com.kwad.components.core.webview.jshandler.creative.CreativeIdParams.class, CreativeIdParser::new);
        p(com.kwad.components.core.webview.jshandler.creative.CreativeStyleInfo.class, CreativeStyleInfoJson::new);
        p(com.kwad.components.core.webview.jshandler.data.DataParams.class, DataParamsParser::new);
        p(com.kwad.components.core.webview.jshandler.livestatus.LiveStatusParams.class, LiveStatusParser::new);
        p(com.kwad.components.core.webview.jshandler.loadtype.LoadTypeParams.class, LoadTypeParser::new);
        p(com.kwad.components.core.webview.jshandler.message.JsMessage.class, JsMessageJsonAdapter::new);
        p(com.kwad.components.core.webview.jshandler.payload.DataPayload.class, DataPayloadParser::new);
        p(com.kwad.components.core.webview.jshandler.status.JsStatusInfo.class, StatusJsonParser::new);
        p(com.kwad.components.core.webview.jshandler.status.StatusTextParams.class, StatusTextParser::new);
        p(com.kwad.components.core.webview.jshandler.status.TripleValueParams.class, TripleValueParser::new);
        p(com.kwad.components.core.webview.jshandler.webdata.WebDataHolder.class, WebDataParser::new);
        p(com.kwad.components.core.webview.model.WebViewInfo.class, WebViewModelInfoParser::new);
        p(com.kwad.components.core.webview.model.WebViewParams.class, WebViewParamsParser::new);
        p(com.kwad.components.core.webview.tachikoma.bridge.AudioConflictHandler.AudioStatus.class, TachikomaFlagsJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.bridge.ErrorResultHandler.ErrorResult.class, TkResultInfoParser::new);
        p(com.kwad.components.core.webview.tachikoma.bridge.ScreenStateHandler.StateResult.class, TachikomaIntParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.RewardTimeParams.class, RewardTimeParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaConfigInfo.class, ViewInfoJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaCounter.class, TachikomaCounterJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaData.class, JsDataJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaDisplayInfo.class, TachikomaInfoParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaFlagInfo.class, BooleanStateJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaFlagState.class, TachikomaFlagParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo.class, TachikomaInfoConverter2::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3.class, TachikomaInfoJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaMessageInfo.class, MessageJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaPageModel.class, TachikomaPageParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaSceneModel.class, TachikomaSceneParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaState.class, TachikomaStateJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaStatusInfo.class, TachikomaStatusJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaSwitches.class, TachikomaSwitchesJsonAdapter::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaTemplateInfo.class, TemplateIdJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaValueInfo.class, TachikomaInfoConverter::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaViewInfo.class, TachikomaViewSerializer::new);
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaViewState.class, TachikomaStateJsonParser2::new);
        p(com.kwad.components.core.webview.tachikoma.model.TkPageInfo.class, TkPageInfoParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.WebViewAction.class, WebViewActionJsonParser::new);
        p(com.kwad.components.core.webview.tachikoma.model.WebViewFragment.class, WebViewFragmentJsonParser::new);
        p(com.kwad.sdk.blocklist.BlockListManager.BlockListConfig.class, DetailListJsonParser::new);
        p(com.kwad.sdk.blocklist.BlockListManager.BlockListConfig.MethodRule.class, StringPairJsonParser::new);
        p(com.kwad.sdk.commercial.action.CommercialInfo.class, CommercialInfoJsonParser::new);
        p(com.kwad.sdk.commercial.detail.CommercialEventData.class, CommercialEventJson::new);
        p(com.kwad.sdk.commercial.filter.CommercialEvent.class, CommercialEventParser::new);
        p(com.kwad.sdk.commercial.filter.KeywordFilter.FilterConfig.class, TagListParser::new);
        p(com.kwad.sdk.commercial.log.DetailInfo.class, CommercialDetailJson::new);
        p(com.kwad.sdk.commercial.log.ExtraInfo.class, CommercialExtraJson::new);
        p(com.kwad.sdk.commercial.model.CommercialEvent.class, AdCommercialJsonParser::new);
        p(com.kwad.sdk.commercial.model.CommercialInfo.class, CommercialInfoParser::new);
        p(com.kwad.sdk.commercial.model.HybridLoadMsg.class, HybridLoadMsgParser::new);
        p(com.kwad.sdk.commercial.model.SDKInitMsg.class, SdkInitMsgParser::new);
        p(com.kwad.sdk.commercial.model.WebCloseStatus.class, WebCloseStatusParser::new);
        p(com.kwad.sdk.commercial.model.WebViewCommercialMsg.class, WebViewCommercialMsgParser::new);
        p(com.kwad.sdk.commercial.model.WebViewLoadMsg.class, WebViewLoadMsgParser::new);
        p(com.kwad.sdk.commercial.report.CommercialEvent.class, CommercialEventJsonConverter::new);
        p(com.kwad.sdk.commercial.smallApp.SmallAppInfo.class, SmallAppInfoParser::new);
        p(com.kwad.sdk.commercial.stats.CommercialStatus.class, CommercialStatusJsonParser::new);
        p(com.kwad.sdk.contentalliance.coupon.model.ActivityInfo.class, ActivityInfoJsonConverter::new);
        p(com.kwad.sdk.core.adlog.AdLogInfoHolder.AdTrackDispatcher.class, AdLogInfoParser2::new);
        p(com.kwad.sdk.core.adlog.AdLogReporter.ResponseInfo.class, ResponseInfoParser::new);
        p(com.kwad.sdk.core.adlog.info.AdLogInfo.class, AdLogJsonConverter::new);
        p(com.kwad.sdk.core.adlog.report.AdLogBaseInfo.class, AdLogInfoParser::new);
        p(com.kwad.sdk.core.adlog.report.AdLogDetailInfo.class, AdLogDetailInfoParser::new);
        p(com.kwad.sdk.core.adlog.request.AdLogConfigInfo.class, AdLogConfigParser::new);
        p(com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig.class, InstallActivateReminderJsonAdapter::new);
        p(com.kwad.sdk.core.config.item.StringPairConfigItem.StringPair.class, ConfigItemParser::new);
        p(com.kwad.sdk.core.config.item.UrlConfigItem.ConfigItem.class, ConfigItemJsonAdapter::new);
        p(com.kwad.sdk.core.download.DownloadParams.class, DownloadParamsConverter::new);
        p(com.kwad.sdk.core.imageloader.ImageLoaderInfo.class, ImageLoaderInfoParser::new);
        p(com.kwad.sdk.core.network.RequestReportData.class, NetworkInfoJsonParser::new);
        p(com.kwad.sdk.core.network.RequestTimingStats.class, ResponseStatsParser::new);
        p(com.kwad.sdk.core.report.ReportData.class, ReportJsonConverter::new);
        p(com.kwad.sdk.core.report.ReportData.ReportExtra.class, ReportCountParser::new);
        p(com.kwad.sdk.core.report.ReportInfo.class, ReportInfoParser2::new);
        p(com.kwad.sdk.core.report.ReportScoreInfo.class, ReportInfoParser::new);
        p(com.kwad.sdk.core.request.model.AdRequest.class, AdRequestParser::new);
        p(com.kwad.sdk.core.request.model.RequestModel.class, RequestModelParser::new);
        p(com.kwad.sdk.core.request.model.RequestParams.class, RequestParamsJsonParser::new);
        p(com.kwad.sdk.core.request.model.StatusInfo.class, StatusInfoJsonParser::new);
        p(com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo.class, NativeAdRequestInfoJsonAdapter::new);
        p(com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl.class, NativeAdStyleControlJsonAdapter::new);
        p(com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo.class, SplashAdInfoParser::new);
        p(com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl.class, SplashStyleControlParser::new);
        p(com.kwad.sdk.core.request.model.ThirdPartyUserInfo.class, ThirdPartyUserInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdBaseInfo.class, AdBaseInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdGlobalConfigInfo.class, AdGlobalConfigInfoJson::new);
        p(com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo.class, NeoScanAggregationSceneJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.class, AdInfoJsonHelper::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo.class, AdAggregateInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdBannerInfo.class, AdBannerInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo.class, AdBaseInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.class, AdConversionInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.DeeplinkItemInfo.class, DeeplinkItemJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo.class, AdDrawInfoJson::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo.class, AdFeedInfoJson::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo.class, InsertScreenInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.class, AdMaterialInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature.class, MaterialFeatureConverter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo.class, AdPreloadInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo.class, AdRewardInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdShowVideoH5Info.class, AdShowVideoH5InfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo.class, AdSplashInfoJsonHelper::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo.class, AdStyleConfInfoConverter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo.class, AdTrackInfoConverter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo.class, AdvertiserInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.CallBackStrategyInfo.class, CallBackStrategyParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo.class, ComplianceInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.CutRuleInfo.class, CutRuleInfoConverter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo.class, DownloadSafeInfoConverter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo.class, FullScreenVideoInfoConverter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.H5Config.class, H5ConfigParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.MaterialSize.class, MaterialSizeConverter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo.class, NativeAdInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.NativeAdShakeInfo.class, NativeAdShakeInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo.class, PlayableStyleInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo.class, SmallAppJumpInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf.class, UnDownloadConfParser::new);
        p(com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf.class, UnDownloadRegionConfParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.class, AdMatrixInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew.class, ActionBarInfoNewConverter::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo.class, ActivityMiddlePageJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2.class, AdDataJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo.class, AdInteractionInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo.class, AggregationCardInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate.class, MatrixTemplateJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo.class, BottomBannerSerializer::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo.class, CycleAggregateInfoConverter::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts.class, DownloadTextsParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo.class, DynamicAdStyleParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo.class, EndCardInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo.class, FeedInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo.class, FullScreenInfoConverter::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo.class, InstalledActivateInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo.class, InterstitialCardInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTag.class, MatrixTagConverter::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTemplate.class, MatrixTemplateConverter::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.class, MerchantLiveReservationInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo.class, LiveReservationPlayEndJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo.class, NeoVideoInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo.class, PreLandingPageTKInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo.class, RewardVideoInteractInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo.class, RewardVideoTaskInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo.class, RewardWebTaskCloseInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo.class, RotateDegreeInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo.class, RotateInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo.class, ShakeInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.SlideInfo.class, SlideInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo.class, SplashActionBarInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo.class, SplashEndCardTKInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo.class, SplashInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo.class, SplashPlayCardTKInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo.class, SplashSlideInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.StyleInfo.class, StyleInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.Styles.class, StylesJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData.class, TemplateDataParser::new);
        p(com.kwad.sdk.core.response.model.AdProductInfo.class, AdProductInfoJsonAdapter::new);
        p(com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo.class, SpikeInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdStatusInfo.class, AdStatusInfoJsonHelper::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.class, AdStyleInfoConverter::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo.class, AdBrowseInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo.class, ExposeTagParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo.class, ExtraDisplayInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo.class, FeedAdInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.class, PlayDetailInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo.class, ActionBarSerializer::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo.class, DetailCommonInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo.class, DetailTopToolBarInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo.class, DetailWebCardInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo.class, DrawAdInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo.class, PatchAdInfoJsonConverter::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo.class, PatchEcInfoJsonConverter::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.WidgetAdInfo.class, WidgetAdInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.class, PlayEndInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo.class, AdWebCardInfoParser::new);
        p(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo.class, EndTopToolBarParser::new);
        p(com.kwad.sdk.core.response.model.AdTemplate.class, AdTemplateJsonConverter::new);
        p(com.kwad.sdk.core.response.model.AdVideoPreCacheConfig.class, AdVideoPreCacheConfigParser::new);
        p(com.kwad.sdk.core.response.model.CouponInfo.class, CouponInfoConverter::new);
        p(com.kwad.sdk.core.response.model.FeedSlideConf.class, FeedSlideConfConverter::new);
        p(com.kwad.sdk.core.response.model.HttpDnsInfo.class, HttpDnsInfoParser::new);
        p(com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo.class, IpInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.PageInfo.class, PageInfoParser::new);
        p(com.kwad.sdk.core.response.model.PhotoInfo.class, PhotoInfoParser::new);
        p(com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo.class, PhotoInfoJsonParser::new);
        p(com.kwad.sdk.core.response.model.SdkConfigData.CouponActiveConfig.class, CouponActiveConfigJsonParser::new);
        p(com.kwad.sdk.core.response.model.SdkConfigData.TemplateConfigMap.class, TemplateConfigMapParser::new);
        p(com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo.class, ShopItemJsonParser::new);
        p(com.kwad.sdk.core.response.model.TemplateConfig.class, TemplateConfigParser::new);
        p(com.kwad.sdk.core.scene.URLPackage.class, UrlPackageParser::new);
        p(com.kwad.sdk.core.threads.ThreadConfig.class, ThreadConfigParser::new);
        p(com.kwad.sdk.core.threads.ThreadPoolConfig.class, ThreadPoolConfigParser::new);
        p(com.kwad.sdk.core.track.AdTrackLog.class, AdTrackLogParser::new);
        p(com.kwad.sdk.core.webview.handler.card.TemplateResponse.class, WebAdTemplateConverter::new);
        p(com.kwad.sdk.core.webview.handler.card.WebCardParams.class, WebViewInfoParser::new);
        p(com.kwad.sdk.core.webview.handler.card.WebViewInfo.class, WebViewInfoParser2::new);
        p(com.kwad.sdk.core.webview.handler.card.WebViewNestedInfo.class, ViewRectParser::new);
        p(com.kwad.sdk.core.webview.http.model.HttpResponseNestedInfo.class, TextFieldsParser::new);
        p(com.kwad.sdk.core.webview.resource.model.HttpResponseInfo.class, HttpResponseParser::new);
        p(com.kwad.sdk.core.webview.resource.model.HttpResponseNestedInfo.class, TextFieldsParser::new);
        p(com.kwad.sdk.crash.CrashInfo.class, CrashInfoConverter::new);
        p(com.kwad.sdk.crash.message.BackTraceElement.class, BackTraceElementJsonParser::new);
        p(com.kwad.sdk.crash.message.Backtrace.class, BacktraceJsonParser::new);
        p(com.kwad.sdk.crash.message.JavaBackTraceElement.class, JavaBackTraceElementJsonParser::new);
        p(com.kwad.sdk.crash.message.NativeBackTraceElement.class, NativeBackTraceElementJsonAdapter::new);
        p(com.kwad.sdk.crash.model.CrashInfo.class, CrashInfoParser::new);
        p(com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo.class, BlockErrorSerializer::new);
        p(com.kwad.sdk.crash.online.monitor.block.BlockEvent.class, BlockEventSerializer::new);
        p(com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventInfo.class, BlockEventParser::new);
        p(com.kwad.sdk.crash.online.monitor.config.AppBlockConfig.class, MonitorInfoParser::new);
        p(com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo.class, CrashMonitorInfoJsonAdapter::new);
        p(com.kwad.sdk.crash.online.monitor.config.MonitorConfig.class, MonitorInfoSerializer::new);
        p(com.kwad.sdk.download.model.ApkPackageInfo.class, AppPackageParser::new);
        p(com.kwad.sdk.download.model.SceneModel.class, SceneParser::new);
        p(com.kwad.sdk.install.cache.InstallCache.ExtraInfo.class, ExtraInfoJsonAdapter::new);
        p(com.kwad.sdk.internal.api.NativeAdExtraDataImpl.class, NativeAdExtraDataJsonAdapter::new);
        p(com.kwad.sdk.internal.api.SceneImpl.class, SceneJsonParser::new);
        p(com.kwad.sdk.internal.api.SplashExtraDataImpl.class, SplashExtraDataParser::new);
        p(com.kwad.sdk.kgeo.KGeoInfo.class, KGeoInfoJsonParser::new);
        p(com.kwad.sdk.log.report.model.ItemListEntry.class, KeyValueParser::new);
        p(com.kwad.sdk.log.report.model.ReportRequest.class, ItemListJsonParser::new);
        p(com.kwad.sdk.log.report.model.ValueEntry.class, NamedItemJsonParser::new);
        p(com.kwad.sdk.probe.VersionProbe.ProbeConfig.class, ExtraInfoParser::new);
        p(com.kwad.sdk.probe.VersionProbe.ProbeResult.class, DynamicSdkInfoParser::new);
        p(com.kwad.sdk.reflect.ReflectParams.class, AdPageInfoJsonParser::new);
        p(com.kwad.sdk.reflect.ReflectParams.ParamEntry.class, ClassFieldParser::new);
        p(com.kwad.sdk.reflect.ReflectParams.ParamGroup.class, NamedItemListParser::new);
        p(com.kwad.sdk.utils.info.CounterInfo.class, SizeInfoJsonParser::new);
        p(com.kwad.components.ad.reward.handler.LaunchHandler.Params.class, RewardFlagJsonParser::new);
        p(com.kwad.sdk.commercial.template.CommercialEventInfo.class, CommercialEventJsonParser::new);
        p(com.kwad.sdk.core.config2.ConfigLoader.RuleConfig.class, AdStringListsParser::new);
        p(com.kwad.sdk.core.webview.handler.DeviceInfoHandler.DeviceInfo.class, AppInfoJsonConverter::new);
        p(com.kwad.sdk.crash.model.message.AnrReason.class, AnrReasonJsonParser::new);
        p(com.kwad.sdk.monitor.ActivityRule.class, TextInfoJsonParser::new);
        // Second registration for TachikomaInfo. After TachikomaInfoConverter2, read also runs
        // TachikomaInfoJson on the same JSONObject, and write passes TachikomaInfoConverter2's
        // result into TachikomaInfoJson.
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo.class, TachikomaInfoJson::new);
        // Likewise, TachikomaState runs TachikomaStateJsonParser first and then
        // TachikomaStateParser.
        p(com.kwad.components.core.webview.tachikoma.model.TachikomaState.class, TachikomaStateParser::new);
        p(com.kwad.sdk.core.response.model.ABParams.class, com.kwad.sdk.core.b.a.a_2::new);
        p(com.kwad.sdk.internal.api.AdLabelImpl.class, com.kwad.sdk.core.b.a.aa::new);
        p(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener.AdLiveItemShopInfo.class, com.kwad.sdk.core.b.a.ab::new);
        p(com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo.class, com.kwad.sdk.core.b.a.le::new);
        p(com.kwad.components.core.video.a.d.a_2.class, com.kwad.sdk.core.b.a.lf::new);
        p(com.kwad.components.core.video.a.d.b.class, com.kwad.sdk.core.b.a.lg::new);
        p(com.kwad.components.core.webview.tachikoma.c.y.class, com.kwad.sdk.core.b.a.lh::new);
        p(com.kwad.sdk.core.response.model.VideoPlayerStatus.class, com.kwad.sdk.core.b.a.li::new);
    }

    // computeIfAbsent creates the list on a class's first registration and later calls append to
    // it, so registering a class twice adds a second parser rather than replacing the first.
    private static void p(Class<?> c, Supplier<JsonParser> s) {
        PARSERS.computeIfAbsent(c, k -> new ArrayList<>()).add(s);
    }

    // On a miss, getOrDefault returns a new empty list that is not stored in the map, so an
    // unregistered class never gains an entry. A subclass of a registered model is also a miss,
    // because the lookup uses the exact class.
    static List<Supplier<JsonParser>> of(Class<?> c) {
        return PARSERS.getOrDefault(c, new ArrayList<>());
    }

    // Supplier.get runs for every parser on each call, so no parser instance is shared between
    // calls; a null m throws NullPointerException at m.getClass() before any parser runs.
    public static void read(JsonModel m, JSONObject o) {
        for (Supplier<JsonParser> s : of(m.getClass())) s.get().read(m, o);
    }

    // Each parser's write receives the previous result. For example, with two parsers, o goes to
    // the first, the object it returns goes to the second, and the second's result is what this
    // method returns.
    public static JSONObject write(JsonModel m, JSONObject o) {
        for (Supplier<JsonParser> s : of(m.getClass())) o = s.get().write(m, o);
        return o;
    }
}
