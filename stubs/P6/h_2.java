// Stand-in for the in-app-purchase plugin's reply callback that ignores the outcome (kind 17).
package P6;

public final class h_2 implements h6.H_2 {
    public h_2(int kind) {
    }

    @Override
    public void a(Object value, Throwable error) {
    }
}
