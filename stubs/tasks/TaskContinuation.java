// Stand-in for Play services' Continuation: maps a finished task to the next result.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
