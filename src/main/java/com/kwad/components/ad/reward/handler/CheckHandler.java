/*
 * Reads a success flag from a web-side JSON call and reports it to the overridable onResult hook
 * on the UI thread. handle only posts a UiTask. That task parses params into ResultData and passes
 * the flag on.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import com.codec.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import org.json.JSONObject;

public class CheckHandler implements WebHandler {
    @Override
    public final void handle(final String params, @NonNull ResponseCallback resultCallback) {
        ThreadUtils.postOnUiThread(new UiTask() {
            @Override
            public final void doTask() {
                // Stays false when params are not valid JSON or parsing throws, so onResult still
                // runs, with false.
                boolean success = false;
                try {
                    ResultData resultData = new ResultData();
                    resultData.parseJson(new JSONObject(params));
                    success = resultData.success;
                } catch (Exception ignored) {
                }
                onResult(success);
            }
        });
    }

    /**
     * Empty by default. Subclasses override it to act on the flag; it is called from the posted
     * UI-thread task.
     */
    public void onResult(boolean success) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[]{
        }, 137);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class ResultData extends BaseJsonModel {
        // 字段名即JSON键名
        public boolean success;
    }
}
