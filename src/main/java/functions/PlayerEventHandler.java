package functions;

/** A function of one argument. */
public interface PlayerEventHandler {
    Object invoke(Object value);
}
