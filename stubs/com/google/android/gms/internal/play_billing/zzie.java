// Stand-in for Play Billing's reason codes of a logged API result; the files use only the async-call timeout.
package com.google.android.gms.internal.play_billing;

public enum zzie {
    EXECUTE_ASYNC_TIMEOUT
}
