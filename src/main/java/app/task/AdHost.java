/*
 * Callbacks that Task.run invokes before and after a task's work.
 */
package app.task;

/**
 * 任务开始与结束的回调接口
 * */
public interface AdHost {

    void onStart(Task task);
    void onFinish(Task task);
}
