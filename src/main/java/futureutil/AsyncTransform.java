package futureutil;

import com.google.common.util.concurrent.AsyncFunction;

/** A step of a future chain that returns a future of its own (Guava's transformAsync takes it). */
public interface AsyncTransform extends AsyncFunction {
}
