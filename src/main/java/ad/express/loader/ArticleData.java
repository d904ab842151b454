/*
 * Plain mutable holder for one article's link, icon link, title, summary, author, date and body
 * text, all kept as Strings with no validation or conversion.
 */
package ad.express.loader;

public class ArticleData {
    /**
     * Fields are public, so callers can read or write them directly as well as through the
     * accessors below, and each field stays null until it is set.
     */
    public String url, iconUrl, title, summary, author, date, content;

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAuthor() {
        return author;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
