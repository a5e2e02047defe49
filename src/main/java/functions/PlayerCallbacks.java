package functions;

/** A function of no argument. */
public interface PlayerCallbacks {
    Object invoke();
}
