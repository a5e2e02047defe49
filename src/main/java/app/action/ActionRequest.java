/*
 * Mutable holder with one public field and no behaviour of its own.
 */
package app.action;

import app.request.RequestState;

/** An action that waits on an activity request; state is that request's. */
public class ActionRequest {
    public RequestState state;
}
