/*
 * Holds one sticker category entry: a display name, a drawable id, and list and selection flags.
 */
package unnamed;

public class StickerItem
{
    String path;
    boolean isList = false;
    boolean selected = false;
    String name;
    int resId;
    StickerItem(String name, int resId)
    {
        this.name = name;
        this.resId = resId;
    }
}
