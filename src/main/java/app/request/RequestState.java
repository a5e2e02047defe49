/*
 * Two mutable flags tracking one request; both start false.
 */
package app.request;

/** Whether the request's activity was created, and whether the request has been answered. */
public class RequestState {
    public boolean activityCreated;
    public boolean handled;
}
