// Stand-in for the media library's sequenceable loader.
package p1;

public interface q0_2 {
}
