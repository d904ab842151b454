/*
 * A mutable carrier for raw bytes, a buffer size, a content type, a url and a timestamp. They sit
 * in public fields that the getters and setters read and write without checks.
 */
package app.http.client;

import app.crypt.StringDecoder;

public class Packet {

    public byte[] data;
    /**
     * bufferSize starts at 500, data at null, the text fields empty and timestamp at 0.
     */
    public int bufferSize = 500;
    public String contentType = "";
    public String url = "";
    public long timestamp = 0L;

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        // Puts url, buffer size, timestamp and content type between label pieces that the decoders
        // produce at run time, quoting the url and the content type.
        return StringDecoder.decode(new byte[]{}, 81) + this.url + "'"
                + app.support.text.codec.core.StringCipher.decode(new byte[]{}, 244) + this.bufferSize
                + StringDecoder.decode(new byte[]{}, 196) + this.timestamp
                + StringDecoder.decode(new byte[]{}, 184) + this.contentType
                + "'}";
    }
}
