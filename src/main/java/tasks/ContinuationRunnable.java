package tasks;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationListener dispatcher;
    public final Task completedTask;

    public ContinuationRunnable(ContinuationListener dispatcher, Task task) {
        this.dispatcher = dispatcher;
        this.completedTask = task;
    }

    @Override
    public final void run() {
        // The cast assumes every task passed in is a TaskImpl.
        TaskImpl taskImpl = (TaskImpl)this.completedTask;
        if (taskImpl.cancelled) {
            // Propagate the cancellation to the continuation task
            TaskImpl taskImpl2 = this.dispatcher.task;
            // The completed flag is tested and set under the lock, so a follow-up task that
            // already finished stays unchanged and its listeners are dispatched only once.
            synchronized (taskImpl2.lock) {
                if (!taskImpl2.completed) {
                    taskImpl2.completed = true;
                    taskImpl2.cancelled = true;
                } else {
                    return;
                }
            }
            // Listeners are dispatched after the lock is released.
            taskImpl2.listenerQueue.dispatch(taskImpl2);
            return;
        }
        Object then;
        try {
            then = this.dispatcher.continuation.then(this.completedTask);
        }
        catch (ExecutionWrapperException ew) {
            // An Exception cause is stored unwrapped. Any other Throwable cause, such as an Error,
            // keeps the wrapper as the stored exception.
            if (ew.getCause() instanceof Exception) {
                this.dispatcher.task.setException((Exception)ew.getCause());
            } else {
                this.dispatcher.task.setException(ew);
            }
            return;
        }
        catch (Exception e) {
            this.dispatcher.task.setException(e);
            return;
        }
        // This is reached only when then() returned normally.
        this.dispatcher.task.setResult(then);
    }
}
