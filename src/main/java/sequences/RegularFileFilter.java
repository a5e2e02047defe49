/*
 * Returns a boxed Boolean from File.isFile; a non-File argument throws ClassCastException, and
 * kind is not stored.
 */
package sequences;

import java.io.File;

import kotlin.jvm.functions.Function1;

/** Case 2, the only one built: TRUE for a regular file, so a walk's directories are left out. */
public final class RegularFileFilter implements Function1 {
    public RegularFileFilter(int kind) {
    }

    @Override
    public Object invoke(Object value) {
        return ((File) value).isFile();
    }
}
