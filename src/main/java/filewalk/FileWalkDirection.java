package filewalk;

/** The order of a file walk: a directory before its contents. */
public enum FileWalkDirection {
    TOP_DOWN
}
