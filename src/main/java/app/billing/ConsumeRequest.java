package app.billing;

/** A request to consume a purchase. */
public class ConsumeRequest {
}
