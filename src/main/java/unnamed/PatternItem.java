/*
 * Holds one pattern's preview URL, zip URL, display name and icon URLs; the icon array is kept by
 * reference, not copied.
 */
package unnamed;

public class PatternItem {
    public PatternItem(String previewUrl, String zipUrl, String name, String [] iconUrls) {
        this.previewUrl = previewUrl;
        this.zipUrl = zipUrl;
        this.iconUrls = iconUrls;
        this.name = name;
    }

    String previewUrl;
    String zipUrl;
    String [] iconUrls;
    String name;
}
