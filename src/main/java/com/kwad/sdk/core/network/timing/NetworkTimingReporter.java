/*
 * Measures the phases of one network request with the elapsed-realtime clock and stores them,
 * along with the url, host, HTTP status, trace id and server ip, in a RequestTimingStats that is
 * handed to a ReportService. The public interface methods delegate to private recorders that each
 * return this, so calls can be chained. Each phase duration is the difference between two
 * timestamps taken in a set order: request start, wait, response start, stage start, send end and
 * response end. A step whose earlier timestamp is still -1 records nothing. report() ends the
 * cycle: unless the url is empty or matches an ignored pattern, it sends a reduced record for
 * non-200 statuses, and the full stats only for 200 responses that took at most 30 seconds.
 */
package com.kwad.sdk.core.network.timing;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.RequestReportData;
import com.kwad.sdk.core.network.RequestTimingStats;
import com.kwad.sdk.core.network.ReportService;
import com.kwad.sdk.ip.direct.IpDirectSelector;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Random;

import app.crypt.StringCipher;
import app.util.ExceptionFormatter;

public final class NetworkTimingReporter implements TimingReporter {

    private static String sTag = "";

    private static boolean sLogEnabled = true;

    /**
     * -1 marks a timestamp not yet taken. mStartTime is set at response start, mStageEndTime at
     * stage start and mEndTime at send end, and later steps subtract from them.
     */
    private long mStartTime = -1L;
    private long mStageEndTime = -1L;
    private long mEndTime = -1L;
    public static double randomFactor = 1;

    private static volatile boolean sInited = false;

    /**
     * There is one stats object per reporter; every recorder writes into it and report() sends it,
     * so an instance covers a single request.
     */
    private RequestTimingStats mStats = new RequestTimingStats();

    public NetworkTimingReporter() {
        // Each construction overwrites this shared static with a fresh value in [0, 1), so all
        // instances see the value drawn by the most recently created one.
        randomFactor = new Random().nextDouble();
    }

    private NetworkTimingReporter recordStart() {
        mStats.requestStartTime = SystemClock.elapsedRealtime();
        return this;
    }

    private NetworkTimingReporter recordResponseStart() {
        if (isValidTime(mStats.requestStartTime)) {
            this.mStartTime = SystemClock.elapsedRealtime();
            // For example, a request started at 1000 with the response starting at 1200 gives a
            // first-byte duration of 200.
            mStats.firstByteDuration = mStartTime - mStats.requestStartTime;
            if (isValidTime(mStats.waitDuration)) {
                // Continuing the example, a wait of 40 leaves a server duration of 160. When no
                // wait was recorded, the server duration keeps its previous value.
                mStats.serverDuration = mStats.firstByteDuration - mStats.waitDuration;
            }
            logDebug(StringCipher.decode(new byte[]{}, 103) + mStats.firstByteDuration);
            logDebug(StringDecoder.decode(new byte[]{}, 204) + mStats.serverDuration);
        }
        return this;
    }

    private NetworkTimingReporter recordStageStart() {
        mStageEndTime = SystemClock.elapsedRealtime();

        logDebug(StringDecoder.decode(new byte[]{}, 46) + mStageEndTime);
        return this;
    }

    private NetworkTimingReporter recordStageDuration() {
        if (isValidTime(mStartTime) && isValidTime(mStageEndTime)) {
            // Both markResponseStart and markStageStart must have run first; otherwise the
            // previous stage duration is kept.
            mStats.stageDuration = mStageEndTime - mStartTime;
            logDebug(StringCipher.decode(new byte[]{}, 252) + mStats.stageDuration);
        }
        return this;
    }

    private NetworkTimingReporter recordResponseEnd() {
        if (isValidTime(mEndTime)) {
            // Measured from the send-end timestamp. clearShortDuration may then blank the value,
            // so the state must be set before this call for the 50 ms rule to take effect.
            mStats.responseDuration = SystemClock.elapsedRealtime() - mEndTime;
            clearShortDuration();
            logDebug(StringCipher.decode(new byte[]{}, 102) + mStats.responseDuration);
        }
        return this;
    }

    private NetworkTimingReporter recordSendEnd() {
        if (isValidTime(mStageEndTime)) {
            mEndTime = SystemClock.elapsedRealtime();
            // For example, a stage start at 5000 and a send end at 5030 give a send duration of
            // 30. This timestamp is also the base for the response duration.
            mStats.sendDuration = mEndTime - mStageEndTime;
            logDebug(StringDecoder.decode(new byte[]{}, 117) + mStats.sendDuration);
        }
        return this;
    }

