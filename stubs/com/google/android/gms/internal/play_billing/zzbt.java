// Stand-in for Play Billing's immutable list; zzk gives the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collections;

public final class zzbt extends AbstractList<Object> {
    private static final zzbt EMPTY = new zzbt();

    private zzbt() {
    }

    public static zzbt zzk() {
        return EMPTY;
    }

    @Override
    public Object get(int index) {
        return Collections.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
