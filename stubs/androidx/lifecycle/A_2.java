// Stand-in for the lifecycle library's observable value (LiveData) under its obfuscated name: its value is fixed, so h hands an observer the current value.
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
