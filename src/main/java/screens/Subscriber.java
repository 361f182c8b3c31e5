/*
 * Callbacks to set up a record adapter at a position, set up the record view and release it.
 */
package screens;

public interface Subscriber {
    void initRecordAdapter(int position);
    void initRecordView();
    void releaseRecordView();
}
