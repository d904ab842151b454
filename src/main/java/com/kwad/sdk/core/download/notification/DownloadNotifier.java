/*
 * Turns download-task lifecycle callbacks into system notifications. Progress and pause events
 * fill an InstallNotificationBuilder view, while cancel, completion and file-downloaded events
 * fill a NotificationBuilder view. Each view is populated from a NotificationInfo snapshot and
 * wrapped in a KsNotificationCompat notification. The notification is queued as a message on one
 * main-looper handler keyed by task id, and that handler throttles repeats and drops notifications
 * for tasks the task manager no longer knows. DownloadCache carries DownloadParams from completion
 * to later install or cancel callbacks under both file path and package name. The broadcast
 * receiver flags a task when its notification is swiped away.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypt.TextDecoder;
import com.codec.strings.StringDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.DownloadListener2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.FileCacheService;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.utils.PendingIntents;
import com.kwad.sdk.utils.AppResources;
import com.kwad.sdk.utils.ProgressCalculator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * One listener instance caches two config values after its first progress, complete or pause
 * callback; the handler, bitmap cache and receiver are static and shared by all instances.
 */
public final class DownloadNotifier implements DownloadListener2 {

    /**
     * Static, so every instance posts into the same queue, where the message "what" is the
     * notification id; this lets a newer update for an id replace an older queued one.
     */
    private static final Handler handler = new NotificationHandler();
    /**
     * Keys are resource names and absolute file paths in one map; weak values let bitmaps be
     * collected, after which the loaders decode them again.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Set on the first progress, complete or pause callback so the two config values below are
     * read from AppConfigService only once per instance.
     */
    private boolean initialized = false;
    private boolean pauseEnabled = false;
    private int retryCount = 0;
    /**
     * Registered lazily on the first posted notification and never replaced, so one receiver
     * serves the whole process.
     */
    private static DownloadActionReceiver receiver;

