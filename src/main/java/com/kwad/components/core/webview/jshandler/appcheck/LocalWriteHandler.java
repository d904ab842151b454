/*
 * Writes a file sent by a web page into local storage. handleJsCall parses the JSON on a
 * background task, splits the payload into a file name and Base64 bytes, and passes them to
 * LocalWriter along with a string built from the current time. The result becomes either success
 * or an error code of -1, -2 or -3, and each reply is posted to the UI thread. The Context is held
 * weakly: once it has been collected, the call does nothing and the callback never runs.
 */
package com.kwad.components.core.webview.jshandler.appcheck;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.decoder.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codec;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.local.LocalWriter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class LocalWriteHandler implements WebHandler {
    /**
     * One static formatter is shared by every instance and used from the background tasks.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decrypt(new byte[]{}, 10));
    private final WeakReference<Context> contextRef;

    public LocalWriteHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * These static forwarders let the anonymous Runnable in handleJsCall reach the private reply
     * methods.
     */
    public static void accessSendError(LocalWriteHandler localWriteHandler, ResponseCallback responseCallback, String errorMsg, int errorCode) {
        localWriteHandler.sendError(responseCallback, errorMsg, errorCode);
    }

    public static void accessSendSuccess(LocalWriteHandler localWriteHandler, ResponseCallback responseCallback) {
        localWriteHandler.sendSuccess(responseCallback);
    }

    /**
     * Logs the message and then posts onError to the UI thread, so the callback always runs on
     * that thread, and a null callback is skipped there.
     */
    private void sendError(ResponseCallback responseCallback, String errorMsg, int errorCode) {
        Logger2.d(app.crypt.StringDecoder.decrypt2(new byte[]{}, 159), new StringBuilder(StringDecoder.decrypt(new byte[]{}, 24)).append(errorMsg).toString());
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (responseCallback != null) {
                    responseCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Success carries no payload, so onSuccess receives null.
     */
    private void sendSuccess(ResponseCallback responseCallback) {
        Logger2.d(StringDecoder.decrypt(new byte[]{}, 123), new StringBuilder(StringDecoder.decrypt(new byte[]{}, 190)).append(responseCallback).toString());
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    @NonNull
    public final String getKey() {
        return app.crypt.StringDecoder.decrypt2(new byte[]{}, 91);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(String str, @NonNull final ResponseCallback responseCallback) {
        final Context context = contextRef.get();
        if (context != null) {
            // Parsing and writing run on TaskExecutor, away from the thread that delivered the
            // bridge call.
            TaskExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                    	LocalWriteParams localWriteParams = new LocalWriteParams();
                        localWriteParams.parseJson(new JSONObject(str));
                        Logger2.d(StringDecoder.decrypt(new byte[]{}, 38), new StringBuilder(app.crypt.StringDecoder.decrypt2(new byte[]{}, 164)).append(localWriteParams.getFileName()).toString());
                        // The timestamp is taken when the write happens, and the decoded prefix is
                        // put before it to make the fourth argument of LocalWriter.write.
                        String format = LocalWriteHandler.getDateFormat().format(new Date());
                        String str = new StringBuilder(StringDecoder.decrypt(new byte[]{}, 92)).append(format).toString();
						
                        LocalWriteResult result = LocalWriter.write(context, localWriteParams.getFileName(), localWriteParams.getFileBytes(), str);
                        // The check is called on the constant, so a null result fails both checks
                        // and takes the -2 branch, as any result other than SUCCESS or FAIL does.
                        if (LocalWriteResult.SUCCESS.equals(result)) {
                            LocalWriteHandler.accessSendSuccess(LocalWriteHandler.this, responseCallback);
                        } else if (LocalWriteResult.FAIL.equals(result)) {
                            LocalWriteHandler.accessSendError(LocalWriteHandler.this, responseCallback, StringDecoder.decrypt(new byte[]{}, 69), -1);
                        } else {
                            LocalWriteHandler.accessSendError(LocalWriteHandler.this, responseCallback, app.crypt.StringDecoder.decrypt2(new byte[]{}, 151), -2);
                        }

                    } catch (Throwable e) {
                        // Any throwable, including bad JSON or a missing payload, is reported with
                        // code -3 and the exception message appended.
                        LocalWriteHandler.accessSendError(LocalWriteHandler.this, responseCallback, new StringBuilder(app.crypt.StringDecoder.decrypt2(new byte[]{}, 89)).append(e.getMessage()).toString(), -3);
                    }
                }
            });
        }
    }

    @KsJson
    public static class LocalWriteParams extends BaseJsonModel {
        public String rawPayload;
        private byte[] fileBytes;
        private String fileName;

        /**
         * The payload is split on the decoded separator, which String.split reads as a regular
         * expression, and at least two parts are needed. Parts after the second are ignored. With
         * fewer than two parts, both fields stay null. Without the expected prefix, the file bytes
         * are still set but fileName stays null. A null rawPayload throws here, and handleJsCall
         * turns that into the -3 error.
         */
        @Override
        public void afterParseJson(@Nullable JSONObject jSONObject) {
            super.afterParseJson(jSONObject);
            	String[] splitName = this.rawPayload.split(app.crypt.StringDecoder.decrypt2(new byte[]{}, 120));
            	if (splitName.length >= 2) {
                final String str = splitName[0];
                if (str.startsWith(StringDecoder.decrypt(new byte[]{}, 168))) {
                    // Drops the first five characters, so a first part 12 characters long gives a
                    // 7-character name.
                    this.fileName = str.substring(5);
                }
                this.fileBytes = Base64Codec.getInstance().decode(splitName[1]);
            }
        }

        public final byte[] getFileBytes() {
            return this.fileBytes;
        }

        public final String getFileName() {
            return this.fileName;
        }
    }
}
