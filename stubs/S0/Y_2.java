// Stand-in for the media library's track group.
package S0;

public class Y_2 {
}
