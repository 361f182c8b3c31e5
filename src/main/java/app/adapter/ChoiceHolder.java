/*
 * A title row holder that also keeps the row's check icon view.
 */
package app.adapter;

import android.view.View;

import solrovex.player.R;

public final class ChoiceHolder extends TitleHolder {
    public final View checkIcon;

    public ChoiceHolder(View view) {
        super(view);
        checkIcon = view.findViewById(R.id.row_check);
    }
}
