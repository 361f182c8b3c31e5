/*
 * Title row holder that also keeps a subtitle text view, for two-line rows such as notices.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import solrovex.player.R;

public class SlotHolder extends TitleHolder {
    public final TextView subtitleView;

    public SlotHolder(View view) {
        super(view);
        subtitleView = view.findViewById(R.id.row_subtitle);
    }
}
