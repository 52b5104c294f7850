/*
 * Read-only view of an asynchronous result; code here casts it to TaskImpl to reach its state.
 */
package tasks;

public abstract class Task<TResult> {
    public abstract TResult getResult();

    public abstract boolean isComplete();
}
