package app.remote;

/** The native engine's answer to a request: the url it gives back. */
public class Payload {
    private final String url;

    public Payload(String url) {
        this.url = url == null ? "" : url;
    }

    public String getUrl() {
        return url;
    }
}
