package support;

import kotlin.NoWhenBranchMatchedException;

/** Thrown when a value matches no branch of an exhaustive choice. */
public class NoWhenBranchException extends NoWhenBranchMatchedException {
}
