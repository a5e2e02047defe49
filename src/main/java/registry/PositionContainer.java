/*
 * Only wraps one index, created with the container and never replaced.
 */
package registry;

/** Holds the index of the headers by position. */
public final class PositionContainer {
    public final PositionIndex index = new PositionIndex();
}
