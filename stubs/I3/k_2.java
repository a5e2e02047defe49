// Stand-in for Play Billing's billing result: a response code and a debug message.
package I3;

public class k_2 {
    public final int responseCode;
    public final String debugMessage;

    public k_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
