package unnamed;

/**
 * Remembers measured sizes by key.
 */
public interface ath {
    boolean b(int key);

    int[] a(int key);

    void a(int key, int[] size);
}
