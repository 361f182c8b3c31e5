/*
 * Title row holder for playlist rows, adding nothing to TitleHolder.
 */
package app.adapter;

import android.view.View;

public final class PlaylistViewHolder extends TitleHolder {
    public PlaylistViewHolder(View view) {
        super(view);
    }
}
