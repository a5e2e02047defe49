/*
 * Adapts kotlin's file tree walk into a Sequence of File. It takes a walk direction and a
 * Function1 that decides, for each directory, whether the walk enters it.
 */
package filewalk;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** The start file and everything below it; a directory is entered only when onEnter answers TRUE. */
public final class FileTreeWalk implements Sequence<File> {
    private final kotlin.io.FileTreeWalk walk;

    public FileTreeWalk(File start, FileWalkDirection direction, Function1 onEnter) {
        // The callback's result is cast to Boolean, so onEnter must return a Boolean; each
        // iterator call starts a fresh walk from start.
        walk = FilesKt.walk(start, direction).onEnter(dir -> (Boolean) onEnter.invoke(dir));
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
