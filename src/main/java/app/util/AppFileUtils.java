/*
 * Static helpers for the filesystem, the APK's assets and classpath resources. They check for
 * existence, read a whole file or asset into a string, overwrite a file with a string, create
 * files and delete trees. Readers check for the file or asset first and return an empty string
 * when it is absent. Most IOExceptions are printed and turned into an empty string or false rather
 * than thrown, so callers cannot tell a missing file from a failed read.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.sdk.core.common.base.SingletonBase;

import com.strings.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class AppFileUtils extends SingletonBase {

  private static final String baseName = app.crypt.StringDecoder.decrypt2(new byte[]{} ,
      107);
  private static final int BUFFER_SIZE = 1024;

  /**
   * A null or empty path gives false. An existing plain file also gives false.
   */
  public static boolean isExistingDirectory(String path) {

    if (TextUtils.isEmpty(path)) {
      return false;
    }
    File file = new File(path);
    return (file.exists() && file.isDirectory());
  }

  /**
   * True only for an existing directory with at least one entry. For a plain file, listFiles
   * returns null, so the result is false.
   */
  public static boolean directoryHasFiles(String path) {

    File file = new File(path);
    if (file.exists()) {
      File[] files = file.listFiles();
      if (files != null && files.length > 0) {
        return true;
      }
    }

    return false;
  }

  public static String getFilesDirPath(Context context) {

    return context.getFilesDir().getAbsolutePath();
  }

  /**
   * Returns "" for a missing path. Otherwise it reads the bytes in one read call into a buffer
   * sized by available(). The finally block closes the stream whether or not the read succeeded.
   */
  public static String readFileAsString(String fileName) {

    if (!fileExists(fileName)) {
      return "";
    }

    FileInputStream fis = null;
    byte[] data = null;
    try {
      fis = new FileInputStream(new File(fileName));
      data = new byte[fis.available()];
      fis.read(data);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    if (data != null) {
      // API 19 and later use StandardCharsets.UTF_8. Older releases look up a charset by a decoded
      // name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        return new String(data, StandardCharsets.UTF_8);
      }
      return new String(data, Charset.forName(StringDecoder.decode(new byte[]{} , 28)));
    }

    return "";
  }

  /**
   * If the decoded separator occurs after index 0, the text before its last occurrence becomes the
   * asset directory to list, and the text after it becomes the bare name to match. Otherwise the
   * asset root is listed and the whole name is matched exactly.
   */
  public static boolean assetExists(String assetName, Context context) {

    if (TextUtils.isEmpty(assetName)) {
      return false;
    }

    String path = "";
    AssetManager assetManager = context.getAssets();
    String[] fileList;
    try {
      if (assetName.lastIndexOf(StringDecoder.decode(new byte[]{} , 13)) > 0) {
        path = assetName.substring(0,
            assetName.lastIndexOf(StringDecoder.decode(new byte[]{} ,
                187)));
        assetName = assetName.substring(
            assetName.lastIndexOf(app.crypt.StringDecoder.decrypt2(new byte[]{} ,
                104)) + 1, assetName.length());
      }
      fileList = assetManager.list(path);
      if (fileList != null) {
        for (String fileName : fileList) {
          if (fileName.equals(assetName)) {
            return true;
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * A missing asset returns "" without opening anything. An IOException while opening or reading
   * also returns "".
   */
  public static String readAssetAsString(String fileName, Context context) {

    if (!assetExists(fileName, context)) {
      return "";
    }

    byte[] data = null;
    try {
      AssetManager assetManager = context.getAssets();
      InputStream ins = assetManager.open(fileName);
      data = new byte[ins.available()];
      ins.read(data);
      ins.close();
    } catch (IOException e) {
      e.printStackTrace();
      return "";
    }

    if (data != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        return new String(data, StandardCharsets.UTF_8);
      }
      return new String(data, Charset.forName(StringDecoder.decode(new byte[]{} , 230)));
    }

    return "";
  }

  /**
   * Unlike isExistingDirectory, this gives true for files and directories alike. A null or empty
   * path gives false.
   */
  public static boolean fileExists(String path) {

    if (TextUtils.isEmpty(path)) {
      return false;
    }

    File file = new File(path);
    return file.exists();
  }

  /**
   * getExternalFilesDir(null) returns null when shared storage is unavailable, and that case
   * yields "".
   */
  public static String getExternalFilesDirPath(Context context) {

    File file = context.getExternalFilesDir(null);
    if (file != null) {
      return file.getAbsolutePath();
    }

    return "";
  }

  /**
   * Loads through the class loader of the context's class, not through AssetManager. readLine
   * strips line terminators, so lines are joined with no separator: a resource holding "a",
   * newline, "b" gives "ab". A null context, a missing resource or a read error gives "".
   */
  public static String readResourceAsString(String fileName, Context context) {

    if (context == null) {
      return "";
    }

    InputStream resourceAsStream = context.getClass()
        .getClassLoader()
        .getResourceAsStream(fileName);
    if (resourceAsStream == null) {
      return "";
    }

    StringBuilder buffer = new StringBuilder();
    BufferedReader reader = new BufferedReader(new InputStreamReader(resourceAsStream));

    try {
      while (reader.ready()) {
        buffer.append(reader.readLine());
      }
      reader.close();
    } catch (IOException e) {
      return "";
    }

    return buffer.toString();
  }

  /**
   * Writes only when the external storage state equals the decoded expected state. Otherwise
   * nothing is written and no error is reported. The file is truncated, not appended to, and
   * exceptions are printed rather than thrown.
   */
  public static void writeStringToFile(String path, String content) {

    try {
      if (Environment.getExternalStorageState()
          .equals(StringDecoder.decode(new byte[]{} , 157))) {
        File file = new File(path);
        FileOutputStream out = new FileOutputStream(file, false);
        out.write(content.getBytes(app.crypt.StringDecoder.decrypt2(new byte[]{} ,
            133)));
        out.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Deletes children depth-first, because File.delete fails on a non-empty directory. The result
   * reflects only the final delete of the top path, so a child that cannot be removed makes it
   * false. A missing path gives false.
   */
  public static boolean deleteRecursively(String file) {

    if (fileExists(file)) {
      File fileToDelete = new File(file);
      if (fileToDelete.isFile()) {
        return fileToDelete.delete();
      } else if (fileToDelete.isDirectory()) {
        File[] files = fileToDelete.listFiles();
        if (files != null) {
          for (File f : files) {
            deleteRecursively(f.getPath());
          }
        }
        return fileToDelete.delete();
      }
    }

    return false;
  }

  /**
   * Returns false when the path already exists. It also returns false on an IOException, for
   * example when the parent directory is missing.
   */
  public static boolean createFile(String filePath) {
    if (!fileExists(filePath)) {
      try {
        File file = new File(filePath);
        return file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return false;
  }
}
