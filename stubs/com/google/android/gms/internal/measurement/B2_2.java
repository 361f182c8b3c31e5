// Stand-in for an outlined helper that the shrinker put in this package: inflate a layout, tint a
// dialog window's background.
package com.google.android.gms.internal.measurement;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class B2_2 {
    public static View f(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    public static void s(Dialog dialog, int backgroundRes) {
        dialog.getWindow().setBackgroundDrawableResource(backgroundRes);
    }
}
