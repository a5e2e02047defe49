package core;

/** A result handed to a ResultForwarder's callback. */
public class ResultValue {
}
