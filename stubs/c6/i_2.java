// Flutter engine stand-in: an event channel's stream handler, told when the Dart side starts and stops listening.
package c6;

public interface i_2 {
    void onListen(Object arguments, g_2 events);

    void onCancel(Object arguments);
}
