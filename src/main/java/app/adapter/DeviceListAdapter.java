/*
 * Adapts a raw list for a RecyclerView in one of two fixed modes, and the constructor that runs
 * picks the mode. Mode 0 shows DeviceItem rows in RowViewHolder and hands taps to
 * ItemClickListener mode 0. Mode 1 shows EpgItem rows in DeviceRowHolder, with a Base64-decoded
 * name, a start-end time range and a view switched by status. The mode also fixes what owner and
 * context hold, and getItemCount, onCreateViewHolder and onBindViewHolder all branch on it while
 * ignoring the view type.
 */
package app.adapter;

import C5.DisplayHolder;

import androidx.recyclerview.widget.RecyclerView;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import app.activity.listeners.MultiActionCallback;
import app.activity.listeners.ViewClickListener;

import solrovex.player.activity.SignInDeviceActivity;

import java.util.ArrayList;

import n9.DeviceRowHolder;

import u9.DeviceItem;
import u9.EpgItem;

import utils.AppUtils;

/** @noinspection unchecked*/
public final class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final int mode;

    public final ArrayList items;
    public final Object context;
    public final Object owner;

    /**
     * Mode 0: owner is the activity, used here for the label string. context is the DisplayHolder
     * that ItemClickListener reads the host activity from when a row is tapped.
     */
    public DeviceListAdapter(SignInDeviceActivity signInDeviceActivity, ArrayList arrayList, DisplayHolder displayHolder) {
        super();
        this.mode = 0;
        this.items = arrayList;
        this.context = displayHolder;
        this.owner = signInDeviceActivity;
    }

    /**
     * Mode 1: the Boolean is kept in context and handed to AppUtils.formatTime for both ends of
     * each time range; a null Boolean is passed on as null.
     */
    public DeviceListAdapter(Boolean bool, ArrayList arrayList, MultiActionCallback multiActionCallback) {
        super();
        this.mode = 1;
        this.items = arrayList;
        this.owner = multiActionCallback;
        this.context = bool;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        String val;
        switch (this.mode) {
            case 0:
                RowViewHolder rowViewHolder = (RowViewHolder) viewHolder;
                // The label is a resource string, a space and the item's title. The click listener
                // gets this bind's position n through the constructor that takes the holder before
                // the position.
                rowViewHolder.titleView.setText(((SignInDeviceActivity) this.owner).getString(2131951650) + " " + ((DeviceItem) items.get(n)).title);
                rowViewHolder.container.setOnClickListener(new ItemClickListener(this, rowViewHolder, n, 0));
                break;
            default:
                DeviceRowHolder paletteViewHolder = (DeviceRowHolder) viewHolder;
                // Exactly one of primaryView and secondaryView is visible. Status 1 shows the
                // first, and any other status, such as 0 or 2, shows the second.
                boolean isCurrent = ((EpgItem) items.get(n)).status == 1;
                paletteViewHolder.primaryView.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                paletteViewHolder.secondaryView.setVisibility(((EpgItem) items.get(n)).status != 1 ? View.VISIBLE : View.GONE);
                // The title is stored Base64-encoded and decoded with the platform default
                // charset. A malformed value makes Base64.decode throw IllegalArgumentException,
                // which this method does not catch.
                val = new String(Base64.decode(((EpgItem) items.get(n)).title, Base64.DEFAULT));
                paletteViewHolder.nameView.setText(val);
                // Both ends go through the same formatter and flag, giving text of the form start
                // + " - " + end.
                val = AppUtils.formatTime(((EpgItem) items.get(n)).start, (Boolean) this.context)
                        + " - "
                        + AppUtils.formatTime(((EpgItem) items.get(n)).end, (Boolean) this.context);
                paletteViewHolder.detailView.setText(val);

                paletteViewHolder.actionView.setOnClickListener(
                        new ViewClickListener(
                                this,
                                18,
                                paletteViewHolder
                        )
                );
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                return new RowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131624258, viewGroup, false));
            default:
                return new DeviceRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131624255, viewGroup, false));
        }
    }
}
