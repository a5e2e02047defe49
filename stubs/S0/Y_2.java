// Stand-in for the media library's track group: length counts its tracks.
package S0;

public class Y_2 {
    public int length;
}
