// Stand-in for the camera library's surface request base: k is completed to ask the camera for a new surface, and d()
// gives up the surface that the request was handed.
package B;

public abstract class L0_2 {
    public final k0.i_2 k = new k0.i_2();

    public abstract void d();
}
