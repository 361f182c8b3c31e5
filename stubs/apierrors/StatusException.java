// Stand-in for Play services' ApiException: a failure carrying a status code.
package apierrors;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(int code) {
        super("Status code " + code);
        this.status = new Status(code);
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
