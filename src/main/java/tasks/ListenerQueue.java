/*
 * Holds completion listeners and calls each queued one once, in insertion order, when dispatch
 * runs, dropping it after the call. The queue is created lazily on the first add, and dispatch
 * with no queue does nothing.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerQueue<TResult> {
    @GuardedBy("lock")
    public Queue<OnCompleteListener<TResult>> listeners;
    public final Object lock = new Object();
    @GuardedBy("lock")
    public boolean running;

    public final void addListener(OnCompleteListener<TResult> onCompleteListener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(onCompleteListener);
        }
    }

    public final void dispatch(Task<TResult> task) {
        OnCompleteListener<TResult> listener;
        synchronized (this.lock) {
            // The running flag lets only one thread drain the queue at a time. A second dispatch
            // returns at once, and listeners added while the queue is being drained are picked up
            // by the draining loop.
            if (this.listeners == null || this.running) {
                return;
            }
            this.running = true;
        }
        while (true) {
            synchronized (this.lock) {
                listener = this.listeners.poll();
                if (listener == null) {
                    this.running = false;
                    return;
                }
            }
            // The listener is called outside the lock, so it can add further listeners without
            // blocking.
            listener.onComplete(task);
        }
    }
}
