/*
 * Title row holder for movie item rows, adding nothing to TitleHolder.
 */
package app.adapter;

import android.view.View;

public final class MovieViewHolder extends TitleHolder {
    public MovieViewHolder(View view) {
        super(view);
    }
}
