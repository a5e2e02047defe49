/*
 * Holds a j result and a value so that the reply can be posted as a Runnable and sent later on
 * whatever thread runs it.
 */
package app.channel;

import b6.j;

public final class ResultReplyTask implements Runnable {
    public final int kind;
    public final j result;
    public final Object value;

    public ResultReplyTask(j result, Object value, int kind) {
        super();
        this.kind = kind;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.result.success(this.value);
                break;
            }
            default: {
                // With any kind other than 0, an IllegalStateException thrown by success is
                // dropped inside run; with kind 0 it propagates to the caller of run.
                try {
                    this.result.success(this.value);
                } catch (IllegalStateException ignoredException) {
                }
            }
        }
    }
}
