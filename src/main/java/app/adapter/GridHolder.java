/*
 * Title row holder adding nothing to TitleHolder; it only names a type.
 */
package app.adapter;

import android.view.View;

public final class GridHolder extends TitleHolder {
    public GridHolder(View view) {
        super(view);
    }
}
