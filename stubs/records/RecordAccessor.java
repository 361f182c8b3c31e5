// Stand-in for Gson's record-component accessor; only held, never asked.
package records;

public final class RecordAccessor {
}
