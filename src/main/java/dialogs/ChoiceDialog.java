package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

import app.adapter.IndexListener;
import models.FilterItem;
import solrovex.player.activity.PagedActivity;

/**
 * The category picker of the list screens: lists the screen's categories and hands the picked
 * position to the listener. The kind is the screen's (1 channels, 2 movies, 3 series).
 */
public final class ChoiceDialog {
    public final int kind;

    public ChoiceDialog(Activity activity, int kind, IndexListener listener) {
        this.kind = kind;
        ArrayList categories = ((PagedActivity) activity).categories;
        CharSequence[] names = new CharSequence[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((FilterItem) categories.get(i)).name;
        }
        new AlertDialog.Builder(activity).setItems(names, (d, which) -> listener.onSelect(which)).show();
    }
}
