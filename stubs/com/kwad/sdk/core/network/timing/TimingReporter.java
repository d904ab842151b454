// Stand-in for the Kuaishou SDK class TimingReporter (only the members the tree uses).
package com.kwad.sdk.core.network.timing;

public interface TimingReporter {
    default com.kwad.sdk.core.network.timing.TimingReporter markFailed(int a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter markRequestStart() {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter markResponseEnd() {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter markResponseStart() {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter markSendEnd() {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter markStageDuration() {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter markStageStart() {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter markSuccess(int a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter markWaitDuration() {return null;}
    default void report() {}
    default com.kwad.sdk.core.network.timing.TimingReporter setErrorMessage(String a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter setHost(String a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter setHttpStatus(int a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter setIp(String a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter setPrepareDuration(long a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter setRequestId(String a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter setResultCode(int a0) {return null;}
    default com.kwad.sdk.core.network.timing.TimingReporter setUrl(String a0) {return null;}
}
