package tags;

/** A value kept in a view's tag. */
public class TagValue {
}
