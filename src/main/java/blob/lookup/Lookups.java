/*
 * Holds the Table interface, a lookup from key K to value V, and cannot be instantiated.
 */
package blob.lookup;

public final class Lookups {
    private Lookups() {}

    public interface Table<V, K> {
        V get(K key);
    }
}
