// Stand-in for androidx.emoji2's EmojiEditTextHelper: bound to one EditText. The real helper
// watches the text through EmojiCompat, which nothing here sets up.
package emoji;

import android.widget.EditText;

import java.util.Objects;

public final class EmojiEditTextHelper {
    public final EditText editText;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = Objects.requireNonNull(editText, "editText");
    }
}
