/*
 * Wraps either an int resource id or a String path through the parent's two forms.
 */
package unnamed;

/**
 * A picture to load: a file path or a drawable id.
 */
public class ImageSource extends IntOrStringValue {
    public ImageSource(int value) {
        super(value);
    }

    public ImageSource(String value) {
        super(value);
    }
}
