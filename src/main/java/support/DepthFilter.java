package support;

import functions.PlayerEventHandler;

import java.io.File;
import java.io.IOException;

/**
 * Case 2, the only one built: given a directory, TRUE when its canonical path lies within the captured canonical root,
 * so a file walk enters no link that leaves the root.
 */
public class DepthFilter implements PlayerEventHandler {
    public final Object captured;

    public DepthFilter(Object captured, int kind) {
        this.captured = captured;
    }

    @Override
    public Object invoke(Object value) {
        String root = ((File) captured).getPath();
        try {
            String path = ((File) value).getCanonicalPath();
            return path.equals(root) || path.startsWith(root + File.separator);
        } catch (IOException e) {
            return Boolean.FALSE;
        }
    }
}
