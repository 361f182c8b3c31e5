package app.adapter;

/**
 * Adds no methods; passing one to SeriesAdapter selects movie poster cards.
 */
public interface ChannelSelectListener extends AdapterItemListener {
}
