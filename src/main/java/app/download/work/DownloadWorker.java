/*
 * Downloads one file over HTTP as a WorkManager job, resuming from the bytes already on disk.
 * startWork reads the input Data and calls download, passing a callback that settles the returned
 * future. download measures any existing file, sends an asynchronous OkHttp request with that
 * offset in a header, and writes the body starting at that offset. While writing, it posts
 * DownloadEvent objects on the EventBus and, when enabled, updates a notification; on success it
 * stores the path in preferences and may open the file. onStopped cancels the in-flight request
 * held in the shared call field.
 */
package app.download.work;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.notify.NotificationHelper;
import app.util.FileOpener;
import com.app.download.core.util.Logger2;
import app.util.PrefsHelper;
import com.d.wa.StringDecoder;
import com.google.common.util.concurrent.ListenableFuture;
import com.text.crypto.runtime.strings.StringDecryptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadWorker extends ListenableWorker {
    private final String logTag = StringDecryptor.decrypt2(new byte[]{}, 154);
    /**
     * Byte offset where writing starts: the existing file's length, or 0 when the file is missing
     * or the server answers 200.
     */
    private long resumeOffset;
    /**
     * Kept so onStopped can cancel the request that download started.
     */
    private Call call;
    /**
     * Highest whole percent reported so far; a progress event is posted only when this value
     * rises.
     */
    private int progress;
    private OkHttpClient client;
    /**
     * Opened in download when the file already exists, otherwise in onResponse, and closed in the
     * finally block after the copy.
     */
    private RandomAccessFile outputFile;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    private void notifyStatus(int progress, String url, boolean showNotif) {
        if (showNotif) NotificationHelper.getInstance(getApplicationContext()).updateProgress(progress, url);
    }

    private void notifyDetails(boolean showNotif, String filename, String appIcon, int appIcon2, int b, String url) {
        if (showNotif) NotificationHelper.getInstance(getApplicationContext()).show(filename, appIcon, url, appIcon2, b);
    }

    /**
     * Shows the completion notification if enabled, stores the path in preferences under a key
     * ending in the URL, and opens the file only when preferredMethod is true.
     */
    private void completeFile(String path, String url, boolean showNotif, boolean preferredMethod) {
        File file = new File(path);
        if (showNotif) NotificationHelper.getInstance(getApplicationContext()).showCompleted(file, url);
        PrefsHelper.putString(StringDecryptor.decrypt2(new byte[]{}, 86) + url, path);
        if (preferredMethod) FileOpener.openFile(getApplicationContext(), file);

    }

    public void publishEvent(DownloadEvent event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * Results reach dl from OkHttp's callback thread, not from the thread that called download.
     */
    public void download(String url, String destinationDir, long taskId, String filename, String appIcon,
                         boolean showNotif, boolean b, int appIcon2, int isOpen,
                         Callback dl) {
        // The target is the destination directory joined with a fixed suffix, so a rerun of the
        // same job finds the partial file left by an earlier attempt.
        File downloadFile2 = new File(destinationDir + StringDecoder.decode(new byte[]{}, 101));
        Logger2.debugMessage(StringDecryptor.decrypt2(new byte[]{}, 51), StringDecryptor.decrypt2(new byte[]{}, 224) + downloadFile2.getPath());
        //Check if file exists
        if (downloadFile2.exists() && !downloadFile2.isDirectory()) {
            try {
                outputFile = new RandomAccessFile(downloadFile2, StringDecryptor.decrypt2(new byte[]{}, 88));
                // The existing file's length becomes the resume point; for example, a 500-byte
                // partial file makes the request start at byte 500.
                resumeOffset = outputFile.length();
            } catch (FileNotFoundException e) {
                dl.onFailure(null, e);
            } catch (IOException e) {
                dl.onFailure(null, e);
            }
        } else {
            resumeOffset = 0;
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, 211), StringDecryptor.decrypt2(new byte[]{}, 251) + resumeOffset);

        // A new client is created for each download, and enqueue runs the request off the calling
        // thread.
        client = new OkHttpClient();

        // The single header places resumeOffset between two fixed strings, asking the server only
        // for the bytes after those already saved.
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecryptor.decrypt2(new byte[]{}, 166), StringDecryptor.decrypt2(new byte[]{}, 212) + resumeOffset + StringDecryptor.decrypt2(new byte[]{}, 215))
                .build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every failure path posts status 3 with the task id and the error text.
                publishEvent(new DownloadEvent(taskId, 3, (int) taskId, e.getMessage()));
                dl.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int i = response.code();
                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 64), StringDecryptor.decrypt2(new byte[]{}, 87) + i);
                // 206 Partial Content, or 200 with the whole file when the server ignores the range
                if (i == 206 || i == 200) {
                    InputStream inputStream = null;
                    // Copies the body in 2048-byte chunks.
                    byte[] buffer = new byte[2048];
                    try {
                        // contentLength counts only the bytes in this response, so for a resumed
                        // download the full size is contentLength plus resumeOffset.
                        long contentLength = response.body().contentLength();
                        Logger2.debugMessage(StringDecryptor.decrypt2(new byte[]{}, 185), StringDecryptor.decrypt2(new byte[]{}, 117) + contentLength);

                        notifyDetails(showNotif, filename, appIcon, appIcon2, isOpen, url);
                        publishEvent(new DownloadEvent(taskId, 0, 0,
                                (int) (contentLength * 1f / contentLength * 100)));
                        inputStream = response.body().byteStream();

                        // Opened here only when download found no earlier file.
                        if (outputFile == null) outputFile =
                                new RandomAccessFile(downloadFile2, StringDecoder.decode(new byte[]{}, 119));

                        // A 200 response carries the whole file, so writing restarts at byte 0 and
                        // the old offset no longer counts toward the total.
                        if (i == 200) resumeOffset = 0;
                        long fileSize = contentLength + resumeOffset;
                        long total = resumeOffset;

                        outputFile.seek(resumeOffset);
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            total += read;
                            outputFile.write(buffer, 0, read);
                            // This is the percent of the whole file written so far. For example,
                            // resumeOffset 500 and contentLength 1500 give fileSize 2000; after
                            // 500 more bytes, total is 1000, so progress is 50.
                            int progress = (int) (total * 1f / fileSize * 100);
                            // Only a rise in the whole percent posts an event and updates the
                            // notification, so even a large file produces at most about a hundred
                            // updates rather than one per chunk.
                            if (progress > DownloadWorker.this.progress) {
                                DownloadWorker.this.progress = progress;
                                long filePointer = outputFile.getFilePointer();

                                Logger2.debugMessage(StringDecryptor.decrypt2(new byte[]{}, 248), StringDecryptor.decrypt2(new byte[]{}, 219) + progress);
                                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 127), StringDecryptor.decrypt2(new byte[]{}, 209) + filePointer);

                                notifyStatus(progress, url, showNotif);
                                publishEvent(new DownloadEvent(taskId, 1, progress, filePointer));
                            }
                        }

                        // Reached only after the stream ends. The path goes to preferences and the
                        // notification first, then the status-2 event is posted, then dl is
                        // called, which marks the work as successful.
                        completeFile(downloadFile2.getPath(), url, showNotif, b);
                        publishEvent(new DownloadEvent(taskId, 2, downloadFile2.getPath()));
                        dl.onResponse(call, response);

                    } catch (IOException error) {
                        publishEvent(new DownloadEvent(taskId, 3, (int) taskId, error.getMessage()));
                        dl.onFailure(call, error);
                    } finally {
                        // Both streams are closed whatever the outcome; errors while closing are
                        // dropped because the result has already been reported.
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputFile != null) {
                                outputFile.close();

                            }
                        } catch (IOException ignored) {
                        }
                    }
                } else {
                    // Any other status code counts as a failure, and the response message becomes
                    // the IOException text passed to the event and to dl.
                    if (response.body() != null)
                        Logger2.debugMessage(StringDecryptor.decrypt2(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 107) + response.body().toString());
                    IOException error = new IOException(response.message());
                    publishEvent(new DownloadEvent(taskId, 3, (int) taskId, error.getMessage()));
                    dl.onFailure(call, error);
                }
            }

        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStopped() {
        super.onStopped();
        Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 108), StringDecryptor.decrypt2(new byte[]{}, 237));
        // Cancelling makes OkHttp raise an IOException, either through onFailure or from the read
        // loop, so the work future ends with an exception.
        if (call != null) call.cancel();
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // The future completes when download calls dl; returning dl only supplies the adapter's
        // debug tag.
        return CallbackToFutureAdapter.getFuture(completer -> {
            Callback dl = new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    completer.setException(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    completer.set(Result.success());
                }
            };
            Data data = getInputData();
            String url = data.getString(StringDecryptor.decrypt2(new byte[]{}, 98));
            String target = data.getString(StringDecoder.decode(new byte[]{}, 172));
            // Notifications stay off unless the input turns them on, and the task id defaults to
            // -1 when it is absent.
            boolean showNotification = data.getBoolean(StringDecoder.decode(new byte[]{}, 91), false);
            int appIcon = data.getInt(StringDecoder.decode(new byte[]{}, 234), 1);
            int appIcon2 = data.getInt(StringDecoder.decode(new byte[]{}, 244), 1);
            long taskId = data.getLong(StringDecryptor.decrypt2(new byte[]{}, 133), -1);
            boolean isOpen = data.getBoolean(StringDecoder.decode(new byte[]{}, 209), true);
            // Arguments are positional: isOpen arrives as download's b, which decides whether the
            // finished file is opened, while appIcon and appIcon2 arrive as appIcon2 and isOpen,
            // which are both passed to the notification.
            download(url,
                    target,
                    taskId,
                    data.getString(StringDecryptor.decrypt2(new byte[]{}, 220)),
                    data.getString(StringDecoder.decode(new byte[]{}, 230)),
                    showNotification,
                    isOpen,
                    appIcon, appIcon2,
                    dl);
            return dl;
        });
    }
}
