/*
 * Sends one fixed fallback reply through a j result, chosen by kind: 0 reports the error
 * STORAGE_UNAVAILABLE, 1 reports notImplemented, and 2, 3 or any other value sends an empty
 * HashMap.
 */
package app.channel;

import b6.j;

import java.util.HashMap;

public final class ResultFallbackTask implements Runnable {
    public final int kind;
    public final j result;

    public ResultFallbackTask(j result, int kind) {
        super();
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // A new map is built on every run, so no two replies share a map instance.
                this.result.success(new HashMap<>());
                break;
            }
            case 2: {
                this.result.success(new HashMap<>());
                break;
            }
            case 1: {
                this.result.notImplemented();
                break;
            }
            case 0: {
                this.result.error("STORAGE_UNAVAILABLE", "Storage statistics unavailable", null);
                break;
            }
            default: {
                this.result.success(new HashMap<>());
            }
        }
    }
}
