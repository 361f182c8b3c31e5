/*
 * Shows downloaded items as grid cells of one fixed size, each with a thumbnail and a single line
 * of text. The cell size and screen class are computed once in the constructor, and every bind
 * reuses them. Each bind loads the item's image and attaches new click and long-click listeners.
 * The items list and the AnalyticsTracker are public, and TaskRunner.execute in mode 0 uses both
 * to delete a download and remove its row.
 */
package app.adapter;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.activity.listeners.ViewClickListener;

import android.view.LayoutInflater;

import java.util.ArrayList;

import R.MultiAdapter;
import database.AnalyticsTracker;
import imageload.ImageLoader;
import imageload.ImageRequest;
import app.model.DownloadItem;
import utils.AppUtils;

public final class DownloadAdapter extends ItemAdapter {

    public final Context context;
    public final AnalyticsTracker database;
    public final MultiAdapter activity;
    public final int itemWidth, itemHeight;
    public final Boolean isLarge;

    /**
     * Raw list of DownloadItem, held by reference to the caller's list, so removals made elsewhere
     * change what getItemCount reports.
     */
    public final ArrayList items;

    public DownloadAdapter(Context context, ArrayList itemList, MultiAdapter activity) {
        this.context = context;
        this.items = itemList;
        this.activity = activity;

        database        = new AnalyticsTracker(context);

        itemWidth       = AppUtils.getColumnWidth(context, 6);
        // Height is 1.15 times the width, and the cast drops the fraction, e.g. a width of 150
        // gives 172.
        itemHeight      = (int) (itemWidth * 1.15);
        // Read once, so a change in screen class after construction is not picked up.
        isLarge         = AppUtils.isLargeScreen(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when rows above it are removed.
        return position;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters and attachToRoot is false, so the
        // adapter's caller attaches the view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131624245, parent, false);
        return new ImageTextHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder viewHolder, int position) {
        ImageTextHolder holder = (ImageTextHolder) viewHolder;

        // The item title goes into subtitleView while titleView is hidden, so each cell shows one
        // line.
        holder.subtitleView.setText(((DownloadItem) items.get(position)).title);
        holder.titleView.setVisibility(View.GONE);

        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));

        // Forcing both the thumbnail and the container to the computed size makes every cell the
        // same size whatever the inflated layout sets.
        holder.container.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));

        try {
            // An empty image path is replaced with the text "null" before loading.
            ImageRequest request = ImageLoader.get().load(((DownloadItem) items.get(position)).imagePath.isEmpty() ? "null" : ((DownloadItem) items.get(position)).imagePath);
            // Large screens decode at the cell size, others at a fixed 250 by 350;
            // Boolean.TRUE.equals treats a null isLarge as false.
            request.spec.resize(Boolean.TRUE.equals(isLarge) ? itemWidth : 250, Boolean.TRUE.equals(isLarge) ? itemHeight : 350);
            request.centerCrop();
            request.placeholder(2131099686);
            request.into(holder.thumbnail, null);
        } catch (Exception e){
            e.printStackTrace();
        }

        // New listeners replace the old ones on every bind and receive this adapter and the
        // holder.
        holder.container.setOnLongClickListener(new ItemLongClickListener(this, holder, 0));
        holder.container.setOnClickListener(new ViewClickListener(this, 8, holder));
    }
}
