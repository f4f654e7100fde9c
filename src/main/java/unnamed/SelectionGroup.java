/*
 * Holds the items of one collage group and the index of the chosen item, with -1 meaning none.
 */
package unnamed;

public class SelectionGroup {
    public CollageItem[] items;
    int selectedIndex;
    boolean dirty = false;

    public SelectionGroup(CollageItem[] items) {
        selectedIndex = -1;
        this.items = items;
    }

    /**
     * Out-of-range indexes are ignored; for example, 3 on a three-item group leaves the old
     * selection, and nothing here resets it to -1.
     */
    public void setSelectedIndex(final int index) {
        if (index >= 0 && index < this.items.length) {
            selectedIndex = index;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

}
