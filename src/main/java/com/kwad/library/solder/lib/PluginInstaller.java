/*
 * Stores plugin files in a private app directory laid out as base/id/version/fileName, and checks
 * stored files against an expected hash. install first computes the target path and returns early
 * when a file already there is valid and reinstall is not forced. Otherwise it checks the source
 * file, tries to rename it into place, and falls back to a free-space check followed by
 * copy-then-delete. The class also creates cache files in the app cache directory and deletes
 * files by name or by version directory.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypt.strings.runtime.codec.StringDecoder;
import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.api.PluginStore;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.install.Md5Utils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;
import java.io.IOException;

public final class PluginInstaller implements PluginStore {
    private final PluginConfig config;
    private final Context mContext;
    /**
     * Root of every path built here; getDir creates it with the configured name in private mode.
     */
    private final File pluginDir;
    /**
     * Directory for files made by createCacheFile.
     */
    private final File cacheDir;

    private static void delete(String str) {
        FileUtils.delete(str);
    }

    public PluginInstaller(Context context, PluginConfig pluginConfig) {
        // Keeps the application context so the stored Context is not tied to a shorter-lived
        // component.
        this.mContext = context.getApplicationContext();
        this.config = pluginConfig;
        this.pluginDir = this.mContext.getDir(pluginConfig.getDirName(), Context.MODE_PRIVATE);
        this.cacheDir = this.mContext.getCacheDir();
    }

    /**
     * Target is getVersionPath of the model's id and version, e.g. id "p1", version "2" gives
     * base/p1/2/fileName.
     */
    @Nullable
    private String resolvePath(PluginModel pluginModel) {
        return getVersionPath(pluginModel.getId(), pluginModel.getVersion());
    }

    /**
     * Returns false when the file is missing. An empty expected hash accepts any existing file. On
     * a hash mismatch the file is deleted, so a later check finds it missing.
     */
    private boolean checkFileValid(String str, String str2, boolean z) {
        if (!FileUtils.isFileExists(str)) {
            return false;
        }
        if (TextUtils.isEmpty(str2)) {
            return true;
        }
        if (!TextUtils.equals(str2, HashUtils.getFileHash(str))) {
            new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 179)).append(str2).append(com.text.codec.StringDecoder.decrypt(new byte[]{}, 60)).append(str);
            delete(str);
            return false;
        }
        return true;
    }

    private String getBaseDir() {
        return this.pluginDir.getAbsolutePath();
    }

    @Override
    public final String install(PluginModel pluginModel) throws PluginError.InstallError {
        String resolvePath = resolvePath(pluginModel);
        if (TextUtils.isEmpty(resolvePath)) {
            throw new PluginError.InstallError(StringDecoder.decrypt2(new byte[]{}, 3), 3006);
        }
        new StringBuilder(com.text.codec.StringDecoder.decrypt(new byte[]{}, 126)).append(pluginModel.getId()).append(StringDecoder.decrypt2(new byte[]{}, 37)).append(resolvePath);
        File file = new File(resolvePath);
        // An installed file is reused only if reinstall is not forced and it passes the hash
        // check. A failed check has already deleted it, so control falls through to a fresh
        // install.
        if (file.exists() && !this.config.shouldReinstall() && checkFileValid(file.getAbsolutePath(), pluginModel.getSourceUrl(), true)) {
            return resolvePath;
        }
        // The model's name serves as the path of the source file to install.
        String sourcePath = pluginModel.getName();
        new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 204)).append(pluginModel.getId()).append(com.text.codec.StringDecoder.decrypt(new byte[]{}, 185)).append(sourcePath);
        File file2 = new File(sourcePath);
        if (!file2.exists()) {
            throw new PluginError.InstallError(com.text.codec.StringDecoder.decrypt(new byte[]{}, 238), 3001);
        }
        new StringBuilder(com.text.codec.StringDecoder.decrypt(new byte[]{}, 41)).append(pluginModel.getId());
        // A source that fails the check is deleted inside checkFileValid before error 3003 is
        // thrown.
        if (!checkFileValid(sourcePath, pluginModel.getSourceUrl(), true)) {
            new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 71)).append(pluginModel.getSourceUrl()).append(StringDecoder.decrypt2(new byte[]{}, 31)).append(sourcePath);
            throw new PluginError.InstallError(new StringBuilder(com.text.codec.StringDecoder.decrypt(new byte[]{}, 229)).append(pluginModel.getSourceUrl()).append(com.text.codec.StringDecoder.decrypt(new byte[]{}, 145)).append(sourcePath).toString(), 3003);
        }
        // A successful rename moves the file with no copy and no free-space check.
        if (file2.renameTo(file)) {
            new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 38)).append(pluginModel.getId());
            return resolvePath;
        }
        try {
            // Free space is checked only on the copy path, and any failure maps to error 3005.
            checkFreeSpace();
        } catch (Throwable th) {
            PluginLog.error(StringDecoder.decrypt2(new byte[]{}, 71), th);
            throw new PluginError.InstallError(th, 3005);
        }
        try {
            // The source is deleted only after the copy succeeds. A copy failure leaves it in
            // place and throws 3004.
            FileUtils.copyFile(file2, file);
            FileUtils.deleteFile(file2);
            return resolvePath;
        } catch (Throwable th2) {
            PluginLog.error(com.text.codec.StringDecoder.decrypt(new byte[]{}, 131), th2);
            throw new PluginError.InstallError(th2, 3004);
        }
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        // getFreeSpace counts bytes, so 9,999,999 free bytes throws and 10,000,000 passes.
        if (this.pluginDir.getFreeSpace() < 10000000L) {
            throw new IOException(com.text.codec.StringDecoder.decrypt(new byte[]{}, 206));
        }
    }

    @Override
    public final String getVersionPath(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(getBaseDir());
        sb.append(File.separator);
        sb.append(str);
        sb.append(File.separator);
        sb.append(str2);
        sb.append(File.separator);
        sb.append(this.config.getPluginFileName());
        return sb.toString();
    }

    @Override
    public final void deleteByName(String str) {
        // A missing file is skipped, so deleting an absent name does nothing.
        File file = new File(getPathByName(str));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFile(file);
    }

    @Override
    public final String getPathByName(@NonNull String str) {
        // Resolves directly under the base directory, with no id or version level.
        return getBaseDir() + File.separator + str;
    }

    @Override
    public final void deleteVersion(String str, String str2) {
        File file = new File(buildPath(str, str2));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFile(file);
    }

    /**
     * Gives the version directory, which is getVersionPath without the file-name part.
     */
    private String buildPath(String str, String str2) {
        return getBaseDir() + File.separator + str + File.separator + str2;
    }

    @Override
    public final boolean verifyPlugin(String str, String str2, String str3) {
        if (this.config.shouldReinstall()) {
            return false;
        }
        return checkFileValid(getVersionPath(str, str2), str3, true);
    }

    @Override
    public final File createCacheFile(String str, boolean z) throws IOException {
        File file = null;
        // A null key or a null MD5 yields null rather than a file.
        if (str == null) {
            return null;
        }
        String md5 = Md5Utils.getMD5(str);
        if (md5 == null) {
            return null;
        }
        // Fixed name derived from the key, reused if it already exists
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append(md5);
            if (this.config.getFileSuffix() != null) {
                sb.append(this.config.getFileSuffix());
            }
            File file2 = new File(this.cacheDir, sb.toString());
            if (file2.exists()) {
                return file2;
            }
            // If createNewFile returns false, the method returns null.
            if (file2.createNewFile()) {
                file = file2;
            }
            return file;
        }
        // The name starts with the MD5 plus the current milliseconds, and createTempFile adds a
        // unique part. A null suffix makes it use ".tmp".
        return File.createTempFile(md5 + System.currentTimeMillis(), this.config.getFileSuffix(), this.cacheDir);
    }
}
