package registry;

/** The header of an entry, indexed by the entry's position. */
public final class EntryHeader {
}
