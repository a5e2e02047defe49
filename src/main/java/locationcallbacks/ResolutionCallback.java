/*
 * Single-method contract that receives an int code for why location updates failed to start.
 */
package locationcallbacks;

/** Hears why location updates could not start; 3: the location services are off. */
public interface ResolutionCallback {
    void onError(int errorCode);
}
