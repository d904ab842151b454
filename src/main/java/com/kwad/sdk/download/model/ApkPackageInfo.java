/*
 * Holds the details of one downloadable APK as a JSON-mapped model: display name and icon,
 * download URL and size, package identity, and install flags. The package name, signature and
 * version define identity: equals compares exactly these three, and hashCode is built from the
 * same three so equal objects hash alike. isValid is a cheap gate that checks that the fields
 * needed to download and label the package are present. toString renders every field in a fixed
 * order for logging.
 */
package com.kwad.sdk.download.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.ObjectUtils;
import com.strings.crypt.StringDecoder;

import guard.strings.crypt.text.decode.TextDecoder;

@KsJson
public class ApkPackageInfo extends BaseJsonModel {
    public String appName;
    public String iconUrl;
    public boolean silentInstall;
    public String packageUrl;
    public String version;
    /**
     * Accessors over the public fileSize field, so direct field access and these methods always
     * see the same value.
     */
    public final long getFileSize() {
        return this.fileSize;
    }
    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
    public long fileSize;

    public String packageName;

    public String signature;

    public int loadType;

    public int packageType;
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApkPackageInfo apkPackageInfo = (ApkPackageInfo) obj;
        // Only identity fields count: two records of the same build with different URLs, names,
        // sizes or flags are equal.
        return ObjectUtils.isEquals(this.packageName, apkPackageInfo.packageName) &&
                ObjectUtils.isEquals(this.signature, apkPackageInfo.signature) &&
                ObjectUtils.isEquals(this.version, apkPackageInfo.version);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, joined by separators; a null field is
        // appended as the text "null" by StringBuilder.
        StringBuilder sb = new StringBuilder();
        sb.append(this.packageName);
        sb.append(TextDecoder.decode(new byte[]{}, 150));
        sb.append(this.signature);
        sb.append(StringDecoder.decrypt2(new byte[]{}, 219));
        sb.append(this.version);
        if (!TextUtils.isEmpty(sb.toString())) {
            return sb.toString().hashCode();
        }
        return super.hashCode();
    }

    /**
     * Needs packageName, packageUrl, version and appName to be non-empty; iconUrl, signature,
     * fileSize and the flags are not checked.
     */
    public final boolean isValid() {
        return (TextUtils.isEmpty(this.packageName) || TextUtils.isEmpty(this.packageUrl) ||
                TextUtils.isEmpty(this.version) || TextUtils.isEmpty(this.appName)) ? false : true;
    }

    @Override
    @NonNull
    public String toString() {
        // String fields are followed by a closing quote, numbers and booleans are written bare,
        // and the text ends with a brace.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decrypt2(new byte[]{}, 11));
        sb.append(this.packageName);
        sb.append('\'');
        sb.append(TextDecoder.decode(new byte[]{}, 242));
        sb.append(this.appName);
        sb.append('\'');
        sb.append(StringDecoder.decrypt2(new byte[]{}, 111));
        sb.append(this.iconUrl);
        sb.append('\'');
        sb.append(StringDecoder.decrypt2(new byte[]{}, 95));
        sb.append(this.fileSize);
        sb.append(TextDecoder.decode(new byte[]{}, 186));
        sb.append(this.packageUrl);
        sb.append('\'');
        sb.append(StringDecoder.decrypt2(new byte[]{}, 127));
        sb.append(this.version);
        sb.append('\'');
        sb.append(TextDecoder.decode(new byte[]{}, 102));
        sb.append(this.signature);
        sb.append('\'');
        sb.append(TextDecoder.decode(new byte[]{}, 221));
        sb.append(this.loadType);
        sb.append(StringDecoder.decrypt2(new byte[]{}, 177));
        sb.append(this.packageType);
        sb.append(TextDecoder.decode(new byte[]{}, 186));
        sb.append(this.silentInstall);
        sb.append('}');
        return sb.toString();
    }
}
