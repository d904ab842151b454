/*
 * Holds one crash report as a JSON-serializable model: error name and message, Java and native
 * stacks, a version, and report and SDK type codes defaulting to 0 and 1.
 */
package com.kwad.sdk.crash.model;

import com.ksad.json.annotation.KsJson;

import com.kwad.sdk.core.response.model.BaseJsonModel;

import guard.runtime.text.cipher.core.StringDecryptor;

@KsJson
public class CrashInfo extends BaseJsonModel {

    public int reportType = 0;
    public String errorName;
    public String errorMessage;
    public String javaStack;
    public String nativeStack;
    public String stackTrace;
    public String version;

    public String extraInfo = StringDecryptor.decrypt(new byte[]{}, 212);

    public int sdkType = 1;
}
