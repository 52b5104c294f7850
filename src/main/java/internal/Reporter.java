package internal;

/**
 * Holds the ReporterCore that failed tasks are logged through.
 */
public class Reporter {
    public final ReporterCore core;

    public Reporter(ReporterCore core) {
        this.core = core;
    }
}
