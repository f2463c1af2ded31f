package ui.photo;

/**
 * An adapter entry that takes exactly one row.
 */
public abstract class SingleAdapterItem implements AdapterItem {
    public final long id;

    protected SingleAdapterItem(long id) {
        this.id = id;
    }
}
