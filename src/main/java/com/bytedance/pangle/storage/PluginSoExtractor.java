/*
 * Works out which native ABI the host process runs with, and uses it to choose and unpack the
 * matching .so files from plugin archives. The ABI is detected when the class loads, and again on
 * demand if that gave null. Detection first tries the app's ApplicationInfo checked against
 * process bitness, then scans the host APK's library folders against the device's ABI list, and
 * finally falls back to the device's first ABI. groupLibEntriesByAbi is the scanner shared by
 * detection and the plugin checks. checkZipAndGroup validates an archive and can hand its grouping
 * to extractSharedLibs, so the archive need not be scanned twice.
 */
package com.bytedance.pangle.storage;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.FileRangeCopier;
import com.bytedance.pangle.util.FileCopyUtils;
import com.bytedance.pangle.util.BuildUtils;
import com.bytedance.pangle.util.Pair2;

import app.crypt.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责解析并选择 APK 内合适的 so 版本（按 ABI 优先级）。
 * 提供从 APK ZipFile 中 grouping so 条目、按 ABI 过滤提取以及原生复制等功能。
 */
public final class PluginSoExtractor {
    /**
     * Cached detection result, set by the static block below. getCurrentAbi recomputes it only
     * while it is still null, and checkZipAndGroup and extractSharedLibs read it directly.
     */
    private static String currentAbi; // 例如 arm64-v8a / armeabi-v7a / x86 / x86_64
    /**
     * Maps each ABI name to its bit width, 32 or 64. Its keys are the only ABI folders
     * groupLibEntriesByAbi keeps, and detectAbiFromAppInfo compares its values with the process
     * bitness.
     */
    private static Map<String, Integer> abiBits = new HashMap<>();

