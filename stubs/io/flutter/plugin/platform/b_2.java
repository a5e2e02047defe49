// Stand-in for a Flutter engine helper: the "selectedItems" list of a picker result's extras, read the API 33 way.
package io.flutter.plugin.platform;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b_2 {
    private b_2() {
    }

    public static ArrayList g(Bundle extras) {
        return extras.getParcelableArrayList("selectedItems", Parcelable.class);
    }
}
