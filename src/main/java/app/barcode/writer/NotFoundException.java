/*
 * Reader-failure exception with an empty stack trace, reused through one static instance.
 */
package app.barcode.writer;

public final class NotFoundException extends ReaderException {

    public static final NotFoundException instance = new NotFoundException();

    static {
        instance.setStackTrace(NO_STACK_TRACE);
    }

}
