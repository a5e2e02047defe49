// Stand-in for the camera library's "operation cancelled" exception.
package B;

public class n_2 extends Exception {
    public n_2(String message) {
        super(message);
    }
}
