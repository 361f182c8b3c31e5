// Stand-in for androidx.emoji2's EmojiEditTextHelper (renamed into this package by the build that
// merged it): bound to one EditText.
package com.google.android.gms.internal.measurement;

import android.widget.EditText;

import java.util.Objects;

public final class K1_2 {
    public final EditText editText;

    public K1_2(EditText editText) {
        this.editText = Objects.requireNonNull(editText, "editText");
    }
}
