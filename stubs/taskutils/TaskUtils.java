// Stand-in for Play services' Tasks helper.
package taskutils;

import tasks.PendingTask;

public final class TaskUtils {
    public static PendingTask forException(Exception exception) {
        return new PendingTask(null, exception);
    }
}
