/*
 * Holds the outcome of probing one IP: the average latency, whether every attempt succeeded, and a
 * weight that callers set. Latency stays -1 until IpLatencyTester stores a measured value, and
 * compareTo orders results by latency.
 */
package com.kwad.sdk.ip.direct;

import com.decoder.text.StringDecoder;

import obfuscation.strings.decoding.secondary.impl.SecondaryStringDecoder;

public final class IpResult implements Comparable {
    private String ip;
    private int weight;
    private int packetCount;
    private int attemptCount;
    private float latency = -1;
    private boolean success;

    private StringBuffer log;

    public IpResult(String ip) {
        this.ip = ip;
        // attemptCount sets how many connects probe makes for this host, while packetCount is read
        // only by toString.
        packetCount = 20;
        attemptCount = 3;
        log = new StringBuffer();
    }

    @Override
    public final String toString() {
        return StringDecoder.decrypt(new byte[]{}, 172) + ip + '\'' +
                SecondaryStringDecoder.decrypt2(new byte[]{}, 223) + attemptCount +
                StringDecoder.decrypt(new byte[]{}, 34) + packetCount +
                SecondaryStringDecoder.decrypt2(new byte[]{}, 109) + latency +
                SecondaryStringDecoder.decrypt2(new byte[]{}, 190) +
                SecondaryStringDecoder.decrypt2(new byte[]{}, 29) + success +
                '}';
    }

    private int compareLatency(IpResult other) {
        return Float.compare(this.latency, other.latency);
    }

    @Override 
    public final int compareTo(Object o) {
        IpResult other = (IpResult) o;
        return compareLatency(other);
    }

    public final int getAttemptCount() {
        return attemptCount;
    }

    public final float getLatency() {
        return latency;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final String getIp() {
        return ip;
    }

    public final int getWeight() {
        return weight;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final void setLatency(float latency) {
        this.latency = latency;
    }

}
