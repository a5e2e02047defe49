/*
 * Discards whatever result it gets and returns Unit; the kind argument is not stored.
 */
package replies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The reply callback of a call whose answer nobody needs (kind 20, the only one): it ignores the result. */
public final class ReplyHandler implements Function1<Object, Unit> {
    public ReplyHandler(int kind) {
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
