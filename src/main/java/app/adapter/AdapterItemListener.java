package app.adapter;

/**
 * Adds nothing to IndexListener; passing one to SeriesAdapter selects series cards.
 */
public interface AdapterItemListener extends IndexListener {
}
