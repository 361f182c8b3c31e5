/*
 * Title row holder that MovieAdapter uses for its group choice rows.
 */
package app.adapter;

import android.view.View;

public final class SeasonViewHolder extends TitleHolder {
    public SeasonViewHolder(View view) {
        super(view);
    }
}
