package internal;

/**
 * Holds the Logger that receives reported exceptions.
 */
public class ReporterCore {
    public final Logger logger;

    public ReporterCore(Logger logger) {
        this.logger = logger;
    }

    public interface Logger {
        void log(int code, long value, Exception e);
    }
}