    private NetworkTimingReporter collectNetworkInfo() {
        // The latency averages are cast to int, which drops any fraction.
        mStats.recommendLatency = (int) IpDirectSelector.getRecommendAvgLatency();
        mStats.backUpLatency = (int) IpDirectSelector.getBackUpAvgLatency();
        mStats.otherBestLatency = (int) IpDirectSelector.getOtherBestLatency();
        return this;
    }

    private NetworkTimingReporter setTotalDuration(long duration) {
        this.mStats.totalDuration = duration;
        logDebug(StringDecoder.decode(new byte[]{}, 103) + duration);
        return this;
    }

    private NetworkTimingReporter setDnsDuration(long duration) {
        this.mStats.dnsDuration = duration;
        logDebug(StringCipher.decode(new byte[]{}, 53) + duration);
        return this;
    }

    private NetworkTimingReporter applyHttpStatus(int httpStatus) {
        this.mStats.httpCode = httpStatus;
        logDebug(StringDecoder.decode(new byte[]{}, 45) + httpStatus);
        return this;
    }

    private NetworkTimingReporter setState(int state) {
        this.mStats.state = state;
        logDebug(StringCipher.decode(new byte[]{}, 139) + state);
        return this;
    }

    private NetworkTimingReporter setResult(int result) {
        this.mStats.result = result;
        logDebug(StringCipher.decode(new byte[]{}, 40) + result);
        return this;
    }

    private NetworkTimingReporter applyUrl(String url) {
        // An empty or null url leaves the stored url unchanged and logs nothing.
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        this.mStats.url = url;

        // Only the leading part of the url is logged
        if (url.contains(StringCipher.decode(new byte[]{}, 214))) {
            // split takes a regular expression. Only the first piece is logged, while mStats keeps
            // the full url.
            String[] split = url.split(StringCipher.decode(new byte[]{}, 250));
            if (split.length > 0) {
                url = split[0];
            }
        }
        if (!TextUtils.isEmpty(url)) {
            logDebug(StringCipher.decode(new byte[]{}, 235) + url);
        }
        return this;
    }

    private NetworkTimingReporter applyHost(String url) {
        try {
            // A parse exception is logged and leaves the host unchanged. A url without a host part
            // can store null.
            Uri uri = Uri.parse(url);
            mStats.host = uri.getHost();
            logDebug(StringDecoder.decode(new byte[]{}, 56) + mStats.host);
        } catch (Exception e) {
            Logger2.e(StringCipher.decode(new byte[]{}, 155), ExceptionFormatter.format(e));
        }
        return this;
    }

    private NetworkTimingReporter applyErrorMessage(String msg) {
        ((CommercialEvent) mStats).errorMsg = msg;
        logDebug(msg);
        return this;
    }

    private NetworkTimingReporter setTraceId(String traceId) {
        mStats.traceId = traceId;
        logDebug(StringDecoder.decode(new byte[]{}, 144) + traceId);
        // Recording a trace id also snapshots the current direct ip as the session id, along with
        // the latency figures, at that moment.
        setSessionId(IpDirectSelector.getCurrentIp());
        collectNetworkInfo();
        return this;
    }

    private NetworkTimingReporter setServerIp(String ip) {
        mStats.serverIp = ip;
        logDebug(StringCipher.decode(new byte[]{}, 50) + ip);
        return this;
    }

    private NetworkTimingReporter setSessionId(String sessionId) {
        mStats.sessionId = sessionId;
        return this;
    }

    @Override
    public final TimingReporter markRequestStart() {
        return recordStart();
    }

    @Override
    public final TimingReporter markResponseStart() {
        return recordResponseStart();
    }


    @Override
    public final TimingReporter markStageStart() {
        return recordStageStart();
    }


    @Override
    public final TimingReporter markStageDuration() {
        return recordStageDuration();
    }


    @Override
    public final TimingReporter markSendEnd() {
        return recordSendEnd();
    }


    @Override
    public final TimingReporter markResponseEnd() {
        return recordResponseEnd();
    }

    @Override
    public final TimingReporter markWaitDuration() {
        // This is the time from request start until this call. markResponseStart later subtracts
        // it to get the server duration, so it must be called before that method.
        if (isValidTime(mStats.requestStartTime)) {
            mStats.waitDuration = SystemClock.elapsedRealtime() - mStats.requestStartTime;
            logDebug(StringDecoder.decode(new byte[]{}, 93) + mStats.waitDuration);
        }
        return this;
    }

