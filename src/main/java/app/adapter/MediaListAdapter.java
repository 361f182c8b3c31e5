/*
 * Drives six list layouts from one adapter class, and the constructor picks the mode. Mode 0 is a
 * checkable choice list, modes 1 and 2 are season title lists, mode 3 is a channel list with
 * icons, mode 4 shows numbered episode rows and mode 5 numbered live rows. items, context and
 * listener are read through casts that depend on the mode. selectedPosition decides which row is
 * drawn as current: -1 or below highlights none, and a match highlights that row and, on TV
 * devices, requests focus for it. Taps in modes 0 to 3 go to ViewClickListener with a per-mode
 * code; modes 4 and 5 go to ItemClickListener, which changes selectedPosition and redraws.
 */
package app.adapter;

import C5.DisplayHolder;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import app.activity.listeners.MultiActionCallback;
import app.activity.listeners.ActionHolder;
import app.activity.listeners.ViewClickListener;

import solrovex.player.activity.DetailsSeriesActivity;
import solrovex.player.activity.SignInActivity;

import java.util.ArrayList;

import imageload.ImageLoader;
import imageload.ImageRequest;

import n9.TitleRowHolder;

import o9.StreamHolder;

import p9.EpisodeHolder;
import p9.LiveHolder;

import app.model.EpisodeItem;
import app.model.LiveChannelItem;
import app.model.ChannelItem;
import app.model.SeasonItem;

import utils.AppUtils;

