// Stand-in for the camera library's capture-result listener: it would complete the completer when a result of its session
// arrives.
package u;

import k0.i_2;

public class o0 {
    public final v0_2 control;
    public final long sessionId;
    public final i_2 completer;

    public o0(v0_2 control, long sessionId, i_2 completer) {
        this.control = control;
        this.sessionId = sessionId;
        this.completer = completer;
    }
}
