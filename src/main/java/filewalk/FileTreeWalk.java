package filewalk;

import functions.PlayerEventHandler;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;

/** The start file and everything below it; a directory is entered only when onEnter answers TRUE. */
public final class FileTreeWalk implements Sequence<File> {
    private final kotlin.io.FileTreeWalk walk;

    public FileTreeWalk(File start, FileWalkDirection direction, PlayerEventHandler onEnter) {
        walk = FilesKt.walk(start, kotlin.io.FileWalkDirection.valueOf(direction.name())).onEnter(dir -> (Boolean) onEnter.invoke(dir));
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
