/*
 * Unchecked carrier for a failure; ContinuationRunnable unwraps its cause when it completes a
 * task.
 */
package tasks;

public class ExecutionWrapperException extends RuntimeException {
    public ExecutionWrapperException(Throwable cause) {
        super(cause);
    }
}
