// Stand-in for the outside error type lib.support.errors.CallbackException (no library serves it): an unchecked failure inside a callback.
package lib.support.errors;

public class CallbackException extends RuntimeException {
    public CallbackException(String message) {
        super(message);
    }
}
