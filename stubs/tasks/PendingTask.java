// Stand-in for Play services' Task: a finished result, a failure, or a cancellation.
package tasks;

public class PendingTask {
    public final Object result;
    public final Exception exception;
    public boolean canceled;

    public PendingTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
