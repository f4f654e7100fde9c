/*
 * Index i of the font grid uses fontPaths[i]. The array is public and not final, and it is shared
 * by every user.
 */
package unnamed;

/**
 * The fonts of the text editor, in the order of its font grid (files under assets).
 */
public class FontList {
    public static String[] fontPaths = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf", "fonts/DejaVuSans-Bold.ttf"};
}
