/*
 * Handles taps on the playlist-adding screen, with the mode given at construction choosing the
 * action. Modes 0 and 1 switch the screen between file input and URL input by setting the
 * activity's isFile flag and swapping which of two views is visible. Mode 2 then validates the
 * name plus whichever source isFile selects, and calls addPlaylist. Mode 3 returns to the user
 * list, and any other mode checks the storage permission for the SDK level before opening an audio
 * file chooser.
 */
package app.activity.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import messages.MessageUtils;
import solrovex.player.activity.AddPlaylistActivity;
import solrovex.player.activity.UsersListActivity;
import utils.AppUtils;

public final class AddPlaylistClickListener
        implements View.OnClickListener
{
    /**
     * Selects the branch of onClick. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int mode;
    public final AddPlaylistActivity activity;

    public AddPlaylistClickListener(AddPlaylistActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view ) {
        Intent intent;
        Boolean bl;
        switch (mode) {
            case 0:
            {
                // isFile steers mode 2: true means the chosen file is checked, false means the URL
                // text is checked.
                activity.isFile = true;
                activity.findViewById(2131427933).setVisibility(View.VISIBLE);

                activity.findViewById(2131427970).setVisibility(View.GONE);
            }
            break;
            case 1:
            {
                activity.isFile = false;
                activity.findViewById(2131427933).setVisibility(View.GONE);

                activity.findViewById(2131427970).setVisibility(View.VISIBLE);
            }
            break;
            case 2:
            {
                // 1 when a required field is missing
                int n2 = 0;

                // Clears an error left by an earlier tap, so only problems from this tap are
                // shown.
                activity.nameInput.setError(null);

                String string = activity.nameInput.getText().toString();

                // Holds the field to focus after validation. The URL check runs after the name
                // check and overwrites it, so with both fields empty the URL field gets focus.
                View editText = null;
                if (TextUtils.isEmpty(string)) {
                    activity.nameInput.setError(AppUtils.formatError(activity.getString(2131951784)));
                    editText = activity.nameInput;
                    n2 = 1;
                }
                bl = true;

                // bl.equals(activity.isFile) is true only when isFile is true, so the file check
                // runs in file mode and the URL check runs otherwise.
                if (bl.equals(activity.isFile)) {
                    // A missing file shows a short message rather than a field error, so editText
                    // keeps whatever the name check set.
                    if (activity.selectedFile == null) {
                        MessageUtils.show(activity, activity.getString(2131951787), 0);
                        n2 = 1;
                    }

                } else {
                    activity.urlInput.setError(null);

                    string = activity.urlInput.getText().toString();
                    if (TextUtils.isEmpty((CharSequence)string)) {
                        activity.urlInput.setError(AppUtils.formatError(activity.getString(2131951784)));
                        editText = activity.urlInput;
                        n2 = 1;
                    }
                }
                // Any failed check stops here without adding a playlist. Example: an empty name
                // with a file chosen sets n2 to 1, and nameInput takes focus.
                if (n2 != 0) {
                    if (editText != null) {
                        editText.requestFocus();
                    }
                } else if (bl.equals(activity.isFile)) {
                    activity.addPlaylist();
                } else if (AppUtils.isNetworkAvailable(activity)) {
                    // Only the URL path checks connectivity. A file playlist is added without it,
                    // and a URL playlist with no network shows a message instead.
                    activity.addPlaylist();
                } else {
                    MessageUtils.show(activity, activity.getString(2131951788), 0);
                }
            }
            break;
            case 3:
            {
                // Mode 3 opens the user list and finishes this activity, so it is not left on the
                // back stack.
                intent = new Intent(activity, UsersListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing user list back and clears the
                // screens above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
            }
            break;

            default:
            {

                // Ask for the storage permission that fits the SDK level before opening the file picker
                boolean bl7 = Build.VERSION.SDK_INT >= 33;
                // A result other than PERMISSION_GRANTED counts as not granted. In that case this tap only
                // sends permission request 102 and does not open the picker.
                if (bl7) {
                    bl = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED ? false : true;
                    if (!bl) {
                        activity.requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO"}, 102);
                    }
                } else if (Build.VERSION.SDK_INT >= 29) {
                    bl = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ? false : true;
                    if (!bl) {
                        activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 102);
                    }
                } else {
                    bl = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ? false : true;
                    if (!bl) {
                        activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                    }
                }
                if (bl) {
                    // The file area's background is reset and the shown file name is cleared
                    // before the chooser opens, so no earlier name remains if the pick is
                    // cancelled.
                    activity.fileLayout.setBackgroundResource(2131231074);

                    activity.fileNameText.setText((CharSequence)"");
                    intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("audio/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", AppUtils.mimeTypes);
                    intent.addCategory("android.intent.category.OPENABLE");
                    try {
                        // Request code 1 marks this pick when the result comes back to the
                        // activity's onActivityResult.
                        activity.startActivityForResult(Intent.createChooser((Intent)intent, (CharSequence)activity.getResources().getString(2131952174)), 1);
                    }
                    catch (ActivityNotFoundException activityNotFoundException) {
                        // Thrown when no app can handle the intent. A fixed message is shown and
                        // nothing else changes.
                        MessageUtils.show(activity, "\ud83d\udc49 Instale um aplicativo Gerenciador de Arquivos ou Explorador de Arquivos.", 0);
                    }
                }
            }
            break;
        }
    }
}
