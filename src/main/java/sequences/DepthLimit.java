package sequences;

import functions.PlayerEventHandler;

import java.io.File;

/** Case 2, the only one built: TRUE for a regular file, so a walk's directories are left out. */
public final class DepthLimit implements PlayerEventHandler {
    public DepthLimit(int kind) {
    }

    @Override
    public Object invoke(Object value) {
        return ((File) value).isFile();
    }
}
