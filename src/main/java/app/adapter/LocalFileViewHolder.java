/*
 * Title row holder for local file rows, adding nothing to TitleHolder.
 */
package app.adapter;

import android.view.View;

public final class LocalFileViewHolder extends TitleHolder {
    public LocalFileViewHolder(View view) {
        super(view);
    }
}
