/*
 * Base class for runnables that call an optional listener around the subclass's doWork. Priority
 * is a plain stored number that nothing here uses for ordering.
 */
package app.task;

/**
 * 任务基类
 * */
public abstract class Task implements Runnable{

    private AdHost listener;

    private int priority = 0;

    public void setListener(AdHost listener) {
        this.listener = listener;
    }

    public abstract void doWork();

    public void setPriority(int priority){

        this.priority = priority;
    }

    public int getPriority() {

        return priority;
    }

    /**
     * If doWork throws, onFinish is skipped and the exception leaves run.
     */
    @Override
    public void run() {
        if (null != listener){

            listener.onStart(this);
        }

        doWork();

        if (null != listener){

            listener.onFinish(this);
        }
    }
}
