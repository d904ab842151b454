/*
 * Preloads an ad's video and records the outcome on the AdTemplate. prefetch picks one of three
 * paths from HostList.getVideoPreloadSize(): a negative value fetches the file into
 * DiskCacheManager, a positive value preloads that many KB through a VideoCacheProxy, and zero
 * downloads nothing. Each path sets the template's download size and type. A shared tail then sets
 * the download status and sends failures to both InterstitialReport and InterstitialReporter.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.text.decoder.StringDecoder;
import com.kwad.components.ad.interstitial.report.InterstitialReport;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialReporter;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.diskcache.manager.DiskCacheManager;
import com.kwad.sdk.core.network.http.AdDownloader;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

/**
 * 广告预加载器
 */
public final class AdPreloader {

    /**
     * 根据配置预加载广告视频
     *
     * @param adTemplate 广告模板
     * @return 是否预加载成功
     */
    public static boolean prefetch(@NonNull AdTemplate adTemplate) {
        String videoUrl = AdInfoHelper.getVideoUrl(AdInfoExtractor.getAdInfo(adTemplate));
        // Without a video URL the method returns false right after reporting, before any start
        // report, and leaves the template's download fields untouched.
        if (TextUtils.isEmpty(videoUrl)) {
            InterstitialReport.getInstance().reportPreloadFailed(adTemplate,
                    StringDecoder.decode(new byte[]{}, 104));
            return false;
        }
        InterstitialReport.getInstance().reportPreloadStart(adTemplate);
        int preloadType = HostList.getVideoPreloadSize();
        boolean success = false;
        String errorMsg = "";
        if (preloadType < 0) {
            // 小于0: 磁盘缓存
            File cachedFile = DiskCacheManager.getInstance().getFile(videoUrl);
            // A file already in the disk cache counts as success without downloading, and errorMsg
            // then stays empty.
            boolean isCached = FileUtils.exists(cachedFile);
            success = isCached;
            if (!isCached) {
                AdDownloader.DownloadResult result = new AdDownloader.DownloadResult();
                success = DiskCacheManager.getInstance().prefetch(videoUrl, result);
                errorMsg = result.msg;
            }
            // length() is read after any prefetch and returns 0 for a missing file. A null file
            // also gives 0.
            long fileSize = cachedFile != null ? cachedFile.length() : 0;
            adTemplate.setDownloadSize(fileSize);
            adTemplate.setDownloadType(2);
        } else if (preloadType > 0) {
            // 大于0: 视频缓存 - 预加载指定大小(KB)
            AdDownloader.DownloadResult result = new AdDownloader.DownloadResult();
            VideoCacheProxy cacheProxy;
            // Cache types 1 and 2 call getProxy with a last argument of 0 or 1. Any other type
            // uses the default proxy.
            if (HostList.getVideoCacheType() == 1) {
                cacheProxy = VideoCacheFactory.getProxy(ServiceProvider.getContext(), 1, 0);
            } else if (HostList.getVideoCacheType() == 2) {
                cacheProxy = VideoCacheFactory.getProxy(ServiceProvider.getContext(), 1, 1);
            } else {
                cacheProxy = VideoCacheFactory.getDefaultProxy(ServiceProvider.getContext());
            }
            if (cacheProxy.isCached(videoUrl)) {
                success = true;
            } else {
                // Preloads only the first preloadType KB, so 500 becomes 512000 bytes, unless the
                // proxy already reports the URL as cached.
                success = cacheProxy.preload(videoUrl, preloadType * 1024, result, null);
            }
            errorMsg = result.msg;
            // Records the requested size, not the bytes actually fetched. The 1024L literal makes
            // this a long multiplication.
            adTemplate.setDownloadSize(preloadType * 1024L);
            adTemplate.setDownloadType(3);
        } else { // 0: 不下载
            // Zero means no download, so this path always succeeds.
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
            success = true;
        }
        // Download status is 2 on failure and 1 on success. Only failures are reported, with
        // errorMsg passed to both reporters.
        if (!success) {
            adTemplate.setDownloadStatus(2);
            InterstitialReport.getInstance().reportPreloadFailed(adTemplate, errorMsg);
            InterstitialReporter.getInstance().reportErrorWithMaterial(errorMsg, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return success;
    }
}
