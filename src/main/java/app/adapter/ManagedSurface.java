package app.adapter;

/** A surface slot of a capture session; the session pairs it with the Surface handed in when it opens. */
public class ManagedSurface {
}
