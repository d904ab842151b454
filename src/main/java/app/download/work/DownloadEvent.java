/*
 * An immutable download update; each of its three public constructors fills the fields it leaves
 * out with fixed values.
 */
package app.download.work;

/** A download task's progress, posted on the event bus: state 0 started, 1 progress, 2 done (message = file path), 3 failed (message = error). */
public class DownloadEvent {
    private final long taskId;
    private final int state;
    private final int progress;
    private final long position;
    private final String message;

    public DownloadEvent(long taskId, int state, int progress, String message) {
        // An event made without a position carries position 0.
        this(taskId, state, progress, 0L, message);
    }

    public DownloadEvent(long taskId, int state, int progress, long position) {
        // Progress updates carry a position and a null message.
        this(taskId, state, progress, position, null);
    }

    public DownloadEvent(long taskId, int state, String path) {
        // The finish form fixes progress at 100 and position at 0 and puts the path in message, so
        // (5, 2, path) reads as progress 100.
        this(taskId, state, 100, 0L, path);
    }

    private DownloadEvent(long taskId, int state, int progress, long position, String message) {
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
        this.position = position;
        this.message = message;
    }

    public long getTaskId() { return taskId; }
    public int getState() { return state; }
    public int getProgress() { return progress; }
    public long getPosition() { return position; }
    public String getMessage() { return message; }
}
