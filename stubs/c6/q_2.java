// Flutter engine stand-in: a method-call handler.
package c6;

public interface q_2 {
    void onMethodCall(o_2 call, r_2 result);
}
