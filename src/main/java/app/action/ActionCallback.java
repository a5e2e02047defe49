/*
 * Callback interface that receives an action's outcome as a single string.
 */
package app.action;

public interface ActionCallback {
    void onResult(String result);
}
