/*
 * Holds an int or a String; isString records which constructor set a value, and the other field
 * keeps its default.
 */
package unnamed;

public class IntOrStringValue {
    public int intValue;
    public String stringValue;
    public boolean isString = false;

    public IntOrStringValue(int value) {
        intValue = value;
        isString = false;
    }

    public IntOrStringValue(String value) {
        stringValue = value;
        isString = true;
    }
}
