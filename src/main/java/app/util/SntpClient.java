/*
 * A one-shot SNTP query over UDP. requestTime builds a 48-byte client packet, writes the local
 * wall-clock time into its transmit field, receives one reply into the same buffer, checks the
 * header, and then derives the round-trip delay and the clock offset. Results go into instance
 * fields that the getters return. They read 0 until a call succeeds, and a failed call keeps
 * earlier values. readTimestamp and writeTimestamp convert between NTP's 1900-based seconds with a
 * 32-bit fraction and Java milliseconds since 1970.
 */
package app.util;

import android.os.SystemClock;

import app.crypt.StringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class SntpClient {

    private static final boolean LOG_ENABLED = true;

    private static final int NTP_PORT;
    private static final int PACKET_LENGTH = 48;

    private static final int LEAP_NO_WARNING; // 00 no warning
    private static final int LEAP_UNSYNCHRONIZED ; // 11 unknown (clock not synchronized)
    private static final int NTP_VERSION ; // 011 0x3 NTPv3
    private static final int MODE_CLIENT; // 011 0x3 client.
    private static final int MODE_SERVER_UNICAST; // 100 0x4 server unicast reply
    private static final int MODE_SERVER_BROADCAST; // 101 0x5 broadcast

    private static final long NTP_EPOCH_OFFSET;

    private static final int MAX_STRATUM;

    private static final int REFERENCE_TIMESTAMP_OFFSET;
    //origin time
    private static final int ORIGINATE_TIMESTAMP_OFFSET;
    //receive time
    private static final int RECEIVE_TIMESTAMP_OFFSET;
    //transmit time
    private static final int TRANSMIT_TIMESTAMP_OFFSET;
    private long clockOffset;
    private long elapsedRealtimeAtSync;
    private long ntpTime;
    private long roundTripDelay;

    static {
        NTP_PORT = 123;
        LEAP_NO_WARNING = 0;
        LEAP_UNSYNCHRONIZED = 3;
        NTP_VERSION = 3;
        MODE_CLIENT = 3;
        MODE_SERVER_UNICAST = 4;
        MODE_SERVER_BROADCAST = 5;
        // The number of seconds from 1900 to 1970, the gap between the NTP and Java epochs.
        NTP_EPOCH_OFFSET = 2208988800L;
        MAX_STRATUM = 15;
        // Byte positions of the 64-bit timestamps within the 48-byte header.
        REFERENCE_TIMESTAMP_OFFSET = 16;
        ORIGINATE_TIMESTAMP_OFFSET = 24;
        RECEIVE_TIMESTAMP_OFFSET = 32;
        TRANSMIT_TIMESTAMP_OFFSET = 40;
    }

    /**
     * An all-zero field means the time is unset and gives 0 rather than a 1900 date. The fraction
     * is scaled by 1000/2^32. For example, seconds 2208988801 with fraction 2^31 gives 1000 + 500
     * = 1500 ms.
     */
    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsignedInt(buffer, offset);
        long fraction = readUnsignedInt(buffer, offset + 4);
        if (seconds == 0L && fraction == 0L) {
            return 0L;
        }
        return (seconds - NTP_EPOCH_OFFSET) * 1000L + (fraction * 1000L) / 4294967296L;
    }

    /**
     * Turns each signed byte into 0 to 255 (for example, -1 becomes 255) and joins the bytes
     * big-endian. Building the result as a long keeps values of 2^31 and above positive.
     */
    private long readUnsignedInt(byte[] buffer, int offset) {
        int firstByte = buffer[offset];
        int secondByte = buffer[offset + 1];
        int thirdByte = buffer[offset + 2];
        int forthByte = buffer[offset + 3];
        int i1 = (firstByte & 0x80) == 128 ? (firstByte & 0x7F) + 128 : firstByte;
        int i2 = (secondByte & 0x80) == 128 ? (secondByte & 0x7F) + 128 : secondByte;
        int i3 = (thirdByte & 0x80) == 128 ? (thirdByte & 0x7F) + 128 : thirdByte;
        int i4 = (forthByte & 0x80) == 128 ? (forthByte & 0x7F) + 128 : forthByte;
        return ((long) i1 << 24) + ((long) i2 << 16) + ((long) i3 << 8) + (long) i4;
    }

    /**
     * A zero timestamp is written as eight zero bytes, matching the unset value that readTimestamp
     * expects. For 1500 ms, the seconds field is 1 plus the epoch offset and 500 ms becomes the
     * fraction 2^31, stored as 0x80 0x00 0x00 followed by a random byte from 0 to 254.
     */
    private void writeTimestamp(byte[] buffer, int offset, long timestamp) {
        if (timestamp == 0L) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }
        // Split timestamps into seconds and milliseconds
        long seconds = timestamp / 1000L;
        long milliseconds = timestamp - seconds * 1000L;

        // Move seconds to the NTP epoch (1900)
        seconds += NTP_EPOCH_OFFSET;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);
        // Scale milliseconds to a 32-bit binary fraction; the lowest byte is random
        long fraction = milliseconds * 4294967296L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }

    /**
     * Rejects a reply whose leap indicator is 3, whose mode is anything but 4 or 5, whose stratum
     * is 0 or above 15, or whose transmit time is unset. Each case throws SntpException, which
     * requestTime catches.
     */
    private static void validatePacket(byte leap, byte mode, int stratum,
                                       long transmitTime) throws SntpException {
        if (leap == LEAP_UNSYNCHRONIZED) {
            throw new SntpException(StringDecoder.decrypt2(
                    new byte[] { 86, -11, -46, -101, 115, -16, -81, -62, -39, -1, 17, 1, 92, -6,
                            97, -4, -6, -18, -17, -35, 93, -36, 80 }, 61));
        }
        if (mode != MODE_SERVER_UNICAST && mode != MODE_SERVER_BROADCAST) {
            throw new SntpException(StringDecoder.decrypt2(
                    new byte[] { 2, -25, -95, -102, -42, 113, -93, -52, -24, -114, 109, -37, 62, -6,
                            40, -1, -18, -1, -101, -22, 81, -82, 88 }, 218) + mode);
        }
        if (stratum == 0 || stratum > MAX_STRATUM) {
            throw new SntpException(StringDecoder.decrypt2(new byte[] { 19, -37 }, 26) + stratum);
        }

        if (transmitTime == 0L) {
            throw new SntpException(StringDecoder.decrypt2(new byte[] { 94, -57, 81, -79, 35, -9 }, 23));
        }
    }

    public long getClockOffset() {
        return clockOffset;
    }

    /**
     * The timeout is the socket read timeout in milliseconds. A reply that does not arrive in time
     * throws inside receive, and the method returns false.
     */
    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            // Puts version 3 in bits 3 to 5 and mode 3 in bits 0 to 2, giving 27 (0x1B), with the
            // leap bits left at 0.
            buffer[0] = (byte) (NTP_VERSION << 3 | MODE_CLIENT);
            long requestTicks = System.currentTimeMillis();
            // Wall-clock time stamps the packet, while the monotonic elapsedRealtime measures the
            // wait. As a result, responseTicks is not distorted if the wall clock changes in
            // between.
            long requestTime = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET, requestTicks);
            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = SystemClock.elapsedRealtime();
            long responseTicks = requestTicks + (responseTime - requestTime);

            // The leap indicator is the top two bits of byte 0, the mode is its low three bits,
            // and the stratum is byte 1 read as unsigned.
            byte leap = (byte) ((buffer[0] >> 6) & 0x3);
            byte mode = (byte) (buffer[0] & 0x7);
            int stratum = buffer[1] & 0xFF;
            long originateTime = readTimestamp(buffer, ORIGINATE_TIMESTAMP_OFFSET);
            long receiveTime = readTimestamp(buffer, RECEIVE_TIMESTAMP_OFFSET);
            long transmitTime = readTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET);
            validatePacket(leap, mode, stratum, transmitTime);
            // The time measured locally minus the time the server held the packet. For example, a
            // 100 ms wait with 10 ms between the server's receive and transmit gives 90 ms.
            long roundTripTime = (responseTime - requestTime) - (transmitTime - receiveTime);
            // originateTime is the server's echo of the transmit stamp sent above. For example,
            // originate 1000, receive 1600, transmit 1610 and responseTicks 1100 give (600 + 510)
            // / 2 = 555 ms.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTicks)) / 2;
            if (LOG_ENABLED) {
                Logger2.debug(TimeSync.TAG, StringDecoder.decrypt2(
                        new byte[] { 77, -4, -123, -84, 88, -15, -80, -82, -41, -1, 31, 12, 8, -93, 26,
                                -64, 84, -76, -17, -72, 64, -100, 20, -39, 125, -62, 124, -108 }, 33) + address.toString()
                        + StringDecoder.decrypt2(new byte[] { 44, -26, -110, -73, -35 }, 29) + roundTripTime);
                Logger2.debug(TimeSync.TAG, StringDecoder.decrypt2(new byte[] { 18, -6 }, 5)
                        + roundTripTime + com.d.wa.StringDecoder.decode(new byte[] { 60, 93, -121, -108, 11, 57, 88, 96 }, 206) + clockOffset +
                        StringDecoder.decrypt2(
                                new byte[] { -41, 21, 88, 52, -64, -106, -26, -72, -122, 80, -111, -58 }, 134));
            }
            // The fields are updated only after validation passes, so a rejected reply leaves the
            // previous results in place.
            this.clockOffset = clockOffset;
            // The corrected time at reception. The current time can later be worked out as
            // getNtpTime() + SystemClock.elapsedRealtime() - getNtpTimeReference().
            ntpTime = responseTicks + clockOffset;
            elapsedRealtimeAtSync = responseTime;
            this.roundTripDelay = roundTripTime;

            return true;
        } catch (Exception e) {
            Logger2.debug(TimeSync.TAG,
                    StringDecoder.decrypt2(
                            new byte[] { 80, 40, -98, -122, 14, 47, -20, -121, -26, -83, -104, -121, 1, -74,
                                    33, -59, -93, -52, 23 }, 195) + host + StringDecoder.decrypt2(
                            new byte[] { -43, -13, 35, -50, 21, -75, -55, -58, 18, 63 }, 94) + e.getMessage());
            return false;
        } finally {
            // Closes the socket on both the success and the failure path.
            if (socket != null) {
                socket.close();
            }
        }
    }

    public long getNtpTimeReference() {
        return elapsedRealtimeAtSync;
    }

    public long getRoundTripDelay() {
        return roundTripDelay;
    }

    /**
     * Only resolves the name and sends no packet. getByName either returns an address or throws,
     * so any successful resolution gives true.
     */
    public boolean isHostReachable(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            return address != null;
        } catch (UnknownHostException ignored) {
            return false;
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }

    /**
     * A checked exception thrown by validatePacket when a reply fails its header checks.
     */
    public static class SntpException extends Exception {
        public SntpException(String message) {
            super(message);
        }
    }
}
