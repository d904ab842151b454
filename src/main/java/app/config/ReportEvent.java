/*
 * Pairs a title with a list of TaskInfo entries, both keyed by @FieldAlias.
 */
package app.config;

import java.util.List;

public final class ReportEvent {
    @FieldAlias("r1")
    private String title = "";

    @FieldAlias("q1")
    private List<TaskInfo> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<TaskInfo> items) {
        this.items = items;
    }

    public List<TaskInfo> getItems() {
        return items;
    }

    /**
     * Treats a null list and an empty list alike, so callers need no separate null check.
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }
}
