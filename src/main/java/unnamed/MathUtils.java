/*
 * Clamps an int into the inclusive range lower..upper; for example, clamp(15, 0, 10) gives 10.
 */
package unnamed;

public class MathUtils {
    public static int clamp(int value, int lower, int upper) {
        if (value < lower) {
            return lower;
        }

        if (value > upper) {
            return upper;
        }

        return value;
    }
}