    @Override
    public final TimingReporter setPrepareDuration(long duration) {
        return setDnsDuration(duration);
    }

    @Override
    public final TimingReporter setHttpStatus(int httpStatus) {
        return applyHttpStatus(httpStatus);
    }

    @Override
    public final TimingReporter markSuccess(int state) {
        return setState(1);
    }

    @Override
    public final TimingReporter setResultCode(int code) {
        return setResult(code);
    }

    @Override
    public final TimingReporter markFailed(int code) {
        this.mStats.resultCode = code;

        // A zero code is recorded without flagging failure. Any other code sets failed to 1, and
        // nothing here resets it to 0.
        if (code != 0) {
            this.mStats.failed = 1;
        }
        return this;
    }

    @Override
    public final TimingReporter setUrl(String url) {
        return applyUrl(url);
    }

    @Override
    public final TimingReporter setHost(String url) {
        return applyHost(url);
    }

    @Override
    public final TimingReporter setErrorMessage(String msg) {
        return applyErrorMessage(msg);
    }

    @Override
    public final TimingReporter setRequestId(String requestId) {
        return setTraceId(requestId);
    }

    @Override
    public final TimingReporter setIp(String ip) {
        return setServerIp(ip);
    }

    private void reportFailure() {
        // Only the error message, host, status, trace id, url and failed flag are copied, so no
        // timings are sent on this path.
        RequestReportData data = toReportData(mStats);
        ReportService service = ServiceProvider.get(ReportService.class);
        // When no ReportService is registered the data is dropped, but its JSON is still logged
        // below.
        if (service != null) {
            service.report(data);
        }
        Logger2.d(StringCipher.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 13) + data.toJson().toString());

    }

    @Override
    public final void report() {
        // The url is checked through a reduced copy. An empty url means nothing at all is
        // reported, not even a failure.
        if (isIgnoredUrl(toReportData(mStats))) {
            return;
        }

        // Any status other than 200 takes the failure path, including a status that was never set.
        if (mStats.httpCode != 200) {
            reportFailure();
            return;
        }

        final long currentTime = SystemClock.elapsedRealtime();
        // For example, a request started at 1000 and reported at 4500 gets a total duration of
        // 3500. Without a start timestamp the total is -1.
        long totalDuration = isValidTime(mStats.requestStartTime) ? currentTime - mStats.requestStartTime :
                -1L;

        setTotalDuration(totalDuration);

        // Only requests that took at most 30 seconds are reported
        if (totalDuration <= 30000 && totalDuration > -1L) {
            ReportService service = ServiceProvider.get(ReportService.class);
            if (service != null) {
                service.report(mStats);
            }
            logDebug(StringCipher.decode(new byte[]{}, 69) + mStats.toString());
        }
    }

    private static boolean isValidTime(long time) {
        return time != -1L;
    }


    private static boolean isSlow(long duration) {
        // This 50 ms threshold is the cutoff clearShortDuration uses to decide whether a response
        // duration is kept.
        return duration >= 50;
    }

    private static boolean isIgnoredUrl(@NonNull RequestReportData data) {
        if (TextUtils.isEmpty(data.url)) {
            return true;
        }
        // The url is lowercased so the substring matches ignore case.
        final String urlString = data.url.toLowerCase();
        return urlString.contains(StringDecoder.decode(new byte[]{}, 111)) || urlString.contains(StringDecoder.decode(new byte[]{}, 254)) ||
                urlString.contains(StringCipher.decode(new byte[]{}, 254)) ;
    }

    private static void logDebug(String content) {
        // When sLogEnabled is false, every debug line from this class is suppressed, but error
        // logs and the failure JSON log still appear.
        if (sLogEnabled) {
            Logger2.d(StringCipher.decode(new byte[]{}, 104), content);
        }
    }

    private static RequestReportData toReportData(RequestTimingStats stats) {
        final RequestReportData data = new RequestReportData();
        data.errorMsg = stats.errorMsg;
        data.host = stats.host;
        data.httpCode = stats.httpCode;
        data.traceId = stats.traceId;
        data.url = stats.url;
        data.failed = stats.failed;
        return data;
    }

    // Drops a response duration under 50 ms when the state is 1
    private void clearShortDuration() {
        if (mStats != null && mStats.state == 1) {
            // For example, 49 ms becomes -1 while 50 ms stays. A state other than 1 keeps any
            // value.
            if (!isSlow(mStats.responseDuration)) {
                mStats.responseDuration = -1L;
            }
        }
    }
}
