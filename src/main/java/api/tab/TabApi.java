/*
 * Retrofit endpoint definitions; each returns a Deferred the caller awaits, and all three send
 * lsn, appVer, pid, cha and appid as query parameters. The fixed vgtype in the path selects
 * message or tab data from msgApi/v5.
 */
package api.tab;

import java.util.List;

import kotlinx.coroutines.Deferred;

import ads.cpu.feed.ApiResponse;
import ads.cpu.feed.ApiResponse3;
import ads.cpu.feed.FeedItem;
import ads.cpu.feed.StatusInfo2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TabApi {

    @GET("qihooApi/v5")
    Deferred<ApiResponse3<List<FeedItem>>> getQihooChannels(@Query("lsn") String lsn, @Query("appVer") String appVersion, @Query("pid") String pid, @Query("cha") String channel, @Query("appid") String appId);

    /**
     * The only call that also sends a ctype query parameter.
     */
    @GET("msgApi/v5?vgtype=getMsg")
    Deferred<ApiResponse3<List<FeedItem>>> getMessages(@Query("lsn") String lsn, @Query("appVer") String appVersion, @Query("ctype") String ctype, @Query("pid") String pid, @Query("cha") String channel, @Query("appid") String appId);

    /**
     * Wrapped in ApiResponse, not ApiResponse3 like the two feed calls.
     */
    @GET("msgApi/v5?vgtype=getTab")
    Deferred<ApiResponse<List<StatusInfo2>>> getTabs(@Query("lsn") String lsn, @Query("appVer") String appVersion, @Query("pid") String pid, @Query("cha") String channel, @Query("appid") String appId);
}
