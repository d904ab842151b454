package api.tab;

import java.util.List;

import kotlinx.coroutines.Deferred;

import ads.cpu.feed.ApiResponse;
import ads.cpu.feed.ApiResponse2;
import ads.cpu.feed.FeedItem;
import ads.cpu.feed.StatusInfo2;

import oOOoOOOo.o0ooo0Oo.o00ooo0O;
import oOOoOOOo.o0ooo0Oo.oo0oo0OO_2;

public interface TabApi {

    @oo0oo0OO_2("qihooApi/v5")
    Deferred<ApiResponse2<List<FeedItem>>> getQihooChannels(@o00ooo0O("lsn") String lsn, @o00ooo0O("appVer") String appVersion, @o00ooo0O("pid") String pid, @o00ooo0O("cha") String channel, @o00ooo0O("appid") String appId);

    @oo0oo0OO_2("msgApi/v5?vgtype=getMsg")
    Deferred<ApiResponse2<List<FeedItem>>> getMessages(@o00ooo0O("lsn") String lsn, @o00ooo0O("appVer") String appVersion, @o00ooo0O("ctype") String ctype, @o00ooo0O("pid") String pid, @o00ooo0O("cha") String channel, @o00ooo0O("appid") String appId);

    @oo0oo0OO_2("msgApi/v5?vgtype=getTab")
    Deferred<ApiResponse<List<StatusInfo2>>> getTabs(@o00ooo0O("lsn") String lsn, @o00ooo0O("appVer") String appVersion, @o00ooo0O("pid") String pid, @o00ooo0O("cha") String channel, @o00ooo0O("appid") String appId);
}
