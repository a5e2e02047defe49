// Stand-in for the media library's track-group array: a counts the groups, a(index) returns one.
package p1;

public class z0_2 {
    public final int a;
    private final S0.Y_2[] groups;

    public z0_2(S0.Y_2[] groups) {
        this.groups = groups;
        a = groups.length;
    }

    public S0.Y_2 a(int index) {
        return groups[index];
    }
}
