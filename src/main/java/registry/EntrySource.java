/*
 * Immutable: header and position are fixed at construction and read back unchanged through the
 * getters, with no check on either value.
 */
package registry;

/** Where an entry comes from: its header, if it has one yet, and its position in the output. */
public final class EntrySource {
    private final EntryHeader header;

    private final int position;

    public EntrySource(EntryHeader header, int position) {
        this.header = header;
        this.position = position;
    }

    public EntryHeader getHeader() {
        return header;
    }

    public int getPosition() {
        return position;
    }
}
