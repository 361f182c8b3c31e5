/*
 * Turns a long press on a row into a confirmation dialog. The mode decides which adapter and
 * holder type go to a TaskRunner: downloads in mode 0, grid cells in mode 1 and user slots
 * otherwise. The TaskRunner receives the same mode number, and returning true marks the long press
 * as consumed.
 */
package app.adapter;

import grid.GridFilterAdapter;

import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogUtils;

import android.content.Context;
import android.view.View;

/** @noinspection unchecked*/
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int mode;

    public ItemLongClickListener(RecyclerView.Adapter recyclerAdapter, RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = recyclerAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                DownloadAdapter downloadAdapter = (DownloadAdapter) this.adapter;
                DialogUtils.showConfirmDialog(downloadAdapter.context, new TaskRunner(downloadAdapter, 0, (ImageTextHolder) this.holder));
                return true;
            case 1:
                GridFilterAdapter gridFilterAdapter = (GridFilterAdapter) this.adapter;
                // The grid adapter's context field is not typed as Context, so it is cast to
                // Context for the dialog.
                DialogUtils.showConfirmDialog((Context) gridFilterAdapter.context, new TaskRunner(gridFilterAdapter, 1, (GridHolder) this.holder));
                return true;
            default:
                GridFilterAdapter userAdapter = (GridFilterAdapter) this.adapter;
                DialogUtils.showConfirmDialog((Context) userAdapter.context, new TaskRunner(userAdapter, 2, (SlotHolder) this.holder));
                return true;
        }
    }
}
