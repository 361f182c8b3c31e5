package controls;

import android.app.Dialog;
import android.view.View;

import dialogs.DialogHolder;
import solrovex.player.activity.player.PlayerEpisodesActivity;

/**
 * The close button of the players' pickers: 25 the episode list (the episodes button comes back),
 * 26 the channel list.
 */
public final class DialogOnClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogOnClick(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 25) {
            DialogHolder picker = (DialogHolder) target;
            ((Dialog) picker.dialog).dismiss();
            ((PlayerEpisodesActivity) picker.activity).episodesButton.setVisibility(View.VISIBLE);
        } else {
            ((Dialog) ((DialogHolder) target).dialog).dismiss();
        }
    }
}
