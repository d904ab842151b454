/*
 * Sends commands to DownloadService through startService intents. Each method builds an explicit
 * intent carrying an integer action code (2 stop, 1 start, 4 install), the download id, and any
 * extra payload. Exceptions from building or starting the intent are caught here, and only
 * startDownload prints the stack trace, so callers get no failure signal.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.guard.strings.TextDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;

import guard.runtime.text.cipher.core.StringDecryptor;

public final class DownloadLauncher {

    public static void stopDownload(Context context, String dId) {
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, 127), StringDecryptor.decrypt(new byte[]{}, 8));
        try {
            final Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 4), 2);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 3), dId);
            // The intent goes to the service's onStartCommand; nothing is returned to the caller.
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    public static void startDownload(Context context, String dId,
                                     DownloadTask.DownloadRequest downloadRequest) {
        try {
            final Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 73), 1);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, 155), dId);
            // downloadRequest travels in the intent extras, so its type must be one that putExtra
            // accepts, such as Parcelable or Serializable.
            intent.putExtra(TextDecoder.decode(new byte[]{}, 83), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startInstall(Context context, String dId, String packageName) {
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, 251), StringDecryptor.decrypt(new byte[]{}, 208));
        try {
            final Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 16), 4);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 226), dId);
            // The install command also carries the package name, along with the id.
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, 223), packageName);
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }
}
