// Stand-in for the concurrent library's future completer: b sets the value, c the failure, of the future it completes.
package k0;

import com.google.common.util.concurrent.SettableFuture;

public class i_2 {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean b(Object value) {
        return future.set(value);
    }

    public boolean c(Throwable error) {
        return future.setException(error);
    }
}
