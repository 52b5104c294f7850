/*
 * Runs a Callable on whichever thread executes it and completes the given TaskImpl: the returned
 * value becomes the task's result, and any thrown Exception becomes its failure.
 */
package tasks;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final Callable callable;
    public final TaskImpl task;

    public CallableRunnable(TaskImpl task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.setResult(this.callable.call());
        } catch (Exception e) {
            this.task.setException(e);
        }
    }
}
