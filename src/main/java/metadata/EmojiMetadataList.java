/*
 * Mutable handle with no logic of its own; its four fields describe one table and start at null
 * and 0.
 */
package metadata;

import java.nio.ByteBuffer;

/** The root table of the metadata list: its buffer, its position, the position of its vtable and the vtable's size. */
public class EmojiMetadataList {
    public ByteBuffer buffer;
    public int tablePosition;
    public int vtablePosition;
    public int vtableSize;
}
