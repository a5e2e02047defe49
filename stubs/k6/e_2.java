// Stand-in for the in-app-purchase plugin's reply to a call toward Dart: an empty or one-value list is success,
// [code, message, details] an error, and anything else means that nothing answered on the channel.
package k6;

import java.util.List;

import h6.H_2;
import h6.k0_2;
import plugin.BinaryMessenger;

public final class e_2 implements BinaryMessenger.Reply {
    private final H_2 result;
    private final String channelName;

    /** The kind changes nothing here. */
    public e_2(H_2 result, String channelName, int kind) {
        this.result = result;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            k0_2.a(result, new PluginError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
        } else if (((List) reply).size() > 1) {
            List error = (List) reply;
            k0_2.a(result, new PluginError((String) error.get(0), (String) error.get(1), error.get(2)));
        } else {
            k0_2.b(null, result);
        }
    }
}
