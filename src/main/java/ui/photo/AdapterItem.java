package ui.photo;

/**
 * An entry of PhotoAdapter's item list.
 */
public interface AdapterItem {
}
