/*
 * A row holder that adds nothing to TitleHolder beyond its own type.
 */
package n9;

import android.view.View;

import app.adapter.TitleHolder;

public final class TitleRowHolder extends TitleHolder {
    public TitleRowHolder(View view) {
        super(view);
    }
}
