// Stand-in for androidx.collection's LruCache as leanback's saved-state cache uses it (renamed
// into this package by the build that merged it).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class n1_2 extends HashMap<String, Object> {
    public Object k(String key) {
        return get(key);
    }
}
