/*
 * Posts and updates one notification per string tag, keeping a single shared builder. show hashes
 * the tag into a notification ID and records the tag-to-ID pair in idMap. It then builds a
 * standard or a RemoteViews-based notification, each with its own channel, and posts it. The
 * update methods change the fields builder and remoteViews and repost under the ID looked up by
 * tag. Because these fields are single, every update acts on whichever notification was built most
 * recently, whatever tag is passed.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.welsaza.memwm.NotificationReceiver;

import java.io.File;
import java.util.HashMap;

import app.crypto.StringDecryptor;

/**
 * 通知管理工具
 * */
public class NotificationHelper {

    /** 私有的单例 */
    private static NotificationHelper instance;

    /** 系统通知服务 */
    private NotificationManager manager;

    public static final String TEXT_CONSTANT = StringDecoder.decode(new byte[]{},118);

    /** 默认通知样式 */
    public static final int STYLE_DEFAULT = 1;

    /** 自定义通知样式 */
    public static final int STYLE_CUSTOM_VIEW = 2;

    /** 沿用上一次构建的通知 */
    public static final int STYLE_SILENT = 3;

    /** 通知的小图标 */
    private int smallIcon = R.drawable.hw5;

    /** 上下文对象 */
    private Context context;

    /** TAG与ID的键值对，Map */
    private HashMap<String, String> idMap;

    /** TAG与文件的键值对，Map */
    private HashMap<String, File> fileMap;

    /**
     * These state codes are not read here; show forwards its state argument as an intent extra for
     * the receiver.
     */
    public static final int STATE_RUNNING = 1;

    public static final int STATE_PROGRESS = 2;

    public static final int STATE_PAUSED = 3;

    public static final int STATE_COMPLETE = 4;

    /** 自定义的通知样式 */
    private RemoteViews remoteViews;

    /** 通知的构造对象 */
    private NotificationCompat.Builder builder;

    /** 最后构建的通知对象 */
    private Notification notification;

    /**
     * The context given on the first getInstance call is kept for every later build, channel and
     * PendingIntent.
     */
    private NotificationHelper(Context context){

        manager = context.getSystemService(NotificationManager.class);
        this.context = context;
        idMap = new HashMap<>();
        fileMap = new HashMap<>();
    }

    /**
     * The same tag always gives the same ID, so showing a tag again replaces its notification.
     * hash stays between 0 and 2^28-1, so the int cast keeps the value and never yields a negative
     * ID.
     */
    private int hashId(String tag){

        return (int) hash(tag.getBytes());
    }

