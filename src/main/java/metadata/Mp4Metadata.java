package metadata;

import java.nio.ByteBuffer;

/** The root table of the metadata list: its buffer, its position, the position of its vtable and the vtable's size. */
public class Mp4Metadata {
    public ByteBuffer buffer;
    public int offset;
    public int pos;
    public int value;
}
