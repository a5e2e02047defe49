// Stand-in for the camera library's capture control (the camera device can't be had): it keeps the capture-result listeners
// and the capture session id. No capture result arrives, so a listener's completer stays pending.
package u;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CaptureControl {
    public final Set<o0> listeners = new CopyOnWriteArraySet<>();
    private long sessionId;

    /** Removes a listener; null or an unknown one changes nothing. */
    public void B(o0 listener) {
        listeners.remove(listener);
    }

    /** Starts a new capture session and returns its id. */
    public synchronized long F() {
        return ++sessionId;
    }

    public void r(o0 listener) {
        listeners.add(listener);
    }
}