    /**
     * Only the first call creates the helper; later calls return it and ignore their context
     * argument.
     */
    public static NotificationHelper getInstance(Context context){
        if (null == instance){
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * 构建普通样式的通知
     * */
    private NotificationCompat.Builder buildNotification(Context context
            , int id
            , String title
            , String text
            , String tag
            , int smallIcon
            , int state){

        /** 点击通知会启动的Intent */
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(StringDecoder.decode(new byte[]{}, 187));
        intent.putExtra(StringDecoder.decode(new byte[]{}, 209), state);
        intent.putExtra(StringDecryptor.decrypt2(new byte[]{}, 24), id);
        intent.putExtra(StringDecryptor.decrypt2(new byte[]{}, 208), tag);
        // Using the notification ID as the request code, with FLAG_UPDATE_CURRENT, gives each tag
        // its own PendingIntent and replaces its extras on every rebuild.
        PendingIntent contentIntent = PendingIntent.getBroadcast(
                context
                , id
                , intent
                , PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from API 26. The channel ID equals the notification ID, so each tag
        // gets its own silent, minimum-importance channel. Creating a channel that already exists
        // only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            NotificationChannel channel = new NotificationChannel(String.valueOf(id), title, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(text);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            manager.createNotificationChannel(channel);
        }

        // setOngoing keeps the notification from being swiped away, and setAutoCancel removes it
        // when tapped. On versions before API 26 the channel ID is ignored.
        return new NotificationCompat.Builder(context, String.valueOf(id))
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }

    /**
     * 构建自定义样式的远程通知
     * */
    private NotificationCompat.Builder buildRemoteNotification(Context context
            , int id
            , String title
            , String text
            , String tag
            , int smallIcon
            , int state){

        /** 使用自定义样式的布局 */
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.h8t);
        // remoteViews is set only here and never cleared. After one custom build, the update
        // methods take their RemoteViews branch even for notifications later built in the standard
        // style.
        remoteViews.setImageViewResource(R.id.a9a, smallIcon);
        remoteViews.setTextViewText(R.id.l44, title);
        remoteViews.setTextViewText(R.id.xox, text);

        /** 点击通知会启动的Intent */
        Intent intent = new Intent(context, NotificationReceiver.class);
        // The extras mirror those of the standard style, so the receiver gets the state, ID and
        // tag in either style.
        intent.setAction(StringDecoder.decode(new byte[]{}, 131));
        intent.putExtra(StringDecryptor.decrypt2(new byte[]{}, 1), state);
        intent.putExtra(StringDecryptor.decrypt2(new byte[]{}, 4), id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 148), tag);
        PendingIntent contentIntent = PendingIntent.getBroadcast(
                context
                , id
                , intent
                , PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            NotificationChannel channel = new NotificationChannel(String.valueOf(id), title, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(text);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            manager.createNotificationChannel(channel);
        }

        return new NotificationCompat.Builder(context, String.valueOf(id))
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(id))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);
    }

    /**
     * This takes effect only on the next show call that builds a new builder; posted notifications
     * keep their icon.
     */
    public void setSmallIcon2(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    /**
     * Progress is out of 100, so 40 draws the bar at 40 percent. Nothing happens before the first
     * show, because builder is still null.
     */
    public void updateProgress(int progress, String tag) {
        if (null == manager || null == builder) {
            return;
        }

        if (null != remoteViews) {

            /** 显示进度条 */
            remoteViews.setViewVisibility(R.id.rio, View.VISIBLE);
            /** 隐藏文本 */
            remoteViews.setViewVisibility(R.id.xox, View.GONE);
            /** 更新进度 */
            remoteViews.setProgressBar(R.id.rio, 100, progress, false);
        } else {

            // In the standard style, the text shows the number with a decoded suffix.
            builder.setContentText(progress + StringDecoder.decode(new byte[]{}, 56));
            /** 更新进度 */
            builder.setProgress(100, progress, false);
            // At 100 or more, the percentage text is replaced by a fixed text while the bar is
            // full.
            if (progress >= 100) {
                builder.setContentText(StringDecryptor.decrypt2(new byte[]{}, 215));
            }
        }

        // The update is posted only if the tag has a recorded ID. Otherwise the change stays in
        // the builder and appears on the next post.
        String idValue = idMap.get(tag);
        if (!TextUtils.isEmpty(idValue)){

            /** 更新通知 */
            manager.notify(Integer.parseInt(idValue), builder.build());
        }
    }

    /**
     * The bitmap replaces the large icon decoded from the small icon resource in the builders.
     */
    public void updateLargeIcon(Bitmap bitmap, String tag) {
        if (null == manager || null == builder) {
            return;
        }

        builder.setLargeIcon(bitmap);

        String idValue = idMap.get(tag);
        if (!TextUtils.isEmpty(idValue)){

            /** 更新通知 */
            manager.notify(Integer.parseInt(idValue), builder.build());
        }
    }

    /**
     * 获取给定TAG记录的文件
     * */
    public File getFile(String tag){

        // Returns null until showCompleted has run for the tag, and again after cancelTag.
        return fileMap.get(tag);
    }

    /**
     * 显示完成的通知
     * */
    public void showCompleted(File destFile, String tag){
        // Fills the progress bar and sets a completion text. The file is recorded for getFile even
        // when no notification is reposted.
        if (null == manager || null == builder) {
            return;
        }

        if (null != remoteViews){

            /** 隐藏进度条 */
            remoteViews.setViewVisibility(R.id.rio, View.GONE);

            /** 设置标题并显示文本 */
            remoteViews.setTextViewText(R.id.l44, StringDecryptor.decrypt2(new byte[]{}, 196));
            remoteViews.setViewVisibility(R.id.xox, View.VISIBLE);
            /** 更新进度 */
            remoteViews.setProgressBar(R.id.rio, 100, 100, false);
        } else {

            /** 设置通知文本 */
            builder.setContentText(StringDecoder.decode(new byte[]{}, 114));

            /** 更新进度 */
            builder.setProgress(100, 100, false);
        }

        String idValue = StringDecoder.decode(new byte[]{}, 110);
        // The recorded ID replaces the default value only if the tag is non-empty and present in
        // idMap.
        if (null != idMap && !TextUtils.isEmpty(tag) && idMap.containsKey(tag)){

            idValue = idMap.get(tag);
        }
        if (!TextUtils.isEmpty(idValue)){

            /** 更新通知 */
            manager.notify(Integer.parseInt(idValue), builder.build());
        }

        /** 记录目标文件 */
        fileMap.put(tag, destFile);
    }

    /**
     * 显示通知
     * */
    public void show(String title
            , String text
            , String tag
            , int state
            , int style
    ){

        // A null or empty tag posts nothing and leaves all state unchanged.
        if (TextUtils.isEmpty(tag)){

            return;
        }

        // For example, tag "ab" has the bytes 97 and 98. The first step gives 97, and the second
        // gives 97*16+98 = 1650, which becomes the ID.
        int hashId = hashId(tag);

        /** 记录ID */
        idMap.put(tag, String.valueOf(hashId));

        // Only STYLE_CUSTOM_VIEW builds RemoteViews. STYLE_SILENT reuses the previous builder with
        // its old ID, channel and content. Any other value, including STYLE_DEFAULT, builds the
        // standard style.
        if (style == STYLE_CUSTOM_VIEW) {

            /** 自定义远程通知 */
            builder = buildRemoteNotification(context, hashId, title, text, tag, smallIcon, state);
        } else if (style != STYLE_SILENT) {

            /** 默认通知样式 */
            builder = buildNotification(context, hashId, title, text, tag, smallIcon, state);
        }

        /** 构建通知 */
        notification = builder.build();

        /** 发出通知 */
        cancelById(hashId);
        // The old notification is cancelled before the new one is posted under the same ID.
        // cancelById removes the idMap key equal to the ID's decimal string, so the tag entry just
        // added stays in place.
        manager.notify(hashId, notification);
    }

    /**
     * Returns null before the first show; otherwise returns the object built in the last show
     * call.
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * Each step shifts the hash left by 4 bits, adds the next byte as 0 to 255, and folds any bits
     * at position 28 or above back in. An empty array gives 0.
     */
    public long hash(byte[] input){

        long hash = 0;
        for(int i=0; i<input.length; i++){

            hash = (hash << 4) + ((int)input[i] & 0xFF);
            // The mask keeps only bits 28 and above.
            long highBits = hash & ~0xFFFFFFFL;
            if(highBits != 0){

                // This XORs the high bits into the lower bits, then clears them from the hash, so
                // the hash stays below 2^28 after every byte.
                hash ^= highBits >> 24;
                hash ^= highBits;
            }
        }
        return hash;
    }

    /**
     * In the RemoteViews branch only the custom title view changes; the builder's own content
     * title stays as it was.
     */
    public void updateTitle(String title, String tag) {
        if (null == manager || null == builder) {
            return;
        }

        if (null != remoteViews) {

            /** 显示标题 */
            remoteViews.setTextViewText(R.id.l44, title);
        } else {

            builder.setContentTitle(title);
        }

        String idValue = idMap.get(tag);
        if (!TextUtils.isEmpty(idValue)){

            /** 更新通知 */
            manager.notify(Integer.parseInt(idValue), builder.build());
        }
    }

    /**
     * 取消给定TAG的通知
     * */
    public void cancelTag(String tag){

        // The file entry is cleared even when the tag has no recorded ID.
        if (null != manager){
            String id = idMap.get(tag);
            if (!TextUtils.isEmpty(id)){

                /** 取消通知 */
                manager.cancel(Integer.parseInt(id));

                /** 清除ID-TAG的记录 */
                idMap.remove(tag);
            }

            /** 清除文件和TAG的映射 */
            fileMap.remove(tag);
        }
    }

    /**
     * 取消通知
     * */
    public void cancelById(int id){

        // This removes the idMap key equal to the decimal ID, not a tag key. Entries added by show
        // use the tag as the key.
        if (null != manager){

            /** 取消通知 */
            manager.cancel(id);

            /** 清除ID-TAG的记录 */
            idMap.remove(String.valueOf(id));
        }
    }
}
