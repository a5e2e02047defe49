// Stand-in for the app-icon badge library's exception: the badge could not be applied.
package a7;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
