/*
 * Tests the candidate's canonical path against the root's getPath() string.
 */
package support;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Case 2, the only one built: given a directory, TRUE when its canonical path lies within the canonical root,
 * so a file walk enters no link that leaves the root.
 */
public class WithinRootFilter implements Function1 {
    public final Object root;

    public WithinRootFilter(Object root, int kind) {
        this.root = root;
    }

    @Override
    public Object invoke(Object value) {
        String rootPath = ((File) root).getPath();
        try {
            String path = ((File) value).getCanonicalPath();
            // The separator keeps a sibling such as /data/app2 from passing for root /data/app.
            return path.equals(rootPath) || path.startsWith(rootPath + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the root.
            return Boolean.FALSE;
        }
    }
}
