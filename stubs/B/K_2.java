// Stand-in for the camera library's focus-metering result, which the camera-control callbacks pass through.
package B;

public class K_2 {
}
