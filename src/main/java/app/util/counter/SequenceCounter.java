package app.util.counter;

/** When the analytics session started (ms); 0 before it starts. */
public class SequenceCounter {
    private static final SequenceCounter INSTANCE = new SequenceCounter();
    public long count;

    public static SequenceCounter getInstance() {
        return INSTANCE;
    }
}
