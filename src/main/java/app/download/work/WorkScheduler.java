/*
 * Schedules file downloads as WorkManager jobs and routes their progress events back to per-task
 * listeners. addTask fills a missing group id and records per-URL flags, then enqueueTask builds a
 * target directory, derives a numeric task id from the URL and enqueues a DownloadWorker with the
 * task's settings as input data. The scheduler registers itself on the default EventBus, so
 * DownloadEvents posted on the main thread reach the TaskListener stored for their task id.
 * removeTask finds a task by URL, cancels its work and clears every map entry for it.
 */
package app.download.work;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.d.wa.StringDecoder;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import core.text.KeyedStringDecoder;

import app.util.Logger2;
import app.util.PrefsHelper;
import app.notify.NotificationHelper;

public class WorkScheduler {
    private Context context;
    private static WorkScheduler instance;
    private HashMap<Long, TaskInfo> taskInfos;
    private HashMap<String, Boolean> resumeFlags;
    private HashMap<String, Boolean> cleanupFlags;

    private HashMap<Long, TaskListener> listeners;

    /**
     * Lazily created singleton; the Context from the first call is kept for the life of the
     * instance and later arguments are ignored.
     */
    public static WorkScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WorkScheduler(context);
        }
        return instance;
    }

    private WorkScheduler(Context context) {
        this.context = context;
        this.taskInfos = new HashMap<>();
        this.resumeFlags = new HashMap<>();
        this.cleanupFlags = new HashMap<>();
        this.listeners = new HashMap<>();
        // Registration is what lets onTaskEvent receive DownloadEvents; without it no listener
        // would ever be called.
        EventBus.getDefault().register(this);
    }

    /**
     * Prefers the external cache directory and falls back to internal cache when external storage
     * is unavailable (null), then appends a fixed decoded suffix.
     */
    private String getCacheDirPath(@NonNull Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        return (externalCacheDir == null ? context.getCacheDir().getPath() : externalCacheDir.getPath())
                + KeyedStringDecoder.decode(new byte[]{}, 60);
    }

    /**
     * Returns the task id, which is also the WorkManager unique work name and tag used later to
     * cancel the work.
     */
    private long enqueueTask(TaskInfo taskInfo) {
        String gID = TaskInfo.getGroupId(taskInfo);
        String fileName = TaskInfo.getFileName(taskInfo);

        String url = TaskInfo.getUrl(taskInfo);
        // This URL-derived value names the download subdirectory; it is separate from gID, the
        // task's own group id passed to the worker.
        String groupId = "";
        if (url.indexOf(StringDecoder.decrypt(new byte[]{}, 229)) != -1) {
            // Takes everything after the last decoded separator, so the last path segment of the
            // URL becomes the directory name.
            int index = url.lastIndexOf(KeyedStringDecoder.decode(new byte[]{}, 232)) + 1;
            groupId = url.substring(index);
        }
        if (groupId.contains(StringDecoder.decrypt(new byte[]{}, 110))) {
            groupId = groupId.replaceAll(KeyedStringDecoder.decode(new byte[]{}, 69), "");
        }
        Logger2.debugMessage(KeyedStringDecoder.decode(new byte[]{}, 69),
                KeyedStringDecoder.decode(new byte[]{}, 107) + groupId);
        File file;
        // A non-empty fileName is used as the parent directory, not as the file itself; otherwise
        // the cache directory is used.
        if (!TextUtils.isEmpty(fileName)) {
            file = new File(fileName, groupId);
        } else {
            file = new File(getCacheDirPath(context), groupId);
        }
        if (!file.exists()) file.mkdirs();

        // Task id is the URL hash narrowed to int; it also serves as the unique work name and tag
        long taskId = (int) (NotificationHelper.getInstance(context).hash(url.getBytes()) & ~0L);

        // Re-adding a URL already known here cancels the earlier work first, so the KEEP policy
        // below sees no pending work and accepts the new request; cancelTask also drops that id's
        // listener.
        if (taskInfos.containsKey(taskId)) {
            cancelTask(taskId);
        }
        taskInfos.put(taskId, taskInfo);
        // Everything DownloadWorker needs is passed through input data under decoded keys, since
        // the worker gets no direct reference to TaskInfo.
        Data input = new Data.Builder()
                .putString(StringDecoder.decrypt(new byte[]{}, 95), url)
                .putString(StringDecoder.decrypt(new byte[]{}, 56), file.getPath())
                .putLong(StringDecoder.decrypt(new byte[]{}, 156), taskId)
                .putBoolean(StringDecoder.decrypt(new byte[]{}, 198), TaskInfo.getWifiOnly(taskInfo))
                .putInt(KeyedStringDecoder.decode(new byte[]{}, 216), TaskInfo.getPriority(taskInfo))
                .putInt(StringDecoder.decrypt(new byte[]{}, 229), TaskInfo.getMaxConcurrent(taskInfo))
                .putBoolean(KeyedStringDecoder.decode(new byte[]{}, 101), TaskInfo.getResumable(taskInfo))
                .putString(KeyedStringDecoder.decode(new byte[]{}, 196), gID)
                .putString(StringDecoder.decrypt(new byte[]{}, 112), TaskInfo.getChecksum(taskInfo))
                .build();

        OneTimeWorkRequest downloadWork = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(taskId))
                .setInputData(input)
                .build();
        // With KEEP, if unfinished work with this name exists that this map does not know about,
        // this request is silently dropped.
        WorkManager.getInstance(context).enqueueUniqueWork(String.valueOf(taskId), ExistingWorkPolicy.KEEP, downloadWork);
        String curTasks = String.valueOf(taskId);
        // Only the latest task id is stored, overwriting whatever id was saved by the previous
        // call.
        PrefsHelper.putString(KeyedStringDecoder.decode(new byte[]{}, 133)
                + StringDecoder.decrypt(new byte[]{}, 103), curTasks);
        return taskId;
    }

    /**
     * The TaskInfo entry is left in place; enqueueTask overwrites it right after calling this.
     */
    private void cancelTask(long taskId) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
        if (listeners != null && listeners.containsKey(taskId)) {
            listeners.remove(taskId);
        }
    }

    /**
     * Runs on the main thread; events for ids with no listener are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(DownloadEvent event) {
        if (event != null) {
            TaskListener taskListener = listeners.get(event.getTaskId());
            if (taskListener != null) {
                taskListener.onEvent(event);
            }
        }
    }

    /**
     * Returns 0 when taskInfo is null, so 0 means nothing was scheduled. The two flag maps are
     * keyed by URL, not by task id.
     */
    public long addTask(TaskInfo taskInfo) {
        long taskId = 0;
        if (taskInfo != null) {
            String url = TaskInfo.getUrl(taskInfo);
            resumeFlags.put(url, TaskInfo.getResumable(taskInfo));
            cleanupFlags.put(url, TaskInfo.getWifiOnly(taskInfo));
            if (TextUtils.isEmpty(TaskInfo.getGroupId(taskInfo))) {
                // A missing group id defaults to the current time in milliseconds, for example
                // "1700000000000".
                taskInfo.setGroupId(String.valueOf(System.currentTimeMillis()));
            }
            taskId = enqueueTask(taskInfo);
        }
        return taskId;
    }

    /**
     * The task is found by a linear search over taskInfos comparing URLs; when none matches,
     * taskId stays 0 and the cancel below targets tag "0".
     */
    public void removeTask(String url) {
        try {
            long taskId = 0;
            if (taskInfos != null) for (long id : taskInfos.keySet()) {
                TaskInfo taskInfo = taskInfos.get(id);
                String taskUrl = TaskInfo.getUrl(taskInfo);
                if (!TextUtils.isEmpty(taskUrl) && url.equals(taskUrl)) {
                    taskId = id;
                    break;
                }
            }
            // The notification tagged with the URL is cancelled only when the task was added with
            // wifiOnly set, since cleanupFlags holds that value.
            if (cleanupFlags != null && cleanupFlags.containsKey(url) && cleanupFlags.get(url)) {
                NotificationHelper.getInstance(context).cancelTag(url);
            }
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
            if (listeners != null && listeners.containsKey(taskId))
                listeners.remove(taskId);
            if (taskInfos != null && taskInfos.containsKey(taskId)) taskInfos.remove(taskId);
            if (resumeFlags != null && resumeFlags.containsKey(url)) resumeFlags.remove(url);
            if (cleanupFlags != null && cleanupFlags.containsKey(url)) cleanupFlags.remove(url);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * One listener per task id; a later call replaces the earlier one, and re-adding the same URL
     * clears it.
     */
    public void setListener(long taskId, TaskListener listener) {
        listeners.put(taskId, listener);
    }

    public interface TaskListener {
        void onEvent(DownloadEvent event);
    }


    /**
     * Builder-style download settings; setters return this for chaining, and defaults are an empty
     * fileName and checksum, priority 1 and maxConcurrent 1, with groupId null until addTask fills
     * it.
     */
    public static class TaskInfo {
        private String url;
        private String fileName = "";
        private int priority = 1;
        private int maxConcurrent = 1;
        private String checksum = "";
        private boolean wifiOnly;
        private String groupId;
        private boolean resumable;

        public TaskInfo(String url) {
            this.url = url;
        }

        /**
         * The getters are static and take the instance, so a null argument throws
         * NullPointerException.
         */
        public static String getUrl(TaskInfo instance) {
            return instance.url;
        }

        public static boolean getResumable(TaskInfo instance) {
            return instance.resumable;
        }

        public static String getChecksum(TaskInfo instance) {
            return instance.checksum;
        }

        public static int getMaxConcurrent(TaskInfo instance) {
            return instance.maxConcurrent;
        }

        public static int getPriority(TaskInfo instance) {
            return instance.priority;
        }

        public static String getFileName(TaskInfo instance) {
            return instance.fileName;
        }

        public static String getGroupId(TaskInfo instance) {
            return instance.groupId;
        }

        public static boolean getWifiOnly(TaskInfo instance) {
            return instance.wifiOnly;
        }

        public TaskInfo setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public TaskInfo setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskInfo setMaxConcurrent(int maxConcurrent) {
            this.maxConcurrent = maxConcurrent;
            return this;
        }

        public TaskInfo setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public TaskInfo setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public TaskInfo setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public TaskInfo setChecksum(String checksum) {
            this.checksum = checksum;
            return this;
        }
    }

}
