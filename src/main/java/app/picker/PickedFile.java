/*
 * Immutable record of one picked file, which toMap turns into the map that the Dart side reads.
 */
package app.picker;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** A picked file copied into the cache: its path there, its name, the uri it came from, its size, and its bytes when loaded. */
public class PickedFile {
    public final String path;
    public final String name;
    public final Uri uri;
    public final long size;
    public final byte[] bytes;

    public PickedFile(String path, String name, Uri uri, long size, byte[] bytes) {
        this.path = path;
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.bytes = bytes;
    }

    /** The file as the Dart side reads it. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("name", name);
        // The source uri is sent as its string form under identifier.
        map.put("identifier", uri.toString());
        map.put("size", size);
        // bytes is put even when null, so the key is always present.
        map.put("bytes", bytes);
        return map;
    }

    @Override
    public String toString() {
        // The debug text shows the name, cache path and size, never the bytes.
        return name + " (" + path + ", " + size + " bytes)";
    }
}
