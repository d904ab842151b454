/*
 * Opens a local file in an external app through an implicit Intent. On Android N and later it uses
 * a content Uri from FileProvider, and before that a plain file Uri. A null file does nothing, and
 * exceptions from building the Uri or from a missing handler are not caught.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.d.wa.StringDecoder;

import java.io.File;

import app.support.text.codec.impl.TextDecoder;

/**
 * 文件打开工具类
 */
public class FileOpener {
    public static final String NAME = StringDecoder.decrypt2(new byte[]{}, 126);

    /**
     * 打开文件
     */
    public static void openFile(Context context, File file){
        if (file != null){
            // 创建Intent，用于打开文件
            Intent intent = null;
            Uri uri = null;
            String type = "";

            // From N on, file Uris cannot be handed to other apps, so the authority is built as
            // the package name plus a suffix, and it must match a provider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent   = new Intent(TextDecoder.decode(new byte[]{}, 24));
                // setFlags replaces all flags, so it has to run before addFlags below, or
                // FLAG_ACTIVITY_NEW_TASK would be wiped out.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);                                                         // 授予读取URI的临时权限

                // 获取文件URI（使用 FileProvider)
                String providerName = context.getPackageName() + TextDecoder.decode(new byte[]{}, 75);
                uri = FileProvider.getUriForFile(context,providerName,file);
                type = StringDecoder.decrypt2(new byte[]{}, 245);
            } else {
                // 创建Intent，用于打开文件
                intent = new Intent(TextDecoder.decode(new byte[]{}, 142));
                // 创建一个URI，指向文件路径
                uri = Uri.fromFile(file);
                type = StringDecoder.decrypt2(new byte[]{}, 231);
            }

            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
            intent.setDataAndType(uri, type);
            // 设置标志以启动新任务
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 启动Activity以打开文件
            context.startActivity(intent);
        }
    }
}
