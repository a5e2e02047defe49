/*
 * Immutable holder of a session id and an object given at construction; both getters return
 * exactly what was passed in.
 */
package app.adapter;

/** A session known by its id; it hands out the observable that tells of its changes. */
public class Session {
    private final String id;

    private final androidx.lifecycle.A_2 observable;

    public Session(String id, androidx.lifecycle.A_2 observable) {
        this.id = id;
        this.observable = observable;
    }

    public String getId() {
        return id;
    }

    public androidx.lifecycle.A_2 getObservable() {
        return observable;
    }
}
