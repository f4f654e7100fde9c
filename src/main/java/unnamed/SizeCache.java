/*
 * Int-keyed store of size arrays that can be checked, read and written.
 */
package unnamed;

/**
 * Remembers measured sizes by key.
 */
public interface SizeCache {
    boolean contains(int key);

    int[] get(int key);

    void put(int key, int[] size);
}
