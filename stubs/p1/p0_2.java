// Stand-in for the media library's sequenceable-loader callback: a loader asks to continue loading (r).
package p1;

public interface p0_2 {
    void r(q0_2 loader);
}
