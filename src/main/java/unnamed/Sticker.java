/*
 * Holds either a drawable id with a null path or a file path with id 0. selectCount starts at 0,
 * and the grid shows a star only when it is 1.
 */
package unnamed;

/**
 * A sticker of the picker: a drawable or a downloaded file, and whether it is picked (1) or not.
 */
public class Sticker {
    final int resId;
    final String path;
    int selectCount;

    public int getResId() {
        return resId;
    }

    public String getPath() {
        return path;
    }

    public Sticker(int resId) {
        this.resId = resId;
        this.path = null;
    }

    public Sticker(String path) {
        this.resId = 0;
        this.path = path;
    }
}
