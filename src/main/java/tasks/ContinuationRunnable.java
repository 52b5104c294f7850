/*
 * Runs one continuation step on an executor thread and completes the listener's task from the
 * outcome of that step.
 */
package tasks;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationListener listener;
    public final Task completedTask;

    public ContinuationRunnable(ContinuationListener listener, Task task) {
        this.listener = listener;
        this.completedTask = task;
    }

    @Override
    public final void run() {
        TaskImpl taskImpl = (TaskImpl)this.completedTask;
        // When the source task was cancelled, the continuation is never called.
        if (taskImpl.cancelled) {
            // Propagate the cancellation to the continuation task
            TaskImpl continuationTask = this.listener.task;
            synchronized (continuationTask.lock) {
                // Only the first completion counts; if the continuation task has already finished,
                // it is left unchanged and no listeners are dispatched.
                if (!continuationTask.completed) {
                    continuationTask.completed = true;
                    continuationTask.cancelled = true;
                } else {
                    return;
                }
            }
            // Dispatch happens after the lock is released, so listeners run without holding the
            // task's lock.
            continuationTask.listenerQueue.dispatch(continuationTask);
            return;
        }
        Object result;
        try {
            result = this.listener.continuation.then(this.completedTask);
        }
        catch (ExecutionWrapperException wrapper) {
            // The wrapper is unwrapped: a cause that is an Exception becomes the failure directly,
            // while any other cause, such as an Error, keeps the wrapper itself as the failure.
            if (wrapper.getCause() instanceof Exception) {
                this.listener.task.setException((Exception)wrapper.getCause());
            } else {
                this.listener.task.setException(wrapper);
            }
            return;
        }
        catch (Exception e) {
            this.listener.task.setException(e);
            return;
        }
        this.listener.task.setResult(result);
    }
}
