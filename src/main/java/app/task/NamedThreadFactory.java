/*
 * Creates threads that all carry the one name given at construction, each running the supplied
 * task unstarted.
 */
package app.task;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override public final Thread newThread(final Runnable task) {
        return new Thread(task, this.name);
    }

    public final String name;

    public NamedThreadFactory(final String name) {
        this.name = name;
    }
}
