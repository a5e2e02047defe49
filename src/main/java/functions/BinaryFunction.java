package functions;

/** A two-argument function, such as the operation that folds a coroutine context. */
public interface BinaryFunction {
    Object invoke(Object acc, Object element);
}