    /**
     * Returns the cached bitmap when its weak referent is still alive and not recycled; otherwise
     * it decodes the named drawable again and overwrites the cache entry.
     */
    private static Bitmap loadResourceBitmap(Context context, String name) {
        Bitmap bitmap = null;
        WeakReference<Bitmap> reference = bitmapCache.get(name);
        if (reference != null) {
            bitmap = reference.get();
        }
        if ((bitmap == null) || (bitmap.isRecycled())) {
            bitmap = BitmapFactory.decodeResource(AppResources.getResources(context), AppResources.getDrawableId(context, name));
            bitmapCache.put(name, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * No-op once a receiver exists. On Android 13 and later the receiver is registered as not
     * exported, so broadcasts from other apps cannot reach it.
     */
    private static void registerActionReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new DownloadActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, 18));
        filter.addAction(StringDecoder.decode(new byte[]{}, 58));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ServiceProvider.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            return;
        }
        ServiceProvider.getContext().registerReceiver(receiver, filter);
    }

    /**
     * Reached only from the handler through showNotification, so the receiver is registered before
     * the first notify. On Android O and later the channel is created on every call with lights,
     * vibration, sound and badge turned off. Any exception is logged and swallowed, so that
     * notification is simply not shown.
     */
    private static void postNotification(int taskId, Notification notification) {
        registerActionReceiver();
        NotificationManager manager = (NotificationManager) ServiceProvider.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 4));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(TextDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 188), NotificationManager.IMPORTANCE_DEFAULT
                );
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                manager.createNotificationChannel(notificationChannel);
            }
            manager.notify(taskId, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long bytes) {
        // Uses decimal megabytes: 25,500,000 bytes become 25,500,000 / 1000 / 1000 = 25.5 before
        // formatting.
        return String.format(StringDecoder.decode(new byte[]{}, 34), bytes / 1000.0F / 1000.0F);
    }

    public static String formatSize(long bytes) {
        return formatMegabytes(bytes);
    }

    public static void showNotification(int taskId, Notification notification) {
        postNotification(taskId, notification);
    }

    /**
     * Returns null for a null task. The tag's DownloadParams is reused and mutated in place when
     * present, otherwise a fresh object is made. Size, id and target path are always overwritten
     * from the task.
     */
    private static DownloadParams paramsFromTask(DownloadTask task) {
        if (task == null) {
            return null;
        }
        Object value = task.getTag();
        DownloadParams params = null;
        if ((value instanceof DownloadParams)) {
            params = (DownloadParams) value;
        } else {
            params = new DownloadParams();
        }
        params.mAppSize = task.getSmallFileTotalBytes();
        params.mTaskId = task.getId();
        params.filePath = task.getTargetFilePath();
        return params;
    }

    /**
     * Same cache scheme as loadResourceBitmap, keyed by absolute path. If the file cannot be
     * decoded, null is cached, and the next call decodes again because a null bitmap counts as a
     * miss.
     */
    private static Bitmap loadFileBitmap(File file) {
        Bitmap bitmap = null;
        String path = file.getAbsolutePath();
        WeakReference<Bitmap> reference = bitmapCache.get(path);
        if (reference != null) {
            bitmap = reference.get();
        }
        if ((bitmap == null) || (bitmap.isRecycled())) {
            bitmap = BitmapFactory.decodeFile(path);
            bitmapCache.put(path, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Looks up and removes the params stored under the given key. onDownloadComplete stores the
     * same object under both the file path and the package name, so the file-path entry is removed
     * too. The notification reopens the app rather than installing.
     */
    @Override
    public final void onDownloadCancelled(String key) {
        DownloadParams params;
        Context context = ServiceProvider.getContext();
        params = DownloadCache.getInstance().getParams(key);
        DownloadCache.getInstance().removeParams(key);
        if ((context == null) || (params == null)) {
            return;
        }
        DownloadCache.getInstance().removeParams(params.filePath);
        NotificationInfo info = NotificationInfo.createFromParams(params, TextDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 190));
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateInstallNotification(context, builder, info);
        // immediate=1 skips throttling, and updateMode 2 makes the handler show this even when the
        // task manager no longer has the task.
        postNotification(context, builder.build(), false, false, PendingIntents.openAppIntent(context, params.mPkgname, params.mTaskId), params.mTaskId, 1, 2);
    }

    /**
     * Cancels directly with the system service instead of going through the handler queue.
     */
    @Override
    public final void cancelNotification(int taskId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        ((NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 175))).cancel(taskId);
    }

    /**
     * Reads and removes the params stored under this file's absolute path by onDownloadComplete;
     * the package-name entry is left in place. When the ad template is known, it is tagged with
     * its install source before the install notification is built.
     */
    @Override
    public final void onFileDownloaded(File file) {
        DownloadParams params;
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        params = DownloadCache.getInstance().getParams(file.getAbsolutePath());
        DownloadCache.getInstance().removeParams(file.getAbsolutePath());
        if (params == null) {
            return;
        }
        AdTemplate adTemplate = DownloadCache.getInstance().getAdTemplate(params.mDownloadid);
        if (adTemplate != null) {
            adTemplate.installFrom = TextDecoder.decode(new byte[]{}, 168);
        }
        NotificationInfo info = NotificationInfo.createFromParams(params, TextDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 178));
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateInstallNotification(context, builder, info);
        // Tapping opens the install flow for the downloaded file; updateMode 2 shows it even if
        // the task has already left the task manager.
        postNotification(context, builder.build(), false, false, PendingIntents.installIntent(context, file, params.mTaskId, params.requestInstallPermission), params.mTaskId, 1, 2);
    }

    /**
     * Only warms the icon cache: when the tag carries a non-empty icon URL that has no existing
     * cached file, it asks FileCacheService to fetch it so later notifications can show the real
     * icon.
     */
    @Override
    public final void onDownloadStart(DownloadTask task) {
        Object tag = task.getTag();
        if ((tag instanceof DownloadParams)) {
            String iconUrl = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(iconUrl)) {
                File iconFile = ServiceProvider.get(FileCacheService.class).getCachedFile(iconUrl);
                if ((iconFile == null) || (!iconFile.exists())) {
                    ServiceProvider.get(FileCacheService.class).fetchFile(true, iconUrl, "", "");
                }
            }
        }
    }

    /**
     * Skipped once the user has swiped the notification away; the receiver sets that flag through
     * the delete intent added in postNotification. The status text depends on whether bytes have
     * started arriving.
     */
    @Override
    public final void onDownloadProgress(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (task.isNotificationRemoved()) {
            return;
        }
        String status;
        // True only when both counts are positive; for example 0 of 5,000,000 bytes selects the
        // second status string.
        boolean smallFileTotalBytes = (task.getSmallFileSoFarBytes() > 0L) && (task.getSmallFileTotalBytes() > 0L);
        if (smallFileTotalBytes) {
            status = TextDecoder.decode(new byte[]{}, 73);
        } else {
            status = TextDecoder.decode(new byte[]{}, 146);
        }
        if (!initialized) {
            initialized = true;
            pauseEnabled = ServiceProvider.get(AppConfigService.class).isPauseEnabled();
            retryCount = ServiceProvider.get(AppConfigService.class).getRetryCount();
        }
        Logger2.debug(TextDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 163));
        NotificationInfo notificationInfo = NotificationInfo.createFromTask(task, status, null, pauseEnabled, retryCount);
        InstallNotificationBuilder installNotificationBuilder = InstallNotificationBuilder.create(context, task.getId(), task.downloadEnablePause);
        if (installNotificationBuilder == null) {
            return;
        }
        updateNotification(context, installNotificationBuilder, notificationInfo);
        // immediate=0 lets the handler throttle frequent progress updates; when the task is
        // already completed, updateMode 1 cancels the old notification before showing this one.
        postNotification(context, installNotificationBuilder.build(), false, true, null, task.getId(), 1, task.isCompleted() ? 1 : 0);
    }

    /**
     * Builds the completed notification and stores the params under both the target file path and
     * the package name. onFileDownloaded looks them up by path, and onDownloadCancelled can look
     * them up by either key.
     */
    @Override
    public final void onDownloadComplete(DownloadTask task) {
        DownloadParams params;
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        params = paramsFromTask(task);
        if (params == null) {
            return;
        }
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            pauseEnabled = ServiceProvider.get(AppConfigService.class).isPauseEnabled();
            retryCount = ServiceProvider.get(AppConfigService.class).getRetryCount();
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 61));
        NotificationInfo notificationInfo = NotificationInfo.createFromTask(task, TextDecoder.decode(new byte[]{}, 97), TextDecoder.decode(new byte[]{}, 185), pauseEnabled, retryCount);
        updateInstallNotification(context, builder, notificationInfo);
        DownloadCache.getInstance().putParams(task.getTargetFilePath(), params);
        DownloadCache.getInstance().putParams(params.mPkgname, params);
        PendingIntent contentIntent = PendingIntents.installIntent(context, new File(task.getTargetFilePath()), params.mTaskId, params.requestInstallPermission);
        // Posted immediately, with the previous notification for this id cancelled first; no
        // delete intent is attached, so swiping this one does not flag the task.
        postNotification(context, builder.build(), false, false, contentIntent, task.getId(), 1, 1);
    }

    /**
     * A manual pause is posted without throttling so the paused state shows at once; automatic
     * pauses go through the 110 ms throttle.
     */
    @Override
    public final void onDownloadPaused(DownloadTask task, boolean isManual) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (task.isNotificationRemoved()) {
            return;
        }
        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context, task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            pauseEnabled = ServiceProvider.get(AppConfigService.class).isPauseEnabled();
            retryCount = ServiceProvider.get(AppConfigService.class).getRetryCount();
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 77));
        NotificationInfo info = NotificationInfo.createFromTask(task, StringDecoder.decode(new byte[]{}, 87), null, pauseEnabled, retryCount);
        updateNotification(context, builder, info);
        postNotification(context, builder.build(), false, true, null, task.getId(), isManual ? 1 : 0, task.isCompleted() ? 1 : 0);
    }

    /**
     * Returns false instead of throwing, which lets updateNotification fall back to the default
     * resource icon.
     */
    private boolean setIconFromFile(InstallNotificationBuilder builder, File file) {
        try {
            builder.setIcon(loadFileBitmap(file));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Used as the fallback icon path; its result is ignored by the caller, so a failure here
     * leaves the view without a custom icon.
     */
    private boolean setIconFromResource(Context context, InstallNotificationBuilder builder, String name) {
        try {
            builder.setIcon(loadResourceBitmap(context, name));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Same contract as setIconFromFile, but for the install-style builder used by
     * updateInstallNotification.
     */
    private boolean setInstallIconFromFile(NotificationBuilder builder, File file) {
        try {
            builder.setIcon(loadFileBitmap(file));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }


    /**
     * Fallback icon loader for updateInstallNotification; the boolean result is ignored there.
     */
    private boolean setInstallIconFromResource(Context context, NotificationBuilder builder, String iconPackageName) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconPackageName));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Wraps the prepared RemoteViews in a quiet, non-ongoing, low-priority notification that
     * alerts only once. When trackRemoval is set, a delete intent carrying the id is attached so
     * swiping it away reaches the receiver. The notification travels to the handler with immediate
     * in arg1 and updateMode in arg2.
     */
    private void postNotification(Context context, RemoteViews views, boolean reserved, boolean trackRemoval, @Nullable PendingIntent contentIntent, int notificationId, int immediate, int updateMode) {
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, 35));
        builder.setWhen(System.currentTimeMillis()).setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(true).setPriority(-1).setContentIntent(contentIntent).setSmallIcon(AppResources.getAppIconId(context));
        applyCustomView(builder, views);
        if (trackRemoval) {
            Intent deleteIntent = new Intent(TextDecoder.decode(new byte[]{}, 5));
            deleteIntent.putExtra(TextDecoder.decode(new byte[]{}, 229), notificationId);
            // The notification id also serves as the PendingIntent request code, so each task gets
            // its own delete intent.
            builder.setDeleteIntent(PendingIntents.broadcastIntent(context, notificationId, deleteIntent));
        }
        Handler handler = DownloadNotifier.handler;
        // Drops any queued or delayed message for this id, including throttled re-sends, so only
        // the newest notification for a task waits in the queue.
        handler.removeMessages(notificationId);
        handler.obtainMessage(notificationId, immediate, updateMode, builder.build()).sendToTarget();
    }

    /**
     * If setting the decorated custom style or either custom view throws, the same views are
     * installed through setContent instead.
     */
    private static void applyCustomView(KsNotificationCompat.Builder builder, RemoteViews views) {
        try {
            builder.setDecoratedCustomStyle().setCustomBigContentView(views).setCustomContentView(views);
        } catch (Throwable e) {
            builder.setContent(views);
        }
    }

    /**
     * Fills the progress-style view. The icon falls back to the default resource when the cached
     * file is absent or fails to load.
     */
    private void updateNotification(Context context, InstallNotificationBuilder builder, NotificationInfo notificationInfo) {
        builder.setName(notificationInfo.getName());
        File file = notificationInfo.getIconFile();
        // Fall back to the default icon when the app icon is missing or cannot be loaded.
        if ((file == null) || (!file.exists()) || !setIconFromFile(builder, file)) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultIcon());
        }
        builder.setStatus(notificationInfo.getStatusText());
        builder.setSize(notificationInfo.getSizeText());
        builder.setPercentNum(notificationInfo.getPercentText());
        // The maximum is fixed at 100 so the bar matches the percentage from getPercentText.
        builder.setProgress(100, notificationInfo.getProgress(), false);
        builder.setControlBtnPaused(notificationInfo.isPaused());
    }


    /**
     * Fills the install-style view, which shows the total size and an install text instead of
     * progress.
     */
    private void updateInstallNotification(Context context, NotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());
        File iconFile = info.getIconFile();
        // Fall back to the default icon when the app icon is missing or cannot be loaded.
        if ((iconFile == null) || (!iconFile.exists()) || !setInstallIconFromFile(builder, iconFile)) {
            setInstallIconFromResource(context, builder, NotificationInfo.getDefaultIcon());
        }
        builder.setStatus(info.getStatusText());
        builder.setSize(info.getTotalSizeText());
        builder.setInstallText(info.getInstallText());
    }

    /**
     * Handles the two actions registered in registerActionReceiver: one cancels the download task
     * and the other records that its notification was removed.
     */
    public static final class DownloadActionReceiver extends BroadcastReceiver {

        /**
         * Silently ignores intents whose id is missing or unknown to the task manager.
         */
        private static void cancelDownloadTask(@NonNull Intent intent) {
            DownloadTask task = taskFromIntent(intent);
            if (task == null) {
                return;
            }
            DownloadTaskManager.getInstance().cancelTask(task.getId());
        }

        /**
         * Sets the flag that makes onDownloadProgress and onDownloadPaused stop re-posting this
         * task's notification.
         */
        private static void markNotificationRemoved(@NonNull Intent intent) {
            DownloadTask task = taskFromIntent(intent);
            if (task == null) {
                return;
            }
            task.setNotificationRemoved(true);
        }

        /**
         * An id of 0, which is also the default when the extra is absent, means no task. Extras
         * are non-null here because onReceive returns early otherwise.
         */
        @Nullable
        private static DownloadTask taskFromIntent(Intent intent) {
            Bundle bundle = intent.getExtras();
            int taskId = bundle.getInt(TextDecoder.decode(new byte[]{}, 11), 0);
            if (taskId == 0) {
                return null;
            }
            return DownloadTaskManager.getInstance().getTask(taskId);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String action = intent.getAction();
            if (TextDecoder.decode(new byte[]{}, 163).equals(action)) {
                cancelDownloadTask(intent);
            } else if (StringDecoder.decode(new byte[]{}, 200).equals(action)) {
                markNotificationRemoved(intent);
            }
        }

    }

    /**
     * Display snapshot built once by one of two factories and read only through getters.
     */
    public static final class NotificationInfo {
        private static String defaultIconName = TextDecoder.decode(new byte[]{}, 72);
        private File iconFile = null;
        private String name;
        private String sizeText;
        private String totalSizeText;
        private String statusText;
        private String installText;
        private int progress;
        private boolean paused = false;

        private NotificationInfo() {
        }

        public static String getDefaultIcon() {
            return defaultIconName;
        }

        /**
         * The icon is set only when the tag carries params whose icon is already cached on disk,
         * and the name stays null without params. The shown downloaded size is derived from the
         * computed percentage, not from the raw byte count.
         */
        private static NotificationInfo fromTask(DownloadTask downloadTask, String status, String install, boolean pauseEnabled, int retryCount) {
            NotificationInfo notificationInfo = new NotificationInfo();
            Object tag = downloadTask.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams params = (DownloadParams) tag;
                File cachedIcon = ServiceProvider.get(FileCacheService.class).getCachedFile(params.mAppIcon);
                if (!(cachedIcon == null || !cachedIcon.exists())) {
                    notificationInfo.iconFile = cachedIcon;
                }
                notificationInfo.name = params.mAppName;
            }
            notificationInfo.paused = downloadTask.isPaused();
            notificationInfo.statusText = status;
            notificationInfo.installText = install;
            notificationInfo.totalSizeText = formatSize(downloadTask.getSmallFileTotalBytes());
            // Percentage comes from ProgressCalculator, which also receives the pause flag and
            // retry count read from config.
            notificationInfo.progress = ProgressCalculator.calculate(downloadTask.getSmallFileSoFarBytes(), downloadTask.getSmallFileTotalBytes(), pauseEnabled, retryCount);
            // For a 20,000,000-byte file at progress 40, this formats 20,000,000 × 0.4 = 8,000,000
            // bytes and 20,000,000 bytes, joined by a separator string.
            notificationInfo.sizeText = formatSize((long) (downloadTask.getSmallFileTotalBytes() * (notificationInfo.progress * 1.0 / 100.0))) + StringDecoder.decode(new byte[]{}, 167) + formatSize(downloadTask.getSmallFileTotalBytes());
            return notificationInfo;
        }

        public static NotificationInfo createFromTask(DownloadTask downloadTask, String status, String install, boolean pauseEnabled, int retryCount) {
            return fromTask(downloadTask, status, install, pauseEnabled, retryCount);
        }

        public final String getSizeText() {
            return this.sizeText;
        }

        public final String getTotalSizeText() {
            return this.totalSizeText;
        }

        public final String getStatusText() {
            return this.statusText;
        }

        public final File getIconFile() {
            return this.iconFile;
        }

        /**
         * Wraps the integer progress between a prefix and a suffix string.
         */
        public final String getPercentText() {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 218)).append(this.progress).append(StringDecoder.decode(new byte[]{}, 58)).toString();
        }

        public final String getInstallText() {
            return this.installText;
        }

        public final String getName() {
            // A null name becomes an empty string so the view is never given null.
            return this.name == null ? "" : this.name;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final boolean isPaused() {
            return this.paused;
        }

        public static NotificationInfo createFromParams(DownloadParams params, String status, String install) {
            return fromParams(params, status, install);
        }

        /**
         * Used for install and cancel notifications, so progress stays 0, paused stays false and
         * sizeText stays null; only the total size text is filled.
         */
        private static NotificationInfo fromParams(DownloadParams params, String status, String install) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.name = params.mAppName;
            if (!TextUtils.isEmpty(params.mAppIcon)) {
                File cachedIcon = ServiceProvider.get(FileCacheService.class).getCachedFile(params.mAppIcon);
                if (!(cachedIcon == null || !cachedIcon.exists())) {
                    notificationInfo.iconFile = cachedIcon;
                }
            }
            notificationInfo.statusText = status;
            notificationInfo.totalSizeText = formatSize(params.mAppSize);
            notificationInfo.installText = install;
            return notificationInfo;
        }
    }

    /**
     * Runs on the main looper and remembers, per notification id, when that notification was last
     * shown.
     */
    public static final class NotificationHandler extends Handler {

        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * arg1 == 1 skips throttling. arg2 == 1 cancels the previous notification before showing,
         * and arg2 == 2 shows it even without a live task. For example, if an id was shown at
         * t=1000 and a non-immediate message arrives at t=1050, the gap of 50 is under 110, so a
         * copy is re-sent with a (1000 + 110) - 1050 = 60 ms delay.
         */
        @Override
        public final void handleMessage(Message message) {
            boolean immediate;
            boolean cancelBeforeShow;
            boolean mustUpdate;
            immediate = message.arg1 == 1;
            cancelBeforeShow = message.arg2 == 1;
            mustUpdate = message.arg2 == 2;
            Long lastUpdateTime = this.lastUpdateTimes.get(message.what);
            NotificationManager manager = (NotificationManager) DownloadTaskManager.getInstance().getContext().getSystemService(StringDecoder.decode(new byte[]{}, 57));
            if (manager != null) {
                // When the task is gone and the update is not forced, pending messages for the id
                // are dropped and the notification is cancelled.
                if (DownloadTaskManager.getInstance().getTask(message.what) != null || mustUpdate) {
                    // Throttle updates of the same notification to one every 110 ms.
                    if (!immediate && lastUpdateTime != null && System.currentTimeMillis() - lastUpdateTime < 110) {
                        // A copy is sent because the handled message is recycled by the looper
                        // after handleMessage returns.
                        this.sendMessageDelayed(Message.obtain(message), (lastUpdateTime + 110) - System.currentTimeMillis());
                        return;
                    } else if (cancelBeforeShow) {
                        manager.cancel(message.what);
                    }
                    DownloadNotifier.showNotification(message.what, (Notification) message.obj);
                    // The timestamp is recorded after posting, so the next throttle window starts
                    // from this display.
                    this.lastUpdateTimes.put(message.what, System.currentTimeMillis());
                    return;
                }
                removeMessages(message.what);
                manager.cancel(message.what);
            }
        }
    }

}
