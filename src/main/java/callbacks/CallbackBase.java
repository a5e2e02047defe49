package callbacks;

import functions.PlayerCallbacks;

/** The base of the callbacks a player runs when it gains audio focus. */
public abstract class CallbackBase implements PlayerCallbacks {
}
