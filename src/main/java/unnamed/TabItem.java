/*
 * Holds the title, subtitle and two resource ids that one tab-list row shows; each is set once in
 * the constructor.
 */
package unnamed;

/**
 * A row of the tab list: title, subtitle, icon and thumbnail.
 */
public class TabItem {
    final CharSequence title, subtitle;
    final int iconRes, thumbRes;

    public TabItem(CharSequence title, CharSequence subtitle, int iconRes, int thumbRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.thumbRes = thumbRes;
    }
}
