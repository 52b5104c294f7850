/*
 * Reports a finished task's exception to the dispatcher's reporter, if one is still set. It reads
 * the exception under the task's lock and logs it through the reporter's core while holding the
 * dispatcher's lock.
 */
package tasks;

import internal.Reporter;
import internal.ReporterCore;

public final class ExceptionNotifier implements Runnable {
    public final ListenerDispatcher dispatcher;
    public final Task task;

    @Override
    public final void run() {
        synchronized (this.dispatcher.lock) {
            Reporter reporter = this.dispatcher.reporter;
            if (reporter != null) {
                TaskImpl taskImpl = (TaskImpl) this.task;
                Exception e;
                synchronized (taskImpl.lock) {
                    e = taskImpl.exception;
                }
                ReporterCore core = reporter.core;
                // The interrupt status is cleared when an InterruptedException is thrown, so it is
                // restored on this thread before logging.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                core.logger.log(2025, -1L, e);
            }
        }
    }

    public ExceptionNotifier(ListenerDispatcher dispatcher, Task task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }
}
