package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import imageload.ImageLoader;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import solrovex.player.R;

/**
 * The category list of the list screens: one title per row, the selected one highlighted; a tap
 * hands the position to the listener. The shown list is the screen's own, so positions agree.
 */
public class Adapter extends ItemAdapter {
    public final Context context;
    public final ArrayList items;
    public final Object listener;
    public int selectedPosition = -1;
    public ItemFilter itemFilter;

    public Adapter(Context context, ArrayList items, ItemPlayListener listener) {
        this(context, items, (Object) listener);
    }

    Adapter(Context context, ArrayList items, Object listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        setSelection(position);
    }

    public void select(int position) {
        setSelection(position);
    }

    public ItemFilter getItemFilter() {
        if (itemFilter == null) {
            itemFilter = new ItemFilter(this, 1);
        }
        return itemFilter;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    // A page was appended; the rows are redrawn as a whole, since more than one row may be new.
    public void notifyItemAdded(int lastPosition) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TitleHolder row = (TitleHolder) holder;
        row.titleView.setText(ItemFilter.nameOf(items.get(position)));
        row.titleView.setTextColor(context.getColor(position == selectedPosition ? 2131099707 : 2131100822));
        row.container.setOnClickListener(v -> ((IndexListener) listener).onSelect(row.getBindingPosition()));
    }

    static void image(String url, android.widget.ImageView view) {
        ImageLoader.get().load(url == null || url.isEmpty() ? "null" : url).placeholder(2131099686).into(view, null);
    }
}