    static {
        // This block must stay above the one that calls detectAbi, because static initializers run
        // in text order. Detection reads this table both while grouping entries and while checking
        // bitness.
        abiBits.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 213), 64);
        abiBits.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 36), 32);
        abiBits.put(StringDecoder.decrypt2(new byte[]{}, 244), 32);
        abiBits.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 137), 64);
        abiBits.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 212), 32);
        abiBits.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 219), 64);
        abiBits.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 37), 32);
    }

    static {
        // 初始化当前 ABI
        currentAbi = detectAbi();
    }

    /**
     * 将 zip 中的 lib 条目按 abi 分组。
     *
     * @param zipFile 包含 libs 的 ZipFile
     * @return Map: abi -> List of ZipEntry (只返回支持的 abi)
     */
    private static Map<String, List<ZipEntry>> groupLibEntriesByAbi(ZipFile zipFile) {
        // The result is keyed by ABI, and each list keeps its entries in the zip's enumeration
        // order.
        Map<String, List<ZipEntry>> result = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();

        // Pattern that an entry's full name must match; it is compiled once per call rather than
        // once per entry.
        Pattern nativeLibPattern = Pattern.compile(StringDecoder.decrypt2(new byte[]{}, 166));

        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();

            // 过滤掉目录以及不符合路径要求的文件
            if (entry.isDirectory() || entry.getName().contains(StringDecoder.decrypt2(new byte[]{}, 63)) ||
                    !entry.getName().startsWith(StringDecoder.decrypt2(new byte[]{}, 231))) {
                // Directories, names containing the rejected fragment and names outside the
                // required prefix are all skipped before the regex test.
                continue;
            }

            // 只保留匹配正则的条目
            if (!nativeLibPattern.matcher(entry.getName()).matches()) {
                continue;
            }

            // 取倒数第二段路径作为 ABI
            String[] parts = entry.getName().split(File.separator);
            // The ABI is the second-to-last path segment: an entry named a/b/libx.so splits into
            // [a, b, libx.so] and is filed under b. On Android File.separator is the forward
            // slash, the same separator zip entry names use.
            if (parts != null && parts.length >= 2) {
                String abi = parts[parts.length - 2];

                // 只收集当前支持的ABI
                if (abiBits.containsKey(abi)) {
                    // Folders for ABIs missing from abiBits are dropped. An empty result therefore
                    // means the archive has no library for any ABI in the table.
                    if (!result.containsKey(abi)) {
                        result.put(abi, new LinkedList<>());
                    }
                    result.get(abi).add(entry);
                }

            }
        }
        // Logs the archive name together with the complete grouping.
        ZeusLogger.i(com.strings.decoder.StringDecoder.decode(new byte[]{}, 12), new StringBuilder(com.strings.decoder.StringDecoder.decode(new byte[]{}, 186)).append(zipFile.getName()).append(StringDecoder.decrypt2(new byte[]{}, 152)).append(result.toString()).toString());

        return result;
    }

    /**
     * Returns the bit width of the detected ABI, looked up in abiBits and auto-unboxed into an
     * int.
     */
    public static int getAbiBits() {
        String abi = getCurrentAbi();
        return abiBits.get(abi);
    }

    /**
     * Two-stage detection. The ApplicationInfo answer is used when it is non-null; otherwise the
     * host APK is scanned, and that scan falls back to the device's first ABI. Both stages record
     * their findings in the same JSON object.
     */
    private static String detectAbi() {
        JSONObject jsonObject = buildReportJson();
        // first，根据applicationInfo来判断
        String abi = detectAbiFromAppInfo(jsonObject);
        if (abi == null) {
            // second，根据 APK 内的目录来判断
            abi = selectAbiFromApk(jsonObject);
        }

        return abi;
    }

    /**
     * Creates the JSON record that both detection steps add to, with fixed pairs written before
     * either step runs. A JSONException is only printed, so detection still goes on.
     */
    private static JSONObject buildReportJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt2(new byte[]{}, 204), StringDecoder.decrypt2(new byte[]{}, 23));
            jsonObject.put(StringDecoder.decrypt2(new byte[]{}, 205), com.strings.decoder.StringDecoder.decode(new byte[]{}, 27));
            jsonObject.put(StringDecoder.decrypt2(new byte[]{}, 53), com.strings.decoder.StringDecoder.decode(new byte[]{}, 176));
            jsonObject.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 185), com.strings.decoder.StringDecoder.decode(new byte[]{}, 192));
            jsonObject.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 58), com.strings.decoder.StringDecoder.decode(new byte[]{}, 166));
            jsonObject.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 65), StringDecoder.decrypt2(new byte[]{}, 194));
            jsonObject.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 212), com.strings.decoder.StringDecoder.decode(new byte[]{}, 147));
            jsonObject.put(com.strings.decoder.StringDecoder.decode(new byte[]{}, 62), StringDecoder.decrypt2(new byte[]{}, 209));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 根据 APK 中存在的 ABI 目录，按设备支持的 ABI 顺序选择。
     */
    private static String selectAbiFromApk(JSONObject jsonObject) {
        // Reads the installed host APK through its sourceDir. Any failure here, such as a missing
        // package or an unreadable zip, lands in the catch below and ends in the device-default
        // fallback.
        try {
            String sourceDir = Zeus.getAppApplication()
                    .getPackageManager()
                    .getPackageInfo(Zeus.getAppApplication().getPackageName(), 0)
                    .applicationInfo.sourceDir;
            ZipFile zipFile = new ZipFile(new File(sourceDir));

            // 使用通用方法收集ABI信息
            Map<String, List<ZipEntry>> abiEntries = groupLibEntriesByAbi(zipFile);

            // The key set is copied so the zip can be closed right after grouping; only the ABI
            // names are needed from here on.
            Set<String> libAbis = new HashSet<>(abiEntries.keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(StringDecoder.decrypt2(new byte[]{}, 248), com.strings.decoder.StringDecoder.decode(new byte[]{}, 135));
            }

            String[] abis;
            // Device ABIs in preference order: SUPPORTED_ABIS on Lollipop and later, otherwise the
            // two legacy CPU_ABI fields.
            if (BuildUtils.isLollipopOrLater()) {
                abis = Build.SUPPORTED_ABIS;
            } else {
                abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            // 如果 APK 中没有可识别的 abi 目录，返回首选 abi
            if (libAbis.isEmpty()) {
                // With no recognised library folder in the APK, any ABI will do, so the device's
                // first choice is recorded and returned.
                ZeusLogger.w(StringDecoder.decrypt2(new byte[]{}, 66), new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 182)).append(abis[0]).toString());
                putJsonSafe(jsonObject, com.strings.decoder.StringDecoder.decode(new byte[]{}, 138), abis[0]);
                return abis[0];
            }

            // 从最优的 abi 开始遍历，一旦 APK 中有对应的 abi 目录，就说明找到了最优解
            for (String abi : abis) {
                // The first device ABI, in preference order, that the APK also ships wins.
                // Example: device list [A, B, C] with APK folders {B, C} returns B. If the APK's
                // folders are all outside the device list, the loop ends and the fallback below
                // applies.
                if (libAbis.contains(abi)) {
                    ZeusLogger.w(com.strings.decoder.StringDecoder.decode(new byte[]{0x5c,0x39,0x4e,0x30,0x17,0x5a,0x27,(byte)0xd3,(byte)0x83,(byte)0x8e,(byte)0xd2,0x2c,0x08,0x27}, 123), com.strings.decoder.StringDecoder.decode(new byte[]{(byte)0xce,(byte)0xaf,(byte)0xd9,(byte)0xbd,(byte)0xc3,(byte)0x98,(byte)0xc6,0x04,0x46,0x62,0x35,(byte)0xc0,(byte)0xf8,(byte)0xd7,(byte)0xc7,0x70,(byte)0x99,0x6f,(byte)0xab,(byte)0xab,0x11,0x4f,(byte)0xd2,0x62,0x36,(byte)0xf3,(byte)0xc3,(byte)0xdb,0x1e,(byte)0xdd,0x71,0x2b,0x4a,0x16,0x78,(byte)0xe5,0x00,(byte)0x8f,0x29,(byte)0x91,(byte)0xd9,0x65,0x74,0x4d,(byte)0xf0,0x4b,0x0b,(byte)0xa5,0x18}, 44) + String.valueOf(abi));
                    putJsonSafe(jsonObject, StringDecoder.decrypt2(new byte[]{0x49,0x30,0x49,0x30,0x57,0x6a,0x70,0x48,0x4a,0x66,0x75,0x61,0x6c,0x4d,0x38,0x3d,0x0a}, 119), abi);
                    return abi;
                }
            }
        } catch (Throwable e) {
            // The failure is reported and noted in the JSON, and then the shared device-default
            // fallback below is used.
            ZeusLogger.errReport(com.strings.decoder.StringDecoder.decode(new byte[]{}, 145), com.strings.decoder.StringDecoder.decode(new byte[]{}, 212), e);
            putJsonSafe(jsonObject, com.strings.decoder.StringDecoder.decode(new byte[]{}, 66), com.strings.decoder.StringDecoder.decode(new byte[]{}, 30));
        }

        // 未能选出时回退到设备首选 abi
        if (BuildUtils.isLollipopOrLater()) {
            // Reached when the APK ships folders but none for a device ABI, or when reading the
            // APK failed.
            putJsonSafe(jsonObject, com.strings.decoder.StringDecoder.decode(new byte[]{}, 235), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        } else {
            putJsonSafe(jsonObject, com.strings.decoder.StringDecoder.decode(new byte[]{}, 118), Build.CPU_ABI);
            return Build.CPU_ABI;
        }
    }

    /**
     * Appends one ABI folder's entries to result, skipping any entry whose bare file name is
     * already in added. Calling it for several ABIs in priority order means a library found in
     * more than one folder is taken only from the first. Example: folders X {liba.so, libb.so} and
     * Y {libb.so, libc.so}, called X then Y, yield X/liba.so, X/libb.so and Y/libc.so. An absent
     * or empty folder adds nothing.
     */
    private static void collectEntries(Map<String, List<ZipEntry>> abiEntries,
            String abi,
            List<ZipEntry> result,
            Set<String> added) {
        List<ZipEntry> list = abiEntries.get(abi);
        if (list == null || list.size() == 0) {
            return;
        }
        for (ZipEntry entry : list) {
            String fileName = entry.getName().substring(entry.getName().lastIndexOf(File.separator) + 1);
            if (!added.contains(fileName)) {
                result.add(entry);
                added.add(fileName);
            }
        }
    }

    /**
     * Writes one entry into targetDir under its bare file name, replacing any existing file.
     * Entries whose name contains the rejected fragment are skipped without error.
     */
    private static void extractEntry(ZipFile zipFile, ZipEntry entry, File targetDir)
    throws IOException {
        String entryName = entry.getName();
        if (entryName.contains(StringDecoder.decrypt2(new byte[]{}, 167))) {
            return;
        }
        // 提取文件名
        String fileName = entryName.substring(entryName.lastIndexOf(File.separator) + 1);
        File targetFile = new File(targetDir, fileName);

        // Retry counter. Each IOException raises it until it reaches 3, and the next failure is
        // rethrown, which allows up to four copy attempts in total.
        int count = 0;
        boolean success = false;
        do {
            // Any file left by a failed attempt is deleted first, so each attempt writes from
            // scratch.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            try {
                ZeusLogger.i(com.strings.decoder.StringDecoder.decode(new byte[]{}, 15), new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 149)).append(entry).append(com.strings.decoder.StringDecoder.decode(new byte[]{}, 133)).append(targetFile).toString());
                // Opening the entry stream and opening the output file both happen inside the try,
                // so a failure in either counts as a retryable attempt.
                FileRangeCopier.copy(zipFile.getInputStream(entry), new FileOutputStream(targetFile));
                success = true;
                break;
            } catch (IOException e) {
                if (count >= 3) {
                    throw e;
                }
                count++;
            }
        } while (!success);
    }

    /**
     * 检查 ZIP 中是否存在匹配正则的文件条目
     */
    public static boolean isValidZip(File zipFile) {
        // Returns false when the archive cannot be opened, or when no non-directory entry matches
        // the pattern. An error while enumerating closes the zip and then propagates.
        ZipFile zip;
        try {
            zip = new ZipFile(zipFile);
        } catch (IOException e) {
            ZeusLogger.errReport(com.strings.decoder.StringDecoder.decode(new byte[]{}, 78), com.strings.decoder.StringDecoder.decode(new byte[]{}, 106), e);
            return false;
        }
        boolean found = false;
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // Unlike groupLibEntriesByAbi, only this pattern is checked, with no prefix filter and
            // no ABI table lookup. The scan stops at the first match.
            Pattern nativeLibPattern = Pattern.compile(StringDecoder.decrypt2(new byte[]{}, 70));
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory()) {
                    if (nativeLibPattern.matcher(entry.getName()).matches()) {
                        found = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // The zip is closed before the Throwable is rethrown. A failing close is only logged,
            // so the original error still reaches the caller.
            try {
                zip.close();
            } catch (IOException e1) {
                ZeusLogger.w(StringDecoder.decrypt2(new byte[]{}, 168), StringDecoder.decrypt2(new byte[]{}, 102));
            }
            throw e;
        }
        if (found) {
            try {
                zip.close();
            } catch (IOException e) {
                ZeusLogger.w(StringDecoder.decrypt2(new byte[]{}, 152), com.strings.decoder.StringDecoder.decode(new byte[]{}, 136));
            }
            return true;
        }
        try {
            zip.close();
        } catch (IOException e) {
            ZeusLogger.w(StringDecoder.decrypt2(new byte[]{}, 90), StringDecoder.decrypt2(new byte[]{}, 56));
        }
        return false;
    }

    /**
     * Re-runs detection when the static initializer left the value null; otherwise returns the
     * cached value.
     */
    static public String getCurrentAbi() {
        if (currentAbi != null) {
            return currentAbi;
        }

        currentAbi = detectAbi();
        return currentAbi;
    }

    /**
     * 根据 applicationInfo 中记录的主 ABI 来判断。
     * 为 null 时返回 null；6.0 及以上与进程位数比较，一致则返回该 ABI，不一致返回 null；
     * 无法得到进程位数（或 6.0 以下）时直接返回该 ABI。
     */
    private static String detectAbiFromAppInfo(JSONObject jsonObject) {
        // Only Lollipop and later take this path. Older releases return null here and rely on the
        // APK scan.
        if (BuildUtils.isLollipopOrLater()) {
            try {
                // Reads a hidden ApplicationInfo field by reflection and casts the result to
                // String. Any reflection failure is handled by the catch at the end.
                String primaryCpuAbi = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), com.strings.decoder.StringDecoder.decode(new byte[]{}, 75));
                ZeusLogger.w(StringDecoder.decrypt2(new byte[]{}, 148), StringDecoder.decrypt2(new byte[]{}, 141) + primaryCpuAbi);
                putJsonSafe(jsonObject, StringDecoder.decrypt2(new byte[]{0x63,0x41,0x4a,0x70,0x43,0x57,0x41,0x73,0x52,0x36,0x2f,0x2f,0x35,0x70,0x56,0x75,0x54,0x77,0x3d,0x3d,0x0a}, 96), primaryCpuAbi);
                // 如果null就直接走下一步
                if (primaryCpuAbi == null) {
                    return null;
                }
                // Process bitness: 64 or 32 when known, and 0 when it cannot be found, either
                // before Marshmallow or because is64Bit threw.
                int hostAppAbi = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 只有6.0以上才有Process.is64Bit()来判断
                    try {
                        hostAppAbi = android.os.Process.is64Bit() ? 64 : 32;
                        ZeusLogger.w(com.strings.decoder.StringDecoder.decode(new byte[]{}, 210), com.strings.decoder.StringDecoder.decode(new byte[]{}, 143) + hostAppAbi);
                    } catch (Exception e) {
                        ZeusLogger.w(com.strings.decoder.StringDecoder.decode(new byte[]{0x2a,0x4f,0x38,0x46,0x61,0x2c,0x51,(byte)0xa5,(byte)0xf5,(byte)0xf8,(byte)0xa4,0x5a,0x7e,0x51}, 174), com.strings.decoder.StringDecoder.decode(new byte[]{}, 203) + hostAppAbi);
                    }
                } else {
                    ZeusLogger.w(StringDecoder.decrypt2(new byte[]{0x43,0x47,0x30,0x61,0x5a,0x45,0x4d,0x4f,0x63,0x34,0x66,0x58,0x32,0x6f,0x5a,0x34,0x58,0x48,0x4d,0x3d,0x0a}, 249), StringDecoder.decrypt2(new byte[]{0x72,0x4d,0x32,0x37,0x33,0x36,0x48,0x36,0x70,0x47,0x59,0x6b,0x41,0x46,0x65,0x69,0x6d,0x72,0x57,0x6c,0x45,0x76,0x73,0x4e,0x79,0x63,0x6c,0x7a,0x4c,0x62,0x41,0x41,0x56,0x4a,0x47,0x68,0x75,0x58,0x43,0x6e,0x45,0x56,0x46,0x39,0x62,0x56,0x2b,0x51,0x64,0x2f,0x70,0x4e,0x35,0x62,0x5a,0x6e,0x65,0x6c,0x66,0x36,0x49,0x47,0x62,0x45,0x49,0x6f,0x73,0x63,0x5a,0x56,0x6d,0x69,0x49,0x41,0x3d,0x3d,0x0a}, 209));
                    hostAppAbi = 0;
                }
                putJsonSafe(jsonObject, StringDecoder.decrypt2(new byte[]{0x4a,0x6c,0x51,0x35,0x56,0x7a,0x70,0x33,0x46,0x76,0x43,0x2f,0x74,0x2b,0x41,0x3d,0x0a}, 179), String.valueOf(hostAppAbi));
                // 无法得到进程位数时直接使用 applicationInfo 中的值
                if (hostAppAbi == 0) {
                    ZeusLogger.w(StringDecoder.decrypt2(new byte[]{0x6d,0x50,0x32,0x4b,0x39,0x4e,0x4f,0x65,0x34,0x78,0x64,0x48,0x53,0x68,0x62,0x6f,0x7a,0x4f,0x4d,0x3d,0x0a}, 161), StringDecoder.decrypt2(new byte[]{0x7a,0x71,0x2f,0x5a,0x76,0x63,0x4f,0x59,0x78,0x67,0x52,0x47,0x59,0x6a,0x58,0x41,0x2b,0x4e,0x66,0x48,0x63,0x4a,0x6c,0x76,0x71,0x36,0x73,0x52,0x54,0x39,0x4a,0x69,0x4e,0x76,0x50,0x44,0x32,0x78,0x4c,0x46,0x63,0x7a,0x4d,0x43,0x48,0x6e,0x79,0x79,0x63,0x76,0x4e,0x53,0x2f,0x5a,0x78,0x69,0x65,0x51,0x30,0x3d,0x0a}, 140) + primaryCpuAbi);
                    return primaryCpuAbi;
                }
                // Example: if the recorded ABI maps to 32 in abiBits while the process is 64-bit,
                // null is returned and detectAbi scans the APK instead. If both are 64, the
                // recorded ABI is accepted.
                if (abiBits.get(primaryCpuAbi).intValue() != hostAppAbi) {
                    // 不一致走下一步
                    return null;
                }
                // 一致就直接返回
                ZeusLogger.w(com.strings.decoder.StringDecoder.decode(new byte[]{0x5a,0x3f,0x48,0x36,0x11,0x5c,0x21,(byte)0xd5,(byte)0x85,(byte)0x88,(byte)0xd4,0x2a,0x0e,0x21}, 96), com.strings.decoder.StringDecoder.decode(new byte[]{0x4e,0x2f,0x59,0x3d,0x43,0x18,0x46,(byte)0x84,(byte)0xc6,(byte)0xe2,(byte)0xb5,0x40,0x78,0x57,0x47,(byte)0xf0,0x19,(byte)0xef,0x2b,0x2b,(byte)0x91,(byte)0xcf,0x52,(byte)0xe2,(byte)0xb6,0x73,0x43,0x5b,(byte)0x92,0x45,(byte)0xf3,(byte)0xb3,(byte)0x81,(byte)0x9d,(byte)0xff,0x31,(byte)0xf1,0x70,(byte)0xd1,0x7e,0x1f,(byte)0xe1,(byte)0xfa,(byte)0x8e}, 64) + primaryCpuAbi);
                return primaryCpuAbi;
            } catch (Exception e) {
                // Any exception here, from reflection or from the table lookup, is reported, and
                // the method then returns null.
                ZeusLogger.errReport(com.strings.decoder.StringDecoder.decode(new byte[]{}, 253), com.strings.decoder.StringDecoder.decode(new byte[]{}, 41), e);
                putJsonSafe(jsonObject, StringDecoder.decrypt2(new byte[]{}, 50), StringDecoder.decrypt2(new byte[]{}, 71));
            }
        }
        return null;
    }

    /**
     * 按 abi 分组 zip 中的 so 条目，并检查是否包含当前 abi。
     *
     * @param file 待检查的 zip 文件
     * @return Pair<Boolean valid, Map<String, List<ZipEntry>> groupedLibs>
     * valid == true 表示该 zip 没有可识别的 abi 条目，或包含当前 abi 可用的条目；
     * groupedLibs 为按 abi 分组得到的 so 条目以避免重复 grouping。
     */
    public static Pair2<Boolean, Map<String, List<ZipEntry>>> checkZipAndGroup(File file) {
        // Created up front so that even the open-failure result carries a non-null, empty map.
        Map<String, List<ZipEntry>> groupedAbis = new HashMap<>();
        ZipFile zipFile;
        try {
            zipFile = new ZipFile(file);
        } catch (IOException e) {
            ZeusLogger.errReport(com.strings.decoder.StringDecoder.decode(new byte[]{}, 63), StringDecoder.decrypt2(new byte[]{}, 237), e);
            // An archive that cannot be opened is reported as invalid.
            return new Pair2<>(Boolean.FALSE, groupedAbis);
        }
        boolean valid = true;
        try {
            // 使用通用方法收集ABI信息
            groupedAbis.putAll(groupLibEntriesByAbi(zipFile));


            // 如果存在任何 abi 条目，则检查当前支持的 abi 是否存在
            if (groupedAbis.isEmpty()) {
                ZeusLogger.i(com.strings.decoder.StringDecoder.decode(new byte[]{}, 210), StringDecoder.decrypt2(new byte[]{}, 143) + file);
            } else {
                // For two ABI names, hasAbiEntries accepts a related folder in place of the exact
                // current ABI.
                boolean hasCurrentAbi = hasAbiEntries(groupedAbis, currentAbi);
                if (!hasCurrentAbi) {
                    ZeusLogger.w(StringDecoder.decrypt2(new byte[]{0x57,0x6a,0x39,0x49,0x4e,0x68,0x46,0x63,0x49,0x64,0x57,0x46,0x69,0x4e,0x51,0x71,0x44,0x69,0x45,0x3d,0x0a}, 120), com.strings.decoder.StringDecoder.decode(new byte[]{0x04,0x65,0x13,0x77,0x09,0x52,0x0c,(byte)0xce,(byte)0x8c,(byte)0xa8,(byte)0xff,0x0a,0x32,0x1d,0x0d,(byte)0xba,0x53,(byte)0xb8,0x4a,0x43,(byte)0xfe,(byte)0x8f,0x14,(byte)0xb9,(byte)0xd8,0x2c,0x15,0x29,(byte)0xc0,0x16,(byte)0xb7,(byte)0xf0,(byte)0xb8,(byte)0xe7,(byte)0xd6,0x1f,(byte)0xd6,0x5a,(byte)0xe1,0x1a,0x61}, 61) + hasCurrentAbi + com.strings.decoder.StringDecoder.decode(new byte[]{}, 208) + file);
                    valid = false;
                } else {
                    ZeusLogger.i(StringDecoder.decrypt2(new byte[]{}, 138), StringDecoder.decrypt2(new byte[]{}, 31) + hasCurrentAbi + StringDecoder.decrypt2(new byte[]{}, 56) + file);
                }
            }
        } catch (Throwable e) {
            try {
                zipFile.close();
            } catch (IOException e1) {
                ZeusLogger.w(com.strings.decoder.StringDecoder.decode(new byte[]{}, 129), com.strings.decoder.StringDecoder.decode(new byte[]{}, 7));
            }
            // The zip is closed first, then the original Throwable is rethrown unchanged.
            throw e;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            ZeusLogger.w(StringDecoder.decrypt2(new byte[]{}, 164), com.strings.decoder.StringDecoder.decode(new byte[]{}, 168));
        }
        return new Pair2<>(valid, groupedAbis);
    }

    /**
     * For the two ABI names tested first, a map holding either of two other keys counts as a
     * match. Every other ABI must appear as an exact key.
     */
    private static boolean hasAbiEntries(Map<String, List<ZipEntry>> map, String abi) {
        if (TextUtils.equals(abi, com.strings.decoder.StringDecoder.decode(new byte[]{}, 135)) || TextUtils.equals(abi, com.strings.decoder.StringDecoder.decode(new byte[]{}, 85))) {
            return map.containsKey(StringDecoder.decrypt2(new byte[]{}, 209)) || map.containsKey(com.strings.decoder.StringDecoder.decode(new byte[]{}, 194));
        } else {
            return map.containsKey(abi);
        }
    }

    /**
     * Adds one key/value pair to the detection JSON. A JSONException is printed and ignored, so
     * recording never interrupts detection.
     */
    private static void putJsonSafe(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将宿主 nativeLibraryDir 中插件声明共享的 so 复制到 targetDir，并从 zip 中解压当前 abi 可用的 so。
     *
     * @param file       插件 zip 文件
     * @param targetDir  so 输出目录
     * @param pkgName    插件包名
     * @param abiEntries 已按 abi 分组的条目，为 null 时重新分组
     */
    public static void extractSharedLibs(File file, File targetDir, String pkgName, Map<String, List<ZipEntry>> abiEntries)
            throws IOException {
        // Declared outside the try so the finally block can close it. It stays null if the
        // shared-library copy step throws first.
        ZipFile zipFile = null;
        try {
            Plugin plugin = Zeus.getPlugin(pkgName);
            // Step one copies host libraries that the plugin lists as shared. needSoNames is a
            // working copy, and each name is removed after its first copy. A library found in
            // several native directories is therefore copied only from the first one that has it.
            if (plugin.mSharedHostSos.size() != 0) {
                List<String> needSoNames = new ArrayList<>(plugin.mSharedHostSos);
                String apkNativeDir = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
                if (!TextUtils.isEmpty(apkNativeDir)) {
                    // nativeLibraryDir is split on the path separator so that several directories
                    // can be searched in order.
                    String[] nativeDirs = apkNativeDir.split(File.pathSeparator);
                    for (String needSoName : plugin.mSharedHostSos) {
                        for (String apkSoDir : nativeDirs) {
                            File soFile = new File(apkSoDir, needSoName);
                            if (needSoNames.contains(needSoName) && soFile.exists()) {
                                FileCopyUtils.copyFile(soFile.getAbsolutePath(), new File(targetDir, needSoName).getAbsolutePath());
                                ZeusLogger.i(com.strings.decoder.StringDecoder.decode(new byte[]{}, 143), new StringBuilder(com.strings.decoder.StringDecoder.decode(new byte[]{}, 249)).append(soFile.getAbsolutePath()).toString());
                                needSoNames.remove(needSoName);
                            }
                        }
                    }
                }
            }
            // Step two opens the plugin archive itself.
            zipFile = new ZipFile(file);

            // 调用方可传入已分组的结果，为 null 时重新分组
            if (abiEntries == null) {
                // 使用通用方法收集ABI信息
                abiEntries = groupLibEntriesByAbi(zipFile);
            }

            // Nothing is extracted when the archive has no folder accepted for the current ABI.
            boolean hasAbiEntries = hasAbiEntries(abiEntries, currentAbi);
            ZeusLogger.i(StringDecoder.decrypt2(new byte[]{}, 112), new StringBuilder(com.strings.decoder.StringDecoder.decode(new byte[]{}, 219)).append(hasAbiEntries).append(com.strings.decoder.StringDecoder.decode(new byte[]{}, 30)).append(pkgName).toString());
            if (hasAbiEntries) {
                // 收集需要解压的文件，参考ABI优先级
                List<ZipEntry> filesToExtract = null;
                if (abiEntries != null && !abiEntries.isEmpty()) {
                    filesToExtract = new LinkedList<>();
                    Set<String> processedFiles = new HashSet<>();
                    // Each branch maps the current ABI to an ordered list of folders to draw from.
                    // Where a branch makes two collectEntries calls, the first folder wins for
                    // duplicate file names. An ABI that matches no branch leaves the list empty,
                    // and only the log below runs.
                    String abi = currentAbi;
                    if (abi.equals(StringDecoder.decrypt2(new byte[]{}, 42))) {
                        collectEntries(abiEntries, StringDecoder.decrypt2(new byte[]{}, 141), filesToExtract, processedFiles);
                    } else if (abi.equals(com.strings.decoder.StringDecoder.decode(new byte[]{}, 123))) {
                        collectEntries(abiEntries, StringDecoder.decrypt2(new byte[]{}, 91), filesToExtract, processedFiles);
                        collectEntries(abiEntries, com.strings.decoder.StringDecoder.decode(new byte[]{}, 85), filesToExtract, processedFiles);
                    } else if (abi.equals(StringDecoder.decrypt2(new byte[]{}, 192))) {
                        collectEntries(abiEntries, StringDecoder.decrypt2(new byte[]{}, 129), filesToExtract, processedFiles);
                        collectEntries(abiEntries, com.strings.decoder.StringDecoder.decode(new byte[]{}, 174), filesToExtract, processedFiles);
                    } else if (abi.equals(StringDecoder.decrypt2(new byte[]{}, 143))) {
                        collectEntries(abiEntries, com.strings.decoder.StringDecoder.decode(new byte[]{}, 175), filesToExtract, processedFiles);
                    } else if (abi.equals(com.strings.decoder.StringDecoder.decode(new byte[]{}, 165))) {
                        collectEntries(abiEntries, StringDecoder.decrypt2(new byte[]{}, 214), filesToExtract, processedFiles);
                    } else if (abi.equals(StringDecoder.decrypt2(new byte[]{}, 25))) {
                        collectEntries(abiEntries, StringDecoder.decrypt2(new byte[]{}, 246), filesToExtract, processedFiles);
                    } else if (abi.equals(StringDecoder.decrypt2(new byte[]{}, 230))) {
                        collectEntries(abiEntries, com.strings.decoder.StringDecoder.decode(new byte[]{}, 97), filesToExtract, processedFiles);
                    }
                }

                // 解压收集到的文件
                if (filesToExtract != null && !filesToExtract.isEmpty()) {
                    // so目录
                    if (!targetDir.exists()) {
                        // Created only when there is something to extract; mkdirs also creates any
                        // missing parents.
                        targetDir.mkdirs();
                    }

                    // Entries are extracted one at a time. An entry that still fails after its
                    // retries ends the loop, leaving earlier files in place, and the finally block
                    // still closes the zip.
                    for (ZipEntry entry : filesToExtract) {
                        extractEntry(zipFile, entry, targetDir);
                    }
                }
                else {
                    ZeusLogger.i(com.strings.decoder.StringDecoder.decode(new byte[]{}, 155), com.strings.decoder.StringDecoder.decode(new byte[]{}, 38) + pkgName);
                }

            }
        } finally {
            // Closes the zip in finally; an IOException from the close propagates to the caller.
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }
}
