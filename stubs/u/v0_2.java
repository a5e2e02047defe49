// Stand-in for the camera library's camera control: its capture control, its capture-result listener w, the external-flash
// AE switch v and whether the camera is active (d).
package u;

public class v0_2 {
    public final CaptureControl a = new CaptureControl();
    public o0 w;
    public boolean v;
    public boolean d;
}
