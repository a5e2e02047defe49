// Stand-in for the lifecycle library's observable value (LiveData) under its obfuscated name: h observes it forever.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class A_2 {
    private final List<D_2> observers = new ArrayList<>();

    private final Object value;

    public A_2(Object value) {
        this.value = value;
    }

    /** Adds the observer and hands it the current value, if there is one. */
    public void h(D_2 observer) {
        observers.add(observer);
        if (value != null) {
            observer.a(value);
        }
    }
}
