/*
 * Only wraps the holder, fixed at construction; it has no behavior.
 */
package registry;

/** Names the entry being written; holder.value is its EntryRecord. */
public final class EntryTask {
    public final common.ValueHolder holder;

    public EntryTask(common.ValueHolder holder) {
        this.holder = holder;
    }
}
