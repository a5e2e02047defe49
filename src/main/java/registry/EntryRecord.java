/*
 * Pairs a name, which can be set any time after construction, with a writer fixed at construction.
 */
package registry;

/** The entry being written, with the writer that indexes its header. */
public final class EntryRecord {
    public String name;

    public final EntryWriter writer;

    public EntryRecord(EntryWriter writer) {
        this.writer = writer;
    }
}
