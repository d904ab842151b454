/*
 * Holds one pending ad log request as a mutable record. A fluent chain of setters fills in the
 * target URL, JSON parameters, ad info, action type, scene and creation time, and each setter
 * returns the same instance so calls can follow create(). The queue reads createTime to judge
 * expiry and raises retryCount on each retry. toString builds a short summary from the ad info's
 * type, the retry count, the action type and the scene.
 */
package com.kwad.sdk.core.adlog.request;

import androidx.annotation.NonNull;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.adlog.info.AdLogInfo;

import org.json.JSONObject;

/**
 * 上报事件上下文
 */
public final class AdLogContext {

    public AdLogInfo adLogInfo;
    // 处理类型
    public int actionType;
    // 请求路径
    public String url;
    // 发生场景
    public String scene;
    // 重试次数
    public int retryCount;
    // 业务参数
    public JSONObject params;
    // 生成时间
    public long createTime;

    public static AdLogContext create() {
        return new AdLogContext();
    }

    public final AdLogContext setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public final AdLogContext setAdLogInfo(AdLogInfo adLogInfo) {
        this.adLogInfo = adLogInfo;
        return this;
    }

    public final AdLogContext setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public final AdLogContext setUrl(String url) {
        this.url = url;
        return this;
    }

    public final AdLogContext setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public final AdLogContext setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @NonNull
    @Override
    public final String toString() {
        // Reads adLogInfo.type directly, so this needs adLogInfo to be set.
        return app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 68) +
                adLogInfo.type +
                app.crypt.text.decode.impl.StringDecoder.decrypt(new byte[0], 1) +
                retryCount +
                StringDecoder.decode(new byte[0], 58) +
                actionType +
                StringDecoder.decode(new byte[0], 80) +
                scene + '}';
    }
}
