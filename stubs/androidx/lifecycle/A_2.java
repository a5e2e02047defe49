// Stand-in for the lifecycle library's observable value (LiveData) under its obfuscated name: h observes it forever.
package androidx.lifecycle;

public class A_2 {
    private final Object value;

    public A_2(Object value) {
        this.value = value;
    }

    /** Hands the observer the current value, if there is one; the value never changes after that. */
    public void h(D_2 observer) {
        if (value != null) {
            observer.a(value);
        }
    }
}
