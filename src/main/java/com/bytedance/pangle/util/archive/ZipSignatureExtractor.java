/*
 * Derives a signature string from a ZIP's entry list without reading any entry data. Entries whose
 * names start with a fixed prefix contribute their CRC values, and three name suffixes mark which
 * signature kinds are present. The CRCs are sorted in descending order, joined as decimal text and
 * hashed, but only when all three suffixes occur; otherwise an error text is returned.
 */
package com.bytedance.pangle.util.archive;

import android.text.TextUtils;

import com.bytedance.pangle.util.StringHasher;
import com.strings.runtime.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import obfuscation.strings.runtime.codec.impl.StringCipher;

public final class ZipSignatureExtractor {
    public static String[] readSignatureInfo(File apkFile) {
        String signature = "";
        ZipFile zipFile = null;
        String error = "";
        try {
            zipFile = new ZipFile(apkFile);
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            boolean v1 = false;
            boolean v2 = false;
            boolean v3 = false;
            ArrayList<Long> crcList = new ArrayList<>();
            while (zipEntries.hasMoreElements()) {
                ZipEntry entry = zipEntries.nextElement();
                // Every entry with the prefix adds its CRC whatever its suffix, and
                // ZipEntry.getCrc gives -1 when the CRC is unknown.
                if (entry.getName().startsWith(StringCipher.decrypt(new byte[0], 58))) {
                    if (entry.getName().endsWith(StringDecoder.decode(new byte[0], 160))) {
                        v1 = true;
                    } else if (entry.getName().endsWith(StringDecoder.decode(new byte[0], 93))) {
                        v2 = true;
                    } else if (entry.getName().endsWith(StringDecoder.decode(new byte[0], 120))) {
                        v3 = true;
                    }
                    crcList.add(entry.getCrc());
                }
            }
            // Sorting makes the joined string independent of the archive's entry order.
            Collections.sort(crcList, Collections.reverseOrder());
            StringBuilder builder = new StringBuilder();
            for (Long crc : crcList) {
                builder.append(crc);
            }
            if (v1 && v2 && v3) {
                String crcStr = builder.toString();
                signature = StringHasher.hashString(crcStr);
            } else {
                error = StringCipher.decrypt(new byte[0], 56);
            }
        } catch (Exception e) {
            // Any failure, including an archive that cannot be opened, returns an empty signature
            // and an empty error.
            signature = "";
            error = "";
        } finally {
            ZipCentralDirectory.closeQuietly(zipFile);
        }
        // The middle element is a fixed label only when a hash was produced, so it is empty
        // whenever error is set.
        return new String[] { signature, TextUtils.isEmpty(signature) ? "" : StringDecoder.decode(new byte[0], 19), error };
    }
}
