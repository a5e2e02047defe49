// Stand-in for the in-app-purchase plugin's reply wrapper: it hands the outcome to the callback it wraps.
package h6;

public final class j0_2 implements H_2 {
    private final H_2 callback;

    /** The kind changes nothing here. */
    public j0_2(H_2 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void a(Object value, Throwable error) {
        callback.a(value, error);
    }
}
