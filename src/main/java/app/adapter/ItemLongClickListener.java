package app.adapter;

import grid.GridFilterAdapter;

import V1.C_2;
import V1.a0_2;

import dialogs.DialogUtils;

import android.content.Context;
import android.view.View;

/** @noinspection unchecked*/
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final C_2 adapter;
    public final a0_2 holder;
    /**
     * mode picks the adapter and holder types and is passed on unchanged as TaskRunner's mode.
     */
    public final int mode;

    public ItemLongClickListener(C_2 recyclerAdapter, a0_2 viewHolder, int mode) {
        this.mode = mode;
        this.adapter = recyclerAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                DownloadAdapter connectionAdapter = (DownloadAdapter) this.adapter;
                DialogUtils.showConfirmDialog(connectionAdapter.context, new TaskRunner(connectionAdapter, 0, (ImageTextHolder) this.holder));
                return true;
            case 1:
                // Modes 1 and 2 both use GridFilterAdapter; only the holder differs, GridHolder
                // for 1 and SlotHolder otherwise.
                GridFilterAdapter gridFilterAdapter = (GridFilterAdapter) this.adapter;
                DialogUtils.showConfirmDialog((Context) gridFilterAdapter.context, new TaskRunner(gridFilterAdapter, 1, (GridHolder) this.holder));
                return true;
            default:
                GridFilterAdapter uwbWeightHVAC2 = (GridFilterAdapter) this.adapter;
                DialogUtils.showConfirmDialog((Context) uwbWeightHVAC2.context, new TaskRunner(uwbWeightHVAC2, 2, (SlotHolder) this.holder));
                return true;
        }
    }
}
