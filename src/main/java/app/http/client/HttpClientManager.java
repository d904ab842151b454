/*
 * Wraps one shared OkHttpClient behind a lazily created singleton; the client uses no proxy and
 * takes its timeouts from AdHost. Synchronous methods block on execute() and return a Packet,
 * while asynchronous ones enqueue the call and pass a Packet to a HttpClient.ResponseCallback.
 * Every Packet carries the HTTP status code through setBufferSize and the status message through
 * setContentType. It also carries the body, as text through setUrl or as bytes through setData.
 * GET helpers build their query string with StringBuilder, POST helpers hand a RequestBody to
 * postBodyString, postRequestBytes or enqueuePost, and tagged asynchronous calls can be cancelled
 * with cancelByTag.
 */
package app.http.client;

import android.text.TextUtils;

import com.d.wa.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.common.codec.lib.strings.StringCipher;
import app.util.Logger2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {
    /**
     * Stays null until the first getInstance call and is never replaced afterwards.
     */
    private static HttpClientManager instance;
    // Code reported to callbacks when a request fails
    public static int defaultCode = -1;
    private OkHttpClient client;
    private AdHost config;
    /**
     * Log tag passed to Logger2 here and exposed through getTag so the anonymous callbacks can use
     * it.
     */
    private static String tag = "HttpClientManager";
    /**
     * Guards only the creation of instance inside getInstance.
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Timeouts are read from a fresh AdHost and applied in seconds, and Proxy.NO_PROXY makes
     * connections go direct even if a system proxy is set. Any exception during setup is caught,
     * leaving client unset.
     */
    private HttpClientManager() {
        try {
            this.config = new AdHost();
            this.client = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        } catch (Exception e) {

        }
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, made under
     * the lock, ensures that when two threads both see null, only the first one to get the lock
     * builds the instance.
     */
    public static HttpClientManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            lock.unlock();
        }
        return instance;
    }

    public static String getTag() {
        return tag;
    }


    /**
     * Blocks the caller until the whole body is read. Callers always get a Packet and never null:
     * if execute throws, it is empty, and if only reading the body fails, it holds the code and
     * message but no text.
     */
    public Packet getString(String url, Map<String, String> params) {
        Request request = new Request.Builder().url(StringBuilder(url, params)).get().build();
        Packet reqPacket = new Packet();
        try {
            Response response = this.client.newCall(request).execute();

            reqPacket.setBufferSize(response.code());
            reqPacket.setContentType(response.message());
            reqPacket.setUrl(response.body().string());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return reqPacket;
    }

    /**
     * Passes null params, so StringBuilder returns the url unchanged.
     */
    public Packet get3(String url) {
        return getString(url, null);
    }


    public Packet getBytes(String url) {
        return getBytes(url, null);
    }


    /**
     * Same flow as getString, but the body is read as raw bytes into setData instead of text into
     * setUrl.
     */
    public Packet getBytes(String url, Map<String, String> params) {
        Request request = new Request.Builder().url(StringBuilder(url, params)).get().build();
        Packet reqPacket = new Packet();
        try {
            Response response = this.client.newCall(request).execute();
            reqPacket.setBufferSize(response.code());
            reqPacket.setContentType(response.message());
            reqPacket.setData(response.body().bytes());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return reqPacket;
    }


    /**
     * The media type comes from a string returned by StringCipher.decode and is parsed by OkHttp's
     * MediaType, and the reply is read as text by postBodyString.
     */
    public Packet postStringSync(String url, String content) {
        RequestBody body = RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 150)), content);
        return postBodyString(url, body);
    }


    /**
     * This is the only synchronous POST that goes through postRequestBytes, so its reply lands in
     * setData rather than setUrl.
     */
    public Packet postBytesSync(String url, byte[] content) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decrypt2(new byte[]{}, 119)), content);
        return postRequestBytes(url, body);
    }

    public Packet postString(String url, String content) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decrypt2(new byte[]{}, 120)), content);
        return postBodyString(url, body);
    }

    /**
     * post bytes
     */
    public Packet postRawBytes(String url, byte[] content) {
        // Unlike postBytesSync, the reply is read as text through postBodyString.
        RequestBody body = RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 70)), content);
        return postBodyString(url, body);
    }


    public Packet postForm(String url, Map<String, String> params) {
        // A null map becomes an empty one, which produces a form body with no fields rather than
        // an exception.
        params = params == null ? new HashMap<String, String>() : params;
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            // Entries whose key or value is null or empty are dropped without notice; for example
            // {a=1, b=""} posts only a=1.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                builder.add(name, value);
            }
        }
        return postBodyString(url, builder.build());
    }


    public void cancelByTag(String tag) {
        // The parameter shadows the static log tag, so the log calls below reach the field through
        // this.tag. An empty or null tag cancels nothing.
        if (!TextUtils.isEmpty(tag)) {
            // Running and queued calls are scanned separately because the dispatcher keeps them in
            // two lists. A matching call is cancelled in either state.
            for (Call call : this.client.dispatcher().runningCalls()) {
                // equals is called on the argument, which is known to be non-empty here, so calls
                // whose tag differs are left alone.
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Logger2.debug(this.tag, StringCipher.decode(new byte[]{}, 144) + tag);
                }
            }
            for (Call call : this.client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Logger2.debug(this.tag, StringDecoder.decrypt2(new byte[]{}, 217) + tag);
                }
            }
        }
    }

    /**
     * Returns at once, and the result arrives later on an OkHttp worker thread, not the caller's.
     * If building the request throws, for example on a malformed url, the trace is printed and
     * callback is never invoked.
     */
    public void getAsync(String url, Map<String, String> params, final HttpClient.ResponseCallback callback, String tag) {
        try {
            Request request = new Request.Builder().url(StringBuilder(url, params)).tag(tag).get().build();
            // A new Packet per call, captured by the callback and filled by whichever of onFailure
            // or onResponse OkHttp invokes.
            final Packet reqPacket = new Packet();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decrypt2(new byte[]{}, 170)+e.toString());
                    // When callback is null, the outcome is only logged and the response body is
                    // never read.
                    if (callback != null) {

                        // Storing defaultCode (-1) in the status slot lets callers tell a
                        // transport failure from any HTTP status such as 404. The exception
                        // message takes the place of the status message, and the body stays unset.
                        reqPacket.setBufferSize(defaultCode);
                        reqPacket.setContentType(e.getMessage());

                        callback.onRequestFinish(reqPacket);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.debug(HttpClientManager.getTag(), StringCipher.decode(new byte[]{}, 250)+response.toString());
                    if (callback != null) {
                        reqPacket.setBufferSize(response.code());
                        reqPacket.setContentType(response.message());
                        // Reads the whole body as text on the worker thread before handing the
                        // Packet on.
                        reqPacket.setUrl(response.body().string());

                        callback.onRequestFinish(reqPacket);
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows getAsync step for step, except that the body is read as bytes into setData.
     */
    public void getBytesAsync(String url, Map<String, String> params, final HttpClient.ResponseCallback callback, String tag) {
        try {
            Request request = new Request.Builder().url(StringBuilder(url, params)).tag(tag).get().build();
            final Packet reqPacket = new Packet();
            this.client.newCall(request).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decrypt2(new byte[]{}, 203)+e.toString());
                    if (callback != null) {
                        reqPacket.setBufferSize(defaultCode);
                        reqPacket.setContentType(e.getMessage());

                        callback.onRequestFinish(reqPacket);
                    }
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decrypt2(new byte[]{}, 21)+response.toString());
                    if (callback != null) {
                        reqPacket.setBufferSize(response.code());
                        reqPacket.setContentType(response.message());
                        reqPacket.setData(response.body().bytes());

                        callback.onRequestFinish(reqPacket);
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Query params go through StringBuilder as in getAsync, and headers are added only when the
     * map is non-null.
     */
    public void getAsyncWithHeaders(String url, Map<String, String> params, Map<String, String> headers, final HttpClient.ResponseCallback callback, String tag) {
        try {
            Request.Builder builder = new Request.Builder().url(StringBuilder(url, params)).tag(tag).get();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Each header value is URL-encoded with a charset named by a decoded string,
                    // so a space in a value is sent as '+'. An encoding error lands in the outer
                    // catch, and the request is then never sent.
                    builder.header(entry.getKey(), URLEncoder.encode(entry.getValue(), StringCipher.decode(new byte[]{}, 153)));
                }
            }
            Request request = builder.build();
            final Packet reqPacket = new Packet();
            this.client.newCall(request).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decrypt2(new byte[]{}, 240)+e.toString());
                    if (callback != null) {
                        reqPacket.setBufferSize(defaultCode);
                        reqPacket.setContentType(e.getMessage());

                        callback.onRequestFinish(reqPacket);
                    }
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decrypt2(new byte[]{}, 247)+response.toString());
                    if (callback != null) {
                        reqPacket.setBufferSize(response.code());
                        reqPacket.setContentType(response.message());
                        reqPacket.setUrl(response.body().string());

                        callback.onRequestFinish(reqPacket);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This method and postTextAsync differ only in the media type string. Both hand the body to
     * enqueuePost, which attaches the tag for cancelByTag.
     */
    public void postStringAsync(String url, String content, final HttpClient.ResponseCallback callback, String tag) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decrypt2(new byte[]{}, 30)), content);
        enqueuePost(url, body, callback, tag);
    }


    public void postTextAsync(String url, String content, final HttpClient.ResponseCallback callback, String tag) {
        RequestBody body = RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 136)), content);
        enqueuePost(url, body, callback, tag);
    }

    /**
     * Shared by the text-returning synchronous POSTs. The request carries no tag, and failures are
     * logged with debugTraced instead of printed, so the caller gets an empty or partly filled
     * Packet.
     */
    public Packet postBodyString(String url, RequestBody body) {
        Logger2.debug(tag, StringCipher.decode(new byte[]{}, 14)+url + StringCipher.decode(new byte[]{}, 175)+body.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        Packet reqPacket = new Packet();
        try {
            Response response = this.client.newCall(request).execute();

            reqPacket.setBufferSize(response.code());
            reqPacket.setContentType(response.message());
            reqPacket.setUrl(response.body().string());

        } catch (Exception e) {
            Logger2.debugTraced(this.tag, e.getMessage());
        }
        return reqPacket;
    }


    /**
     * Mirrors postBodyString but reads the reply as bytes into setData.
     */
    public Packet postRequestBytes(String url, RequestBody body) {
        Logger2.debug(tag, StringDecoder.decrypt2(new byte[]{}, 51)+url + StringDecoder.decrypt2(new byte[]{}, 76)+body.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        Packet reqPacket = new Packet();
        try {
            Response response = this.client.newCall(request).execute();
            reqPacket.setBufferSize(response.code());
            reqPacket.setContentType(response.message());
            reqPacket.setData(response.body().bytes());

        } catch (Exception e) {
            Logger2.debugTraced(this.tag, e.getMessage());
        }
        return reqPacket;
    }

    // Appends the query parameters to the url
    private String StringBuilder(String url, Map<String, String> params) {
        // Null params return the url itself, and an empty map returns an equal copy.
        if (params == null) return url;
        StringBuilder sb = new StringBuilder(url);
        boolean isfirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first entry gets the opening separator unless the url already contains the
            // marker string. In that case isfirst never clears and every entry gets the joining
            // separator. With {a=1, b=2} and no marker, the result is url, opener, a, pair joiner,
            // 1, then the joining separator, b, pair joiner, 2. HashMap order decides which entry
            // comes first, and keys and values are appended without encoding.
            if (isfirst && !url.contains(StringCipher.decode(new byte[]{}, 186))) {
                sb.append(StringCipher.decode(new byte[]{}, 80));
                sb.append(entry.getKey());
                sb.append(StringCipher.decode(new byte[]{}, 233));
                sb.append(entry.getValue());
                isfirst = false;
                continue;
            }
            // Reached for every entry after the first, and for all entries when the url already
            // held the marker.
            sb.append(StringDecoder.decrypt2(new byte[]{}, 255));
            sb.append(entry.getKey());
            sb.append(StringDecoder.decrypt2(new byte[]{}, 82));
            sb.append(entry.getValue());
        }
        return sb.toString();
    }


    /**
     * Common path for postStringAsync and postTextAsync; it tags the request so cancelByTag can
     * find it. An exception while building the request is caught without logging, and the callback
     * is then not invoked.
     */
    private void enqueuePost(String url, RequestBody body, final HttpClient.ResponseCallback callback, String tag) {
        Logger2.debug(this.tag, StringDecoder.decrypt2(new byte[]{}, 255)+url + StringDecoder.decrypt2(new byte[]{}, 245)+body.toString());
        try {
            Request request = new Request.Builder().url(url).post(body).tag(tag).build();
            final Packet reqPacket = new Packet();
            this.client.newCall(request).enqueue(new Callback() {

                public void onFailure(Call call, IOException e) {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decrypt2(new byte[]{}, 103)+e.toString());
                    if (callback != null) {

                        // Same failure convention as the GET callbacks: -1 in the status slot and
                        // the exception message in the message slot.
                        reqPacket.setBufferSize(defaultCode);
                        reqPacket.setContentType(e.getMessage());

                        callback.onRequestFinish(reqPacket);
                    }
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.debug(HttpClientManager.getTag(), StringCipher.decode(new byte[]{}, 51)+response.toString());
                    if (callback != null) {
                        reqPacket.setBufferSize(response.code());
                        reqPacket.setContentType(response.message());
                        // Replies to asynchronous posts are always read as text, whatever media
                        // type was sent.
                        reqPacket.setUrl(response.body().string());

                        callback.onRequestFinish(reqPacket);
                    }

                }
            });
        } catch (Exception e) {

        }
    }
}
