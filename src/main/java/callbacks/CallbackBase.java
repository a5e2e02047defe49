package callbacks;

import kotlin.jvm.functions.Function0;

/** The base of the callbacks a player runs when it gains audio focus. */
public abstract class CallbackBase implements Function0 {
}
