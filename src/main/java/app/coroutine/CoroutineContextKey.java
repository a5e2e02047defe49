package app.coroutine;

/** Key of a context element; keys match by identity. */
public interface CoroutineContextKey {
}