/** @noinspection unchecked*/
public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed per instance; every overridden method switches on it and ignores the RecyclerView view
     * type.
     */
    public final int mode;

    /**
     * Raw list whose element type depends on mode: ChannelItem for 0, SeasonItem for 1 and 2,
     * LiveChannelItem for 3 and 5, and EpisodeItem for 4.
     */
    public final ArrayList items;
    /**
     * context and listener hold different types per mode. Mode 0 keeps a DisplayHolder and the
     * device check result. Mode 1 keeps a DetailsSeriesActivity and an ActionHolder. Modes 2 to 5
     * keep a Context or Activity and a MultiActionCallback. The casts in onBindViewHolder must match these.
     */
    public final Object context;
    public final Object listener;
    /**
     * A public wrapper Boolean that can be changed after construction. Modes 1 to 5 test it with
     * Boolean.TRUE.equals, which treats null as false, while mode 0 unboxes it directly, where
     * null would throw NullPointerException.
     */
    public Boolean isTv;
    /**
     * Index of the highlighted row, where -1 or below highlights none. It starts at 0 except in
     * mode 2. Callers such as ItemClickListener set it and then trigger a full rebind.
     */
    public int selectedPosition = 0;

    /**
     * Here isTv stays false and the device check goes into listener; onBindViewHolder needs both to be true
     * before it requests focus.
     */
    public MediaListAdapter(SignInActivity displaySignInActivity, ArrayList arrayList, DisplayHolder displayHolder) {
        super();
        this.mode = 0;
        this.isTv = false;
        this.items = arrayList;
        this.context = displayHolder;
        this.listener = AppUtils.isTvDevice(displaySignInActivity);
    }

    /**
     * Mode 1: context must be a DetailsSeriesActivity, because binding casts to it to resolve
     * colors.
     */
    public MediaListAdapter(DetailsSeriesActivity displaySignInActivity, ArrayList arrayList, ActionHolder seriesCallback) {
        super();
        this.mode = 1;
        this.items = arrayList;
        this.context = displaySignInActivity;
        this.listener = seriesCallback;
        this.isTv = AppUtils.isTvDevice(displaySignInActivity);
    }

    /**
     * Mode 2 starts with the last row selected; for example, 5 seasons give selectedPosition 4,
     * and an empty list keeps 1, which matches no row. An argument whose static type is an
     * Activity picks the more specific mode 4 overload instead of this one.
     */
    public MediaListAdapter(Context detailsMovieActivity, ArrayList arrayList, MultiActionCallback multiActionCallback) {
        super();
        this.mode = 2;
        this.selectedPosition = 1;
        this.items = arrayList;
        this.context = detailsMovieActivity;
        this.listener = multiActionCallback;
        this.isTv = AppUtils.isTvDevice(detailsMovieActivity);
        if (!arrayList.isEmpty()) {
            this.selectedPosition = arrayList.size() - 1;
        }
    }

    /**
     * The byte argument is never read and only separates this overload from the three-argument
     * one. Callers must pass a byte-typed value, since an int literal does not convert to byte in
     * a method call. An Activity-typed argument resolves to the mode 5 overload instead.
     */
    public MediaListAdapter(Context livePlayerActivity, ArrayList arrayList, MultiActionCallback multiActionCallback, byte b) {
        super();
        this.mode = 3;
        this.context = livePlayerActivity;
        this.items = arrayList;
        this.listener = multiActionCallback;
        this.isTv = AppUtils.isTvDevice(livePlayerActivity); // Update isTv based on the device
    }

    public MediaListAdapter(Activity episodesPlayerActivity, ArrayList arrayList, MultiActionCallback multiActionCallback) {
        super();
        this.mode = 4;
        this.items = arrayList;
        this.context = episodesPlayerActivity;
        this.listener = multiActionCallback;
        this.isTv = AppUtils.isTvDevice(episodesPlayerActivity);
    }

    /**
     * Same parameters as mode 4 plus the unread byte marker.
     */
    public MediaListAdapter(Activity episodesPlayerActivity, ArrayList arrayList, MultiActionCallback multiActionCallback, byte b) {
        super();
        this.mode = 5;
        this.items = arrayList;
        this.context = episodesPlayerActivity;
        this.listener = multiActionCallback;
        this.isTv = AppUtils.isTvDevice(episodesPlayerActivity);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Modes 0 to 2 use the position itself as the id; modes 3 to 5 defer to RecyclerView.Adapter.
        switch (this.mode) {
            case 0:
                return position;
            case 1:
                return position;
            case 2:
                return position;
            default:
                // RecyclerView.Adapter's default returns RecyclerView.NO_ID.
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String title;
        // Binds the item at position into the holder that onCreateViewHolder built for the same mode. A holder from
        // another mode fails its cast.
        switch (this.mode) {
            case 0:
                ChoiceHolder seasonChoiceHolder = (ChoiceHolder) viewHolder;
                seasonChoiceHolder.titleView.setText(((ChannelItem) this.items.get(position)).title);
                // Mode 0 marks the selected row only through checkIcon and never changes the text
                // color.
                if (this.selectedPosition <= -1) {
                    seasonChoiceHolder.checkIcon.setVisibility(View.GONE);
                } else if (this.selectedPosition == position) {
                    // isTv is false after the mode 0 constructor, so focus is requested here only
                    // once a caller sets it to true.
                    if (isTv && ((Boolean) this.listener)) {
                        seasonChoiceHolder.container.requestFocus();
                    }
                    seasonChoiceHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    seasonChoiceHolder.checkIcon.setVisibility(View.GONE);
                }
                seasonChoiceHolder.container.setOnClickListener(new ViewClickListener(this, 7, seasonChoiceHolder));
                break;
            case 1:
                TitleHolder titleHolder = (TitleHolder) viewHolder;
                titleHolder.titleView.setText(((SeasonItem) this.items.get(position)).title);
                titleHolder.container.setOnClickListener(new ViewClickListener(this, 14, titleHolder));
                // Same three-way test as mode 0, but applied to the title color. The selected row
                // gets the other color resource, and all remaining rows get the first one, as does
                // every row when the value is -1 or less.
                int networkNameLength = this.selectedPosition;
                if (networkNameLength <= -1) {
                    titleHolder.titleView.setTextColor(ContextCompat.getColor((DetailsSeriesActivity) this.context, 2131100822));
                } else if (networkNameLength == position) {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        titleHolder.container.requestFocus();
                    }
                    titleHolder.titleView.setTextColor(ContextCompat.getColor((DetailsSeriesActivity) this.context, 2131099707));
                } else {
                    titleHolder.titleView.setTextColor(ContextCompat.getColor((DetailsSeriesActivity) this.context, 2131100822));
                }
                break;
            case 2:
                TitleRowHolder titleRowHolder = (TitleRowHolder) viewHolder;
                // Mode 2 shows titles in upper case, converted with the default locale.
                title = ((SeasonItem) this.items.get(position)).title.toUpperCase();
                titleRowHolder.titleView.setText(title);
                titleRowHolder.container.setOnClickListener(new ViewClickListener(this, 19, titleRowHolder));
                int selectedPos = this.selectedPosition;
                if (selectedPos <= -1) {
                    titleRowHolder.titleView.setTextColor(ContextCompat.getColor((Context) this.context, 2131100822));
                } else if (selectedPos == position) {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        titleRowHolder.container.requestFocus();
                    }
                    titleRowHolder.titleView.setTextColor(ContextCompat.getColor((Context) this.context, 2131099707));
                } else {
                    titleRowHolder.titleView.setTextColor(ContextCompat.getColor((Context) this.context, 2131100822));
                }
                break;
            case 3:
                StreamHolder feed = (StreamHolder) viewHolder;
                try {
                    // An empty icon is replaced by the text "null" before loading. A null icon
                    // throws inside the try, the error is printed, and the row still gets its name
                    // and click listener below.
                    ImageRequest request = ImageLoader.get().load(((LiveChannelItem) items.get(position)).icon.isEmpty() ? "null" : ((LiveChannelItem) items.get(position)).icon);
                    // Each image is resized to 300 by 300 and center-cropped, with the placeholder
                    // shown until it loads.
                    request.spec.resize(300, 300);
                    request.centerCrop();
                    request.placeholder(2131099686);
                    request.into(feed.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                feed.titleView.setText(((LiveChannelItem) items.get(position)).name);
                feed.container.setOnClickListener(new ViewClickListener(this, 20, feed));
                int selectedPos2 = this.selectedPosition;
                // The indicator follows the highlight and is visible only on the selected row,
                // changing together with the title color in all three cases.
                View rightNavIcon = feed.indicator;

                if (selectedPos2 <= -1) {
                    feed.titleView.setTextColor(ContextCompat.getColor((Context) this.context, 2131100822));
                    rightNavIcon.setVisibility(View.GONE); // Hide the icon
                } else if (selectedPos2 == position) {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        feed.container.requestFocus();
                    }
                    feed.titleView.setTextColor(ContextCompat.getColor((Context) this.context, 2131099707));
                    rightNavIcon.setVisibility(View.VISIBLE); // Show the icon
                } else {
                    feed.titleView.setTextColor(ContextCompat.getColor((Context) this.context, 2131100822));
                    rightNavIcon.setVisibility(View.GONE); // Hide the icon for non-selected items
                }
                break;
            case 4:
                EpisodeHolder episodesPlayerActivity = (EpisodeHolder) viewHolder;
                try {
                    ImageRequest request = ImageLoader.get().load(((EpisodeItem) items.get(position)).cover.isEmpty() ? "null" : ((EpisodeItem) items.get(position)).cover);
                    request.spec.resize(300, 300);
                    request.centerCrop();
                    // Unlike mode 3, modes 4 and 5 set noFade before the load.
                    request.noFade = true;
                    request.placeholder(2131099686);
                    request.into(episodesPlayerActivity.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 1-based number of the row
                int n = 1;
                // The loop runs position times, so n ends at position + 1; for example, position 0
                // shows 1 and position 4 shows 5.
                for (int k = 1; k < position + 1; k++) {
                    n++;
                }
                episodesPlayerActivity.numberView.setText(String.valueOf(n));
                episodesPlayerActivity.titleView.setText(((EpisodeItem) items.get(position)).title);
                // The position is captured here, and mode 4 selects ItemClickListener's episode
                // branch, which seeks through the dialog listener and moves selectedPosition.
                episodesPlayerActivity.container.setOnClickListener(new ItemClickListener(this, position, episodesPlayerActivity, 4));
                int selectedPos3 = this.selectedPosition;
                if (selectedPos3 <= -1) {
                    episodesPlayerActivity.numberView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131100822));
                    episodesPlayerActivity.titleView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131100822));
                } else if (selectedPos3 == position) {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        // Mode 4 requests focus on the title view, not on the container as mode 5
                        // does.
                        episodesPlayerActivity.titleView.requestFocus();
                    }
                    episodesPlayerActivity.numberView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131099707));
                    episodesPlayerActivity.titleView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131099707));
                } else {
                    episodesPlayerActivity.numberView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131100822));
                    episodesPlayerActivity.titleView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131100822));
                }
                break;
            default:
                LiveHolder liveHolder = (LiveHolder) viewHolder;
                try {
                    ImageRequest request = ImageLoader.get().load(((LiveChannelItem) items.get(position)).icon.isEmpty() ? "null" : ((LiveChannelItem) items.get(position)).icon);
                    request.spec.resize(300, 300);
                    request.centerCrop();
                    request.noFade = true;
                    request.placeholder(2131099686);
                    request.into(liveHolder.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 1-based number of the row
                int liveNumber = 1;
                for (int k = 1; k < position + 1; k++) {
                    liveNumber++;
                }
                liveHolder.numberView.setText(String.valueOf(liveNumber));
                liveHolder.titleView.setText(((LiveChannelItem) items.get(position)).name);
                // A tap here switches the live channel through ItemClickListener's default branch.
                liveHolder.container.setOnClickListener(new ItemClickListener(this, position, liveHolder, 5));
                int selectedPos4 = this.selectedPosition;
                if (selectedPos4 <= -1) {
                    liveHolder.numberView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131100822));
                    liveHolder.titleView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131100822));
                } else if (selectedPos4 == position) {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        liveHolder.container.requestFocus();
                    }
                    liveHolder.numberView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131099707));
                    liveHolder.titleView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131099707));
                } else {
                    liveHolder.numberView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131100822));
                    liveHolder.titleView.setTextColor(ContextCompat.getColor((Activity) this.context, 2131100822));
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // The holders of modes 0 to 3 look up their own views. Each layout is inflated
                // with attachToRoot false so that RecyclerView can attach it itself.
                return new ChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(2131624237, parent, false));
            case 1:
                return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(2131624251, parent, false));
            case 2:
                return new TitleRowHolder(LayoutInflater.from(parent.getContext()).inflate(2131624254, parent, false));
            case 3:
                return new StreamHolder(LayoutInflater.from(parent.getContext()).inflate(2131624240, parent, false));
            case 4:
                // Episode and live holders get their views assigned after construction. onBindViewHolder reads
                // image, container, numberView and titleView, so all four must be set before
                // return.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131624247, parent, false);
                EpisodeHolder episodeHolder = new EpisodeHolder(view);
                episodeHolder.image = view.findViewById(2131427822);
                episodeHolder.container = view.findViewById(2131427950);
                episodeHolder.numberView = view.findViewById(2131427614);
                episodeHolder.titleView = view.findViewById(2131428433);
                return episodeHolder;
            default:
                View liveView = LayoutInflater.from(parent.getContext()).inflate(2131624248, parent, false);
                LiveHolder liveHolder = new LiveHolder(liveView);
                liveHolder.numberView = liveView.findViewById(2131428447);
                liveHolder.image = liveView.findViewById(2131427831);
                liveHolder.titleView = liveView.findViewById(2131428438);
                liveHolder.container = liveView.findViewById(2131427940);
                return liveHolder;
        }
    }

    /**
     * Rebinds every visible row, which is how a changed selectedPosition or item list reaches the
     * views.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
