/*
 * Plain record of a promoted app's label, package, icon resource and priority.
 */
package unnamed;

/**
 * One cross-promoted app and the priority, 0 to 10, at which the promo list may start with it.
 */
public class PromoInfo {
    final String name;
    final String packageName;
    final int iconRes;
    final int priority;

    public PromoInfo(String name, String packageName, int iconRes, int priority) {
        this.name = name;
        this.packageName = packageName;
        this.iconRes = iconRes;
        this.priority = priority;
    }

    /**
     * Exact match only: a promo of priority 7 matches 7 and no other level.
     */
    public boolean matchesPriority(int priority) {
        return this.priority == priority;
    }
}
