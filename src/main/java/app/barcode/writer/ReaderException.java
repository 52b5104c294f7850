/*
 * Base for checked reader exceptions that skip stack capture through fillInStackTrace and give
 * subclasses an empty trace constant.
 */
package app.barcode.writer;

public abstract class ReaderException extends Exception {

    public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

}
