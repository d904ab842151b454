/*
 * Wraps a shared OkHttp-based manager with synchronous and callback-style GET and POST helpers
 * that return responses as Packet objects. Synchronous POST variants build a RequestBody with a
 * chosen media type and funnel into postRequest, which logs and then calls
 * HttpClientManager.postBodyString on the calling thread. The *Async POST helpers run that same
 * synchronous path on TaskExecutor and hand the Packet back on the UI thread through MainThread2,
 * while getAsync and postAsync rely on the manager's own async calls. Only post2 uses a private
 * OkHttpClient, built lazily from the AdHost timeouts.
 */
package app.http.client;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.MainThread2;

import app.task.TaskExecutor;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpClient {
    /**
     * Lazily created by getInstance; the public constructors can still create other, independent
     * instances.
     */
    private static HttpClient instance;
    /**
     * Built on the first post2 call and reused afterwards, so timeout changes made to config after
     * that call have no effect on it.
     */
    private OkHttpClient httpClient;
    private AdHost config;

    /**
     * Without an argument a fresh AdHost supplies the headers and timeouts.
     */
    public HttpClient() {
        config = new AdHost();
        initialize();
    }

    public HttpClient(AdHost config) {
        this.config = config;
        initialize();
    }

    private void initialize() {
        // Touches the manager singleton so it exists before any request; the returned instance is
        // not kept.
        HttpClientManager.getInstance();
    }

    /**
     * Synchronized so two threads racing on the first call cannot create two shared instances.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /** Posts the bytes and hands back the raw response. */
    public Response post2(String url, byte[] content) throws IOException {
        if (httpClient == null) {
            // Timeouts are read as seconds from the AdHost fields.
            httpClient = new OkHttpClient.Builder().connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS).writeTimeout(config.writeTimeout, TimeUnit.SECONDS).build();
        }
        // Runs on the calling thread and blocks until the response arrives; the caller owns the
        // returned Response and should close it.
        return httpClient.newCall(new Request.Builder().url(url).post(RequestBody.create(content)).build()).execute();
    }

    private Packet postRequest(String url, RequestBody body) {
        // Builds a log line from the url and the body's toString, then sends synchronously.
        StringBuffer sb = new StringBuffer();
        sb.append(app.codec.TextDecoder.decode(new byte[]{},165));
        sb.append(url);
        sb.append(com.d.wa.StringDecoder.decode(new byte[]{},10));
        sb.append(body.toString());
        Log.i(app.codec.TextDecoder.decode(new byte[]{},77), sb.toString());
        return HttpClientManager.getInstance().postBodyString(url, body);
    }

    /**
     * Both a null map and an empty map return the url unchanged; entries are appended in the map's
     * iteration order without encoding.
     */
    public static String buildQuery(String url, Map<String, String> hashMap) {
        if (hashMap == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            // Only the first entry may get the leading decoded marker, and only when the url does
            // not already contain it; otherwise it falls through to the separator used for every
            // later entry.
            if (isFirst && !url.contains(com.d.wa.StringDecoder.decode(new byte[]{},108))) {
                sb.append(com.d.wa.StringDecoder.decode(new byte[]{},108))
                        .append(entry.getKey())
                        .append(app.codec.TextDecoder.decode(new byte[]{},231))
                        .append(entry.getValue());
                isFirst = false;
                continue;
            }
            sb.append(com.d.wa.StringDecoder.decode(new byte[]{},237))
                    .append(entry.getKey())
                    .append(app.codec.TextDecoder.decode(new byte[]{},38))
                    .append(entry.getValue());
        }
        return sb.toString();
    }

    // 异步方法
    public void getAsyncWithParams(String url, Map<String, String> hashMap, app.http.client.HttpClient.ResponseCallback callback) {
        getAsync(buildQuery(url, hashMap), callback);
    }

    public void postAsync(String url, String jsonBody, app.http.client.HttpClient.ResponseCallback callback) {
        // The wrapper lets callers pass a null callback; the result is simply dropped then.
        HttpClientManager.getInstance().postTextAsync(url, jsonBody, new ResponseCallback() {
            @Override
            public void onRequestFinish(Packet response) {
                if (callback != null) {
                    callback.onRequestFinish(response);
                }
            }
        },"");
    }

    public void getAsync(String url, app.http.client.HttpClient.ResponseCallback callback) {
        // Passes null headers to the manager, so only whatever it adds by default is sent.
        HttpClientManager.getInstance().getAsync(url, null, new ResponseCallback() {
            @Override
            public void onRequestFinish(Packet response) {
                if (callback != null) {
                    callback.onRequestFinish(response);
                }
            }
        },"");
    }

    // 同步方法
    public Packet executeGet(String url, Map<String, String> headers) {
        // Any exception, including network failure, is swallowed and an empty Packet is returned
        // instead, so callers cannot tell failure from an empty reply by the return value alone.
        try {
            return HttpClientManager.getInstance().getString(url,headers);
        } catch (Exception unused) {
        }
        return new Packet();
    }

    public Packet get(String url) {
        return executeGet(url, null);
    }

    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Copies every configured header, then appends one fixed header; Headers.Builder.add
        // appends rather than replaces, so a configured header of the same name is kept alongside
        // it.
        for (String key : config.getHeaders().keySet()) {
            builder.add(key, config.getHeaders().get(key));
        }
        builder.add(app.codec.TextDecoder.decode(new byte[]{},121), com.d.wa.StringDecoder.decode(new byte[]{},153));
        return builder.build();
    }

    public Packet postText(String url, String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(com.d.wa.StringDecoder.decode(new byte[]{},104)), body);
        return postRequest(url, requestBody);
    }

    public Packet postBytes(String url, String body) {
        // Unlike postText and postRaw, the string is first turned into bytes with the platform
        // default charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse(app.codec.TextDecoder.decode(new byte[]{},28)), body.getBytes());
        return postRequest(url, requestBody);
    }

    public Packet postRaw(String url, String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(com.d.wa.StringDecoder.decode(new byte[]{},10)), body);
        return postRequest(url, requestBody);
    }

    /**
     * 使用 FormData 发送 POST 请求，适用于 x-www-form-urlencoded 类型的数据
     * @param url 请求地址
     * @param params 表单字段键值对
     * @return Packet 服务器响应结果
     */
    public Packet postForm(String url, Map<String, String> params) {
        // A null map becomes an empty form, so the request is still sent with no fields.
        if (params == null) {
            params = new HashMap<>();
        }
        // 构建 FormBody
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Fields whose key or value is null or empty are dropped without notice.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                formBuilder.add(key, value);
            }
        }

        // 直接使用 HttpClientManager 发送请求（同步）
        return HttpClientManager.getInstance().postBodyString(url, formBuilder.build());
    }

    /**
     * 使用 JSON 格式发送 POST 请求
     * @param url 请求地址
     * @param params 请求参数，最终会被转为 JSON 字符串
     * @return Packet 服务器响应结果
     */
    public Packet postJson(String url, Map<String, String> params) {
        // 使用 JSONObject 将 map 转换为 JSON 字符串
        JSONObject jsonObject = new JSONObject(params);
        String jsonBody = jsonObject.toString();

        // Sent through postRaw, so it uses that method's media type and is logged by postRequest.
        return postRaw(url, jsonBody);
    }

    // 异步方法
    public void postStringAsync(String url, String jsonBody, app.http.client.HttpClient.ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The blocking request runs on the executor thread, never on the UI thread.
                Packet response = postRaw(url, jsonBody);
                // The result is delivered on the UI thread so the callback may touch views.
                MainThread2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    public void postFormAsync(String url, Map<String, String> params, app.http.client.HttpClient.ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Same pattern as postStringAsync, with postForm's handling of null maps and empty
                // fields.
                Packet response = postForm(url, params);
                MainThread2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    public void postJsonAsync(String url, Map<String, String> params, app.http.client.HttpClient.ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Same pattern, with the body produced by postJson.
                Packet response = postJson(url, params);
                MainThread2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    public AdHost getConfig() {
        return config;
    }

    /**
     * Called once per request with the resulting Packet.
     */
    public interface ResponseCallback {
        public void onRequestFinish(Packet response);
    }
}
