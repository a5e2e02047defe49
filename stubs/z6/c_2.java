// Stand-in for kotlin's Continuation under its obfuscated name.
package z6;

import kotlin.coroutines.Continuation;

public interface c_2 extends Continuation<Object> {
}
